/*
 * Moves pnlcardpaymentbuttom so its top meets the bottom edge of pnlcardpayment with no gap, after
 * setting the scale rate to 0.3.
 */
package cz.dorroro.TaxiElefant.designerscripts;

public class LS_desingwallet{
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
     java.util.Map ScreenRateDiffLV,
     java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap,
       int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Only the lower panel moves; pnlcardpayment keeps the top and height read here.
designerMap.get("pnlcardpaymentbuttom").vw.setTop((int)((designerMap.get("pnlcardpayment").vw.getTop()+designerMap.get("pnlcardpayment").vw.getHeight())-0));
  }
}
