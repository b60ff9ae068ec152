// Stand-in for the B4XPages library's static module: the app-wide entry to the pages manager on the main activity.
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class b4xpages {
static b4xpagesmanager _manager;

public static boolean _isinitialized(BA _ba) {
return _manager != null;
}

public static b4xpagesmanager _getmanager(BA _ba) {
return _manager;
}

public static b4xmainpage _mainpage(BA _ba) {
return _manager == null ? null : _manager._mainpage;
}

public static String _addpage(BA _ba, String _id, Object _page) {
_manager._addpage(_id, _page);
return "";
}

public static String _showpage(BA _ba, String _id) {
_manager._showpage(_id);
return "";
}

public static String _showpageandremovepreviouspages(BA _ba, String _id) {
_manager._showpageandremovepreviouspages(_id);
return "";
}

/** The activity the pages live on. */
public static ActivityWrapper _getnativeparent(BA _ba, Object _page) {
return _manager._activity;
}

/** Id of the page on top, as it was added ("" before the first page shows). */
public static String _currentpageid() {
return _manager == null ? "" : _manager._currentpageid();
}
}
