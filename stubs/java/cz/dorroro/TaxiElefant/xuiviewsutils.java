// Stand-in for the XUIViewsUtils module of XUI Views (nothing in the app calls into it).
package cz.dorroro.TaxiElefant;

public class xuiviewsutils {
public static String  _process_globals() throws Exception{
return "";
}
}
