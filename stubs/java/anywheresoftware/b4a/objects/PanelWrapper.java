// Stands in for the B4A runtime's Panel wrapper (a ViewGroup holding views at px positions).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void AddView(View v, int left, int top, int width, int height) {
		ViewGroup g = B4XViewWrapper.container(getObject());
		g.addView(v, params(g, left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}

	public void LoadLayout(String layoutName, BA ba) throws Exception {
		LayoutBuilder.loadLayout(B4XViewWrapper.container(getObject()), layoutName, ba);
	}
}
