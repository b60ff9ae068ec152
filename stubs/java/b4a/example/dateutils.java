// Stand-in for the DateUtils library module (nothing in the app calls into it).
package b4a.example;

public class dateutils {
public static String  _process_globals() throws Exception{
return "";
}
}
