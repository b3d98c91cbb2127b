// Stand-in written for this project: B4A's wrapper around a view of any kind.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
