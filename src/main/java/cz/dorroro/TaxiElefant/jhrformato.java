/*
 * Formats numbers for display using a grouping character, a decimal separator and a fraction
 * limit, all held in one shared settings object. Initialize fills that object with the defaults,
 * GetDefaultFormat exposes it, and Format reads it on every call. A change made through the
 * returned object therefore affects all later calls. Initialize must run before Format, because
 * the settings are filled in only there.
 */
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

/**
 * Number formatter. Format uses the default format, whose fields the caller may change through the
 * object GetDefaultFormat returns. Defaults: grouping ".", decimal point ",", at most 2 fraction digits,
 * so 1234.56 gives "1.234,56".
 */
public class jhrformato extends B4AClass.ImplB4AClass implements BA.SubDelegator{

private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public Common __c = null;
/**
 * Created empty by Class_Globals and filled by Initialize.
 */
public _jhrformatdata _defaultformat = null;
public dateutils _dateutils = null;
public main _main = null;
public firebasemessaging _firebasemessaging = null;
public httputils2service _httputils2service = null;
public jhrviewsutils _jhrviewsutils = null;
public keeprunningservice _keeprunningservice = null;
public starter _starter = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public xuiviewsutils _xuiviewsutils = null;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.jhrformato");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.jhrformato.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String  _class_globals() throws Exception{
_defaultformat = new _jhrformatdata();
return "";
}

public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_defaultformat.Initialize();
_defaultformat.AgrupaCharacter = ".";
_defaultformat.DecimalPoint = ",";
_defaultformat.MaximumFractions = (int) (2);
return "";
}

/**
 * The live default: changes to its fields apply to every later Format call.
 */
public _jhrformatdata  _getdefaultformat() throws Exception{
return _defaultformat;
}

/**
 * Rounds half up to MaximumFractions digits, drops trailing fraction zeros and groups
 * the integer part in threes.
 */
public String  _format(double _number) throws Exception{
String _plain = "";
String _intpart = "";
String _fracpart = "";
String _sign = "";
int _i = 0;
StringBuilder _sb = null;
java.math.BigDecimal _bd = new java.math.BigDecimal(Double.toString(Math.abs(_number))).setScale(_defaultformat.MaximumFractions, java.math.RoundingMode.HALF_UP);
// A value that rounds to zero loses its sign: -0.004 becomes 0.00 and formats as "0".
if (_number<0 && _bd.signum()!=0) { 
_sign = "-";};
// The plain form avoids exponent notation, which Double.toString uses for large values such as
// 1.0E7.
_plain = _bd.toPlainString();
_i = _plain.indexOf(".");
if (_i>-1) { 
_intpart = _plain.substring(0,_i);
_fracpart = _plain.substring((int) (_i+1));
}else {
_intpart = _plain;
_fracpart = "";
};
// Trailing zeros are removed, and the whole fraction goes when it is all zeros: 2.50 gives "2,5"
// and 3.00 gives "3".
while (_fracpart.endsWith("0")) {
_fracpart = _fracpart.substring(0,(int) (_fracpart.length()-1));
}
_sb = new StringBuilder();
{
final int limit3 = (int) (_intpart.length()-1);
for (_i = 0; _i <= limit3; _i++) {
// A separator goes before each digit whose number of remaining digits is a multiple of three; for
// "1234567" that is before index 1 and index 4, giving 1.234.567.
if (_i>0 && (_intpart.length()-_i)%3==0) { 
_sb.append(_defaultformat.AgrupaCharacter);};
_sb.append(_intpart.charAt(_i));
}
};
if (_fracpart.length()>0) { 
return _sign+_sb.toString()+_defaultformat.DecimalPoint+_fracpart;};
return _sign+_sb.toString();
}

public static class _jhrformatdata{
public boolean IsInitialized;
public String AgrupaCharacter;
public String DecimalPoint;
public int MaximumFractions;
/**
 * Sets empty separators and zero fractions; the owning formatter overwrites them with its real
 * defaults.
 */
public void Initialize() {
IsInitialized = true;
AgrupaCharacter = "";
DecimalPoint = "";
MaximumFractions = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

@Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
  BA.senderHolder.set(sender);
  return BA.SubDelegator.SubNotFound;
  }
}
