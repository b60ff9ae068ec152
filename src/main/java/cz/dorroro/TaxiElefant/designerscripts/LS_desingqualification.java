/*
 * Centres pnlcalifi, puts a row of five views start1 to start5 8*scale below lblreviewtext2, then
 * stacks pnlreviewcomment and pnlsendqualific below that row with 4*scale and 8*scale gaps.
 */
package cz.dorroro.TaxiElefant.designerscripts;

public class LS_desingqualification{
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
     java.util.Map ScreenRateDiffLV,
     java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap,
       int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerMap.get("pnlcalifi").vw.setLeft((int)(((double)width)*0.5 - designerMap.get("pnlcalifi").vw.getWidth()/2-0));
designerMap.get("start1").vw.setTop((int)((designerMap.get("lblreviewtext2").vw.getTop()+designerMap.get("lblreviewtext2").vw.getHeight())+(8.0*scale)-0));
// start2 to start5 copy start1's top, so start1 must be placed first; only their tops change.
designerMap.get("start2").vw.setTop(designerMap.get("start1").vw.getTop());
designerMap.get("start3").vw.setTop(designerMap.get("start1").vw.getTop());
designerMap.get("start4").vw.setTop(designerMap.get("start1").vw.getTop());
designerMap.get("start5").vw.setTop(designerMap.get("start1").vw.getTop());
// Uses start1's height for the whole row, so the comment panel clears the row only if the other
// stars are no taller.
designerMap.get("pnlreviewcomment").vw.setTop((int)((designerMap.get("start1").vw.getTop()+designerMap.get("start1").vw.getHeight())+(4.0*scale)-0));
designerMap.get("pnlsendqualific").vw.setTop((int)((designerMap.get("pnlreviewcomment").vw.getTop()+designerMap.get("pnlreviewcomment").vw.getHeight())+(8.0*scale)-0));
// Puts lblnamedriverqualific 40*scale above imgprofiledriversqualific's top, which is 120 pixels
// at scale 3.
designerMap.get("lblnamedriverqualific").vw.setTop((int)(designerMap.get("imgprofiledriversqualific").vw.getTop()-(40.0*scale)-0));
  }
}
