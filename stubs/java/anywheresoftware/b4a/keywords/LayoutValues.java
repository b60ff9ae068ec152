// Stands in for the B4A designer's layout values (screen size and scale handed to the designer scripts).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale = 1;
}
