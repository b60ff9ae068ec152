/*
 * Centres pnlsinviajes horizontally and puts its vertical centre at 52% of the screen height,
 * slightly below the middle.
 */
package cz.dorroro.TaxiElefant.designerscripts;

public class LS_desingmytrips{
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
     java.util.Map ScreenRateDiffLV,
     java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap,
       int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerMap.get("pnlsinviajes").vw.setLeft((int)(((double)width)*0.5 - designerMap.get("pnlsinviajes").vw.getWidth()/2-0));
// With height 2000 and a 400-pixel panel, the top is 1040 - 200 = 840.
designerMap.get("pnlsinviajes").vw.setTop((int)(((double)height)*0.52 - designerMap.get("pnlsinviajes").vw.getHeight()/2-0));
  }
}
