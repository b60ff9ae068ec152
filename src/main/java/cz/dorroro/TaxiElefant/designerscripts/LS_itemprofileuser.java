/*
 * Centres three panels on the screen width, then places ptnphotoprofile against the right edge of
 * the centred pnlimagenperfil.
 */
package cz.dorroro.TaxiElefant.designerscripts;

public class LS_itemprofileuser{
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
     java.util.Map ScreenRateDiffLV,
     java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap,
       int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerMap.get("pnldatauser").vw.setLeft((int)(((double)width)*0.5 - designerMap.get("pnldatauser").vw.getWidth()/2-0));
designerMap.get("pnlqrprofile").vw.setLeft((int)(((double)width)*0.5 - designerMap.get("pnlqrprofile").vw.getWidth()/2-0));
designerMap.get("pnlimagenperfil").vw.setLeft((int)(((double)width)*0.5 - designerMap.get("pnlimagenperfil").vw.getWidth()/2-0));
// Must follow that panel's centring: with width 1080, a 300-pixel panel and scale 2, the panel
// spans 390 to 690 and ptnphotoprofile starts at 614.
designerMap.get("ptnphotoprofile").vw.setLeft((int)((designerMap.get("pnlimagenperfil").vw.getLeft()+designerMap.get("pnlimagenperfil").vw.getWidth())-(38.0*scale)-0));
  }
}
