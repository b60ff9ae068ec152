// Stand-in for the B4A runtime's StringUtils object (only instantiated by its caller).
package anywheresoftware.b4a.objects;

/**
 * None of the B4A StringUtils methods exist here, so any call to them will not compile.
 */
public class StringUtils {
}
