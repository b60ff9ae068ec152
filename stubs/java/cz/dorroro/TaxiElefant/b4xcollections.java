// Stand-in for the B4XCollections module (nothing in the app calls into it).
package cz.dorroro.TaxiElefant;

public class b4xcollections {
public static String  _process_globals() throws Exception{
return "";
}
}
