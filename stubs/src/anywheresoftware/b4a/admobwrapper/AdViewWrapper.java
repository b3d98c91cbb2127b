// Stand-in written for this project for the ad service: an empty view, and LoadAd asks nothing of anyone.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public void Initialize(BA ba, String eventName, String adUnitId) {
		setObject(new View(ba.context));
	}
	public void LoadAd() {
	}
}
