// Stand-in written for this project: B4A's wrapper around one Android or Java object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}
	public void setObject(T object) {
		this.object = object;
	}
	public boolean IsInitialized() {
		return object != null;
	}
}
