/*
 * Resizes pnlefectphotoprofile to a 5*scale square and leaves its position unchanged.
 */
package cz.dorroro.TaxiElefant.designerscripts;

public class LS_profile{
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
     java.util.Map ScreenRateDiffLV,
     java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap,
       int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The int cast truncates, so at scale 1.5 each side becomes 7, not 7.5.
designerMap.get("pnlefectphotoprofile").vw.setWidth((int)(5.0*scale));
designerMap.get("pnlefectphotoprofile").vw.setHeight((int)(5.0*scale));
  }
}
