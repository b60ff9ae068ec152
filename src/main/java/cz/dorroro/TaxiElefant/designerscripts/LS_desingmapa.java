/*
 * Positions and sizes the views of one layout for the current screen, using the pixel width and
 * height and the density factor scale passed to LS_general. Each view is looked up by lower-case
 * name in designerMap. Later statements read the left, top, width or height that earlier ones
 * wrote, so statement order is part of the layout: imglogorideordered is centred before
 * lblrideprice and pnlcardpayment are sized from its left edge. Gaps are multiples of scale, so
 * they keep one physical size across densities.
 */
package cz.dorroro.TaxiElefant.designerscripts;

public class LS_desingmapa{
 /**
  * Every name passed to designerMap.get must be present; a missing key returns null, and the
  * following .vw access throws a NullPointerException out of this method.
  */
 public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV,
     java.util.Map ScreenRateDiffLV,
     java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> designerMap,
       int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Centres horizontally with integer halving: with width 1080 and a 301-pixel view, the left is 540
// - 150 = 390.
designerMap.get("pnlpinchito").vw.setLeft((int)(((double)width)*0.5 - designerMap.get("pnlpinchito").vw.getWidth()/2-0));
// The bottom edge lands 5*scale below half of pnlpincho's height: with pnlpincho 200 high, this
// view 40 high and scale 2, the top is 100 - 30 = 70 and the bottom is 110.
designerMap.get("pnlpinchito").vw.setTop((int)(designerMap.get("pnlpincho").vw.getHeight()/2.0 - (designerMap.get("pnlpinchito").vw.getHeight()-5.0*scale)));
// The left edge goes to -0.6*width, so the panel starts left of the screen edge; width 1000 gives
// -600.
designerMap.get("pnlpets").vw.setLeft((int)(0 - 0.6*width-0));
designerMap.get("jhrrippleview1").vw.setLeft((int)(((double)width)*0.5 - designerMap.get("jhrrippleview1").vw.getWidth()/2-0));
// The view's centre ends at height/2 - pnlsearchingservice height/2 + 32*scale: with 1920, 400,
// 200 and scale 2, the top is 960 - 200 + 64 - 100 = 724.
designerMap.get("jhrrippleview1").vw.setTop((int)(((double)height)*0.5-(designerMap.get("pnlsearchingservice").vw.getHeight()/2.0)+(32.0*scale)-designerMap.get("jhrrippleview1").vw.getHeight()/2));
// Reads the panel's own height, so a 100-pixel panel at scale 2 gets top 130.
designerMap.get("pnlwriteaddress").vw.setTop((int)(designerMap.get("pnlwriteaddress").vw.getHeight()+(15.0*scale)));
designerMap.get("pnldriveraccepted").vw.setLeft((int)(((double)width)*0.5 - designerMap.get("pnldriveraccepted").vw.getWidth()/2-0));
// Uses pnlfindaddress's height, not its bottom edge.
designerMap.get("pnldriveraccepted").vw.setTop(designerMap.get("pnlfindaddress").vw.getHeight());
// Right-aligns inside pnlsubbase's width with an 18*scale margin: 1000 - (300 + 36) = 664.
designerMap.get("pnlpaywithcard").vw.setLeft((int)(designerMap.get("pnlsubbase").vw.getWidth() - (designerMap.get("pnlpaywithcard").vw.getWidth()+(18.0*scale))-0));
designerMap.get("pnlsubaddnote").vw.setLeft((int)(((double)width)*0.5 - designerMap.get("pnlsubaddnote").vw.getWidth()/2-0));
designerMap.get("pnlridecreation").vw.setTop((int)(designerMap.get("pnlfindaddress").vw.getTop()+designerMap.get("pnlfindaddress").vw.getHeight()-0));
designerMap.get("pnlridecreation").vw.setHeight((int)(designerMap.get("pnlfindaddress").vw.getHeight()+(80.0*scale)-0));
// The form panel takes the lower half of the screen; pnlbotoncalculateprice reads this top, so it
// must be set first.
designerMap.get("ridecreationformpnl").vw.setTop((int)(((double)height)*0.5-0));
designerMap.get("ridecreationformpnl").vw.setHeight((int)(((double)height)*0.5-0));
designerMap.get("pnlbotoncalculateprice").vw.setTop((int)((designerMap.get("ridecreationformpnl").vw.getTop()+(80.0*scale))-0));
// Photo columns are centred at a quarter and three quarters of the width, and the car labels fill
// the right half.
designerMap.get("imgdriverphoto").vw.setLeft((int)(0.25*((double)width) - designerMap.get("imgdriverphoto").vw.getWidth()/2.0-0));
designerMap.get("lbldrivernameaccept").vw.setWidth((int)(((double)width)*0.5));
designerMap.get("lbldrivernameaccept").vw.setTop((int)((designerMap.get("imgdriverphoto").vw.getTop()+designerMap.get("imgdriverphoto").vw.getHeight())+(4.0*scale)-0));
designerMap.get("imgcarphoto").vw.setLeft((int)((0.75*((double)width)) - designerMap.get("imgcarphoto").vw.getWidth()/2.0-0));
designerMap.get("lblplacaacepteddriver").vw.setWidth((int)(((double)width)*0.5));
designerMap.get("lblplacaacepteddriver").vw.setLeft((int)(((double)width)*0.5-0));
designerMap.get("lblclassvehicle").vw.setWidth((int)(((double)width)*0.5));
designerMap.get("lblclassvehicle").vw.setLeft((int)(((double)width)*0.5-0));
// lblclassvehicle ends exactly at imgcarphoto's top.
designerMap.get("lblclassvehicle").vw.setTop((int)((designerMap.get("imgcarphoto").vw.getTop()-designerMap.get("lblclassvehicle").vw.getHeight())-0));
designerMap.get("lblplacaacepteddriver").vw.setTop((int)((designerMap.get("imgcarphoto").vw.getTop()+designerMap.get("imgcarphoto").vw.getHeight())+(4.0*scale)-0));
designerMap.get("pnlcalldriver").vw.setLeft((int)((0.25*((double)width)) - designerMap.get("pnlcalldriver").vw.getWidth()/2.0-0));
designerMap.get("pnlcalldriver").vw.setTop((int)((designerMap.get("lbldrivernameaccept").vw.getTop()+designerMap.get("lbldrivernameaccept").vw.getHeight())+(4.0*scale)-0));
// Both confirmation labels sit 16*scale below imglogorideordered; centring that image afterwards
// changes only its left, so these tops stay valid.
designerMap.get("orderconfirmationasaplbl").vw.setTop((int)((designerMap.get("imglogorideordered").vw.getTop()+designerMap.get("imglogorideordered").vw.getHeight())+(16.0*scale)-0));
designerMap.get("orderconfirmationpreorderlbl").vw.setTop((int)((designerMap.get("imglogorideordered").vw.getTop()+designerMap.get("imglogorideordered").vw.getHeight())+(16.0*scale)-0));
designerMap.get("imglogorideordered").vw.setLeft((int)(((double)width)*0.5 - designerMap.get("imglogorideordered").vw.getWidth()/2.0-0));
// Must follow the centring above: with width 1080, logo 200 and scale 2, the logo's left is 440
// and lblrideprice is 424 wide.
designerMap.get("lblrideprice").vw.setWidth((int)(designerMap.get("imglogorideordered").vw.getLeft()-(8.0*scale)));
designerMap.get("lblridepricetitle").vw.setWidth(designerMap.get("lblrideprice").vw.getWidth());
designerMap.get("pnlcardpayment").vw.setLeft((int)(designerMap.get("imglogorideordered").vw.getLeft()+designerMap.get("imglogorideordered").vw.getWidth()+(8.0*scale)));
// With the same numbers, pnlcardpayment starts at 656 and is 540 - 100 - 32 = 408 wide, ending 16
// pixels (8*scale) from the right edge.
designerMap.get("pnlcardpayment").vw.setWidth((int)(((double)width)*0.5-designerMap.get("imglogorideordered").vw.getWidth()/2.0-(16.0*scale)));
designerMap.get("btnpaynewcard").vw.setWidth(designerMap.get("pnlcardpayment").vw.getWidth());
// Each label is 4*scale narrower than its button, which copies pnlcardpayment's width.
designerMap.get("lblpaynewcard").vw.setWidth((int)(designerMap.get("btnpaynewcard").vw.getWidth()-(4.0*scale)));
designerMap.get("btnpaysavedcard").vw.setWidth(designerMap.get("pnlcardpayment").vw.getWidth());
designerMap.get("lblpaysavedcard").vw.setWidth((int)(designerMap.get("btnpaysavedcard").vw.getWidth()-(4.0*scale)));
designerMap.get("lblpaid").vw.setWidth(designerMap.get("pnlcardpayment").vw.getWidth());
designerMap.get("lblongoingpayment").vw.setWidth(designerMap.get("pnlcardpayment").vw.getWidth());
// Bottom-aligns pnlpaywithcard with lblpriceacceptdriver; pnlongoingtransaction is then
// bottom-aligned with pnlpaywithcard.
designerMap.get("pnlpaywithcard").vw.setTop((int)((designerMap.get("lblpriceacceptdriver").vw.getTop()+designerMap.get("lblpriceacceptdriver").vw.getHeight()-designerMap.get("pnlpaywithcard").vw.getHeight())-0));
designerMap.get("pnlongoingtransaction").vw.setTop((int)((designerMap.get("pnlpaywithcard").vw.getTop()+designerMap.get("pnlpaywithcard").vw.getHeight()-designerMap.get("pnlongoingtransaction").vw.getHeight())-0));
designerMap.get("pnlcardunpaidtext").vw.setTop((int)((designerMap.get("imglogorideordered").vw.getTop()+designerMap.get("imglogorideordered").vw.getHeight())+(16.0*scale)-0));
designerMap.get("pnlcanceldriver").vw.setTop((int)((designerMap.get("lblplacaacepteddriver").vw.getTop()+designerMap.get("lblplacaacepteddriver").vw.getHeight())+(4.0*scale)-0));
designerMap.get("pnlcanceldriver").vw.setLeft((int)((((double)width)*0.75) - designerMap.get("pnlcanceldriver").vw.getWidth()/2.0-0));
// The service panel gets the screen height minus pnlpricesofservices and 120*scale, and its image
// is 8*scale shorter.
designerMap.get("pnlserviceinfo").vw.setHeight((int)(1.0*((double)height)-designerMap.get("pnlpricesofservices").vw.getHeight()-(120.0*scale)));
designerMap.get("pnlserviceinfoimage").vw.setHeight((int)(designerMap.get("pnlserviceinfo").vw.getHeight()-(8.0*scale)));
  }
}
