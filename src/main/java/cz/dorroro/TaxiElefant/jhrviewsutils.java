package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * Code module shared by the jhr views: builds the centred labels that jhrdialog and jhrsearchtemp use
 * for buttons, titles and list items.
 */
public class jhrviewsutils {
private static jhrviewsutils mostCurrent = new jhrviewsutils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public cz.dorroro.TaxiElefant.main _main = null;
public cz.dorroro.TaxiElefant.firebasemessaging _firebasemessaging = null;
public cz.dorroro.TaxiElefant.httputils2service _httputils2service = null;
public cz.dorroro.TaxiElefant.keeprunningservice _keeprunningservice = null;
public cz.dorroro.TaxiElefant.starter _starter = null;
public cz.dorroro.TaxiElefant.b4xcollections _b4xcollections = null;
public cz.dorroro.TaxiElefant.b4xpages _b4xpages = null;
public cz.dorroro.TaxiElefant.xuiviewsutils _xuiviewsutils = null;

/**
 * A label raising EventName_Click on the BA given, with the text centred in it.
 */
public static B4XViewWrapper  _createlabel(BA _ba,String _eventname,String _text,B4XViewWrapper.B4XFont _font,int _textcolor) throws Exception{
LabelWrapper _lbl = null;
B4XViewWrapper _xlbl = null;
_lbl = new LabelWrapper();
// Click events go to the class owning the BA passed in. This is why jhrdialog passes its own ba,
// so btn_Click reaches it.
_lbl.Initialize(_ba,_eventname);
_xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.widget.TextView)(_lbl.getObject()));
_xlbl.setFont(_font);
_xlbl.setTextColor(_textcolor);
// The text is centred both horizontally and vertically.
_xlbl.SetTextAlignment("CENTER","CENTER");
_xlbl.setText(BA.ObjectToCharSequence(_text));
return _xlbl;
}
public static String  _process_globals() throws Exception{
return "";
}
}
