/*
 * Stacks a vertical menu: each panel's top is the previous panel's bottom plus a gap, starting
 * below pnlorderridemenu, which itself is not moved. The gap is 4*scale down to pnlcalldisp and
 * widens to 12*scale before pnllanguageright and pnlsignoffmenuleft. Each statement reads the
 * panel placed by the one before, so reordering them would position a panel from a stale top.
 */
package cz.dorroro.TaxiElefant.designerscripts;

public class LS_drawerleft{
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
     java.util.Map ScreenRateDiffLV,
     java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap,
       int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// With pnlorderridemenu at top 100, height 120 and scale 2, pnlmytripsmenu gets top 228.
designerMap.get("pnlmytripsmenu").vw.setTop((int)((designerMap.get("pnlorderridemenu").vw.getTop()+designerMap.get("pnlorderridemenu").vw.getHeight())+(4.0*scale)-0));
designerMap.get("pnlpricelistmenuleft").vw.setTop((int)((designerMap.get("pnlmytripsmenu").vw.getTop()+designerMap.get("pnlmytripsmenu").vw.getHeight())+(4.0*scale)-0));
designerMap.get("pnltermsconditionsleft").vw.setTop((int)((designerMap.get("pnlpricelistmenuleft").vw.getTop()+designerMap.get("pnlpricelistmenuleft").vw.getHeight())+(4.0*scale)-0));
designerMap.get("pnlvipmenuleft").vw.setTop((int)((designerMap.get("pnltermsconditionsleft").vw.getTop()+designerMap.get("pnltermsconditionsleft").vw.getHeight())+(4.0*scale)-0));
designerMap.get("pnlgdprmenuleft").vw.setTop((int)((designerMap.get("pnlvipmenuleft").vw.getTop()+designerMap.get("pnlvipmenuleft").vw.getHeight())+(4.0*scale)-0));
designerMap.get("pnlcontactsmenuleft").vw.setTop((int)((designerMap.get("pnlgdprmenuleft").vw.getTop()+designerMap.get("pnlgdprmenuleft").vw.getHeight())+(4.0*scale)-0));
designerMap.get("pnlcalldisp").vw.setTop((int)((designerMap.get("pnlcontactsmenuleft").vw.getTop()+designerMap.get("pnlcontactsmenuleft").vw.getHeight())+(4.0*scale)-0));
// From here the gap is three times wider, which separates the last two entries from the list
// above.
designerMap.get("pnllanguageright").vw.setTop((int)((designerMap.get("pnlcalldisp").vw.getTop()+designerMap.get("pnlcalldisp").vw.getHeight())+(12.0*scale)-0));
designerMap.get("pnlsignoffmenuleft").vw.setTop((int)((designerMap.get("pnllanguageright").vw.getTop()+designerMap.get("pnllanguageright").vw.getHeight())+(12.0*scale)-0));
  }
}
