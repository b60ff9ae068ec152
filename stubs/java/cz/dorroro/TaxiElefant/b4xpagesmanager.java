// Stand-in for the B4XPages library's pages manager: the registry and stack of pages on the main activity and their events.
package cz.dorroro.TaxiElefant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class b4xpagesmanager {
public boolean _isforeground;
public int _transitionanimationduration = 100;
public b4xmainpage _mainpage;
ActivityWrapper _activity;
private final LinkedHashMap<String, _b4xpageinfo> pages = new LinkedHashMap<>();
private final ArrayList<_b4xpageinfo> stack = new ArrayList<>();
private int lastWidth, lastHeight;

public static class _b4xpageinfo {
public String Id;
public Object B4XPage;
public B4XViewWrapper Root;
public boolean IsCreated;
BA ba() { return ((B4AClass.ImplB4AClass) B4XPage).getBA(); }
}

/** Takes the activity, registers itself with b4xpages, then creates and shows the main page. */
public String _initialize(BA _ba, ActivityWrapper _activity) throws Exception {
b4xpages._manager = this;
_attach(_activity);
_mainpage = new b4xmainpage();
_mainpage._initialize(_ba);
_addpage("MainPage", _mainpage);
_showpage("MainPage");
return "";
}

/** Puts the pages' roots on a (new) activity. */
public void _attach(ActivityWrapper activity) {
_activity = activity;
ViewGroup container = activity.getObject();
for (_b4xpageinfo pi : pages.values()) {
if (!pi.IsCreated) continue;
View v = (View) pi.Root.getObject();
if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
container.addView(v);
}
container.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> resized(r - l, b - t));
}

public void _addpage(String id, Object page) {
_b4xpageinfo pi = new _b4xpageinfo();
pi.Id = id;
pi.B4XPage = page;
pages.put(id.toLowerCase(Locale.ROOT), pi);
}

private _b4xpageinfo find(String id) {
_b4xpageinfo pi = pages.get(id.toLowerCase(Locale.ROOT));
if (pi == null) throw new RuntimeException("Page not found: " + id);
return pi;
}

private _b4xpageinfo top() {
return stack.isEmpty() ? null : stack.get(stack.size() - 1);
}

public String _currentpageid() {
_b4xpageinfo pi = top();
return pi == null ? "" : pi.Id;
}

public void _showpage(String id) {
_b4xpageinfo pi = find(id), previous = top();
if (pi == previous) return;
stack.remove(pi);
stack.add(pi);
if (!pi.IsCreated) {
pi.IsCreated = true;
pi.Root = B4XViewWrapper.XUI.CreatePanel(pi.ba(), "");
pi.Root.setColor(Common.Colors.White);
_activity.getObject().addView((View) pi.Root.getObject(), new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
pi.ba().raiseEvent(null, "b4xpage_created", pi.Root);
}
appear(pi, previous);
}

public void _showpageandremovepreviouspages(String id) {
_showpage(id);
_b4xpageinfo pi = find(id);
stack.clear();
stack.add(pi);
}

/** Shows pi's root over the others, then the page left gets Disappear and pi gets Appear. */
private void appear(final _b4xpageinfo pi, final _b4xpageinfo previous) {
final View v = (View) pi.Root.getObject();
v.bringToFront();
int d = previous == null ? 0 : _transitionanimationduration;
if (d > 0) {
v.setAlpha(0);
pi.Root.SetVisibleAnimated(d, true);
} else {
v.setAlpha(1);
pi.Root.setVisible(true);
}
if (previous != null) {
if (d > 0) BA.handler.postDelayed(() -> { if (top() != previous) previous.Root.setVisible(false); }, d);
else previous.Root.setVisible(false);
previous.ba().raiseEvent(null, "b4xpage_disappear");
}
pi.ba().raiseEvent(null, "b4xpage_appear");
}

/** Removes the page from the stack; the page below comes back, and an empty stack ends the activity. */
public void _closepage(_b4xpageinfo pi) {
boolean wasTop = top() == pi;
stack.remove(pi);
pi.Root.setVisible(false);
if (wasTop) pi.ba().raiseEvent(null, "b4xpage_disappear");
_b4xpageinfo next = top();
if (next == null) ((android.app.Activity) _activity.getObject().getContext()).finish();
else if (wasTop) {
next.Root.getObject().bringToFront();
next.Root.getObject().setAlpha(1);
next.Root.setVisible(true);
next.ba().raiseEvent(null, "b4xpage_appear");
}
}

/** Back key: the top page's B4XPage_CloseRequest decides; a page without one closes. */
public boolean _activity_keypress(int keyCode) throws Exception {
if (keyCode != android.view.KeyEvent.KEYCODE_BACK) return false;
_b4xpageinfo pi = top();
if (pi == null) return false;
new ResumableSub_CloseRequest(this, pi).resume(pi.ba(), null);
return true;
}

public static class ResumableSub_CloseRequest extends BA.ResumableSub {
final b4xpagesmanager parent;
final _b4xpageinfo pi;

ResumableSub_CloseRequest(b4xpagesmanager parent, _b4xpageinfo pi) {
this.parent = parent;
this.pi = pi;
}

@Override
public void resume(BA ba, Object[] result) throws Exception {
if (state == 0) {
state = -1;
Object request = ba.subExists("b4xpage_closerequest") ? ba.raiseEvent(null, "b4xpage_closerequest") : null;
if (request != null) {
Common.WaitFor("complete", ba, this, request);
state = 1;
return;
}
parent._closepage(pi);
} else if (state == 1) {
state = -1;
if (Boolean.TRUE.equals(result[0])) parent._closepage(pi);
}
}
}

/** Raises B4XPage_PermissionResult(permission, result) on every created page. */
public void _activity_permissionresult(String permission, boolean result) {
for (_b4xpageinfo pi : new ArrayList<>(pages.values()))
if (pi.IsCreated) pi.ba().raiseEvent(null, "b4xpage_permissionresult", permission, result);
}

/** After the first layout, a new size of the activity raises B4XPage_Resize(width, height) on the created pages. */
private void resized(final int w, final int h) {
if (w <= 0 || h <= 0 || w == lastWidth && h == lastHeight) return;
boolean first = lastWidth == 0;
lastWidth = w;
lastHeight = h;
if (first) return;
BA.handler.post(() -> {
for (_b4xpageinfo pi : new ArrayList<>(pages.values()))
if (pi.IsCreated) pi.ba().raiseEvent(null, "b4xpage_resize", w, h);
});
}
}
