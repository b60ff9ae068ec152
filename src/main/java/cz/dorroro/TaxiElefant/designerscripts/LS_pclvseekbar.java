/*
 * Sets the scale rate, scales every view in designerMap with scaleAll, then centres lblhint
 * vertically on the layout height.
 */
package cz.dorroro.TaxiElefant.designerscripts;

public class LS_pclvseekbar{
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
     java.util.Map ScreenRateDiffLV,
     java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap,
       int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerMap);
// Runs after scaleAll, so centring uses the scaled height: height 100 and a 40-pixel label give
// top 30.
designerMap.get("lblhint").vw.setTop((int)(((double)height)*0.5 - designerMap.get("lblhint").vw.getHeight()/2-0));
  }
}
