/*
 * Runs a payment-choice page on which the user picks cash or card, opens and closes a card panel,
 * and returns to the map page. B4XPage_Created stores the root and covers it with an empty panel.
 * On each appear, after 300 ms, _desingefect fills that panel from the desingWallet layout,
 * localizes the root and fades it in. The cash and card handlers highlight their own panel, clear
 * the other's border, write the choice to main._typepay and wait; only when main._stateresp is
 * true do they go back to pageMainMap and hand the chosen label's text to _chagetypepay. The timed
 * steps run as resumable state machines that Sleep drives.
 */
package cz.dorroro.TaxiElefant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each page instance gets its own BA on its first _initialize, and callSub gives name-based access
 * to B4XPage_Created.
 */
public class pagewallet extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by all instances: the name-to-method table is filled by reflection the first time any
	 * instance initializes, then passed to each later BA.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public B4XViewWrapper _pnlanimalpha = null;
	public B4XViewWrapper _pnlpaycash = null;
	public PanelWrapper _pnladdcreditcard = null;
	public PanelWrapper _pnlpromotion = null;
	public B4XViewWrapper _pnlcardpayment = null;
	public B4XViewWrapper _pnlcardpaymentbuttom = null;
	public B4XViewWrapper _pnlpaycard = null;
	public localizator _loc = null;
	public LabelWrapper _lblcash = null;
	public LabelWrapper _lblcard = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public firebasemessaging _firebasemessaging = null;
	public httputils2service _httputils2service = null;
	public jhrviewsutils _jhrviewsutils = null;
	public keeprunningservice _keeprunningservice = null;
	public starter _starter = null;
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public xuiviewsutils _xuiviewsutils = null;

	private void innerInitialize(BA _ba) throws Exception {
		// A repeated _initialize keeps the existing BA and only reruns the globals step below,
		// which replaces every view wrapper with a new one.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.pagewallet");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		// In shell mode the globals sub is called through reflection; otherwise it is raised as
		// the class_globals event on this BA. Either way the fields must exist before
		// B4XPage_Created runs, since that sub uses _xui and _loc.
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cz.dorroro.TaxiElefant.pagewallet.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	/**
	 * Returns as soon as the 300 ms sleep is scheduled, so the design effect, and its layout
	 * reload, runs later on every appear.
	 */
	public void  _b4xpage_appear() throws Exception{
		ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);rsub.resume(ba, null);
	}
	public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
		public ResumableSub_B4XPage_Appear(cz.dorroro.TaxiElefant.pagewallet parent) {
			this.parent = parent;
		}
		cz.dorroro.TaxiElefant.pagewallet parent;
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// Each resume call runs cases until one returns; state -1 ends the sub, so a resume
			// after completion returns at once.
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = -1;
						// Sleep only schedules a later resume; setting state to 1 before returning
						// makes that resume continue in case 1.
						anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (300));
						this.state = 1;
						return;
					case 1:
						// Runs the page design effect once the delay has passed
						this.state = -1;
						parent._desingefect();
						if (true) break;
				}
			}
		}
	}
	public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
		_root = _root1;
		// A full-size panel is placed over the root before any layout exists, so _desingefect has
		// a container to clear and reload.
		_pnlanimalpha = _xui.CreatePanel(ba,"PnlAnimAlpha");
		_root.AddView((android.view.View)(_pnlanimalpha.getObject()),(int) (0),(int) (0),_root.getWidth(),_root.getHeight());
		// The localizator reads strings.db from the assets folder; the localizelayout call in
		// _desingefect relies on this having run first.
		_loc._initialize(ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"strings.db");
		return "";
	}
	/**
	 * Creates fresh wrappers for each view field and a new localizator; _b4xpage_created and the
	 * layout load later fill them.
	 */
	public String  _class_globals() throws Exception{
		_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
		_pnlanimalpha = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_pnlpaycash = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_pnladdcreditcard = new anywheresoftware.b4a.objects.PanelWrapper();
		_pnlpromotion = new anywheresoftware.b4a.objects.PanelWrapper();
		_pnlcardpayment = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_pnlcardpaymentbuttom = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_pnlpaycard = new anywheresoftware.b4a.objects.B4XViewWrapper();
		_loc = new cz.dorroro.TaxiElefant.localizator();
		_lblcash = new anywheresoftware.b4a.objects.LabelWrapper();
		_lblcard = new anywheresoftware.b4a.objects.LabelWrapper();
		return "";
	}
	public void  _desingefect() throws Exception{
		ResumableSub_DesingEfect rsub = new ResumableSub_DesingEfect(this);rsub.resume(ba, null);
	}
	public static class ResumableSub_DesingEfect extends BA.ResumableSub {
		public ResumableSub_DesingEfect(cz.dorroro.TaxiElefant.pagewallet parent) {
			this.parent = parent;
		}
		cz.dorroro.TaxiElefant.pagewallet parent;
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = -1;
						// Clearing first keeps a second appear from stacking another copy of the
						// layout inside the panel.
						parent._pnlanimalpha.RemoveAllViews();
						parent._pnlanimalpha.LoadLayout("desingWallet",ba);
						anywheresoftware.b4a.keywords.Common.LogImpl("548562180","loc.Language: "+parent._loc._getlanguage(),0);
						// Localizes the whole root view, not just the animated panel, by wrapping
						// the root's ViewGroup as a PanelWrapper.
						parent._loc._localizelayout((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._root.getObject()))));
						// Hidden first so it can be faded in after the delay
						parent._pnlanimalpha.setVisible(anywheresoftware.b4a.keywords.Common.False);
						anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (500));
						this.state = 1;
						return;
					case 1:
						this.state = -1;
						anywheresoftware.b4a.keywords.Common.LogImpl("548562184","PnlAnimAlpha",0);
						// Fades the panel in over 300 ms, 500 ms after it was hidden; with the 300
						// ms delay in B4XPage_Appear the fade starts about 800 ms after the page
						// shows.
						parent._pnlanimalpha.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
						if (true) break;
				}
			}
		}
	}
	public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
		innerInitialize(_ba);
		return this;
	}
	public String  _lblback_click() throws Exception{
		// Shows pageMainMap and removes the earlier pages; the pay handlers also call this once a
		// choice is accepted.
		cz.dorroro.TaxiElefant.b4xpages._showpageandremovepreviouspages(ba,"pageMainMap");
		return "";
	}
	public String  _lblclosepaymentcard_click() throws Exception{
		// Slides the bottom panel down in 200 ms until its top meets the payment panel's bottom
		// edge, e.g. payment top 0 and height 800 put it at top 800, then fades the payment panel
		// out in 300 ms.
		_pnlcardpaymentbuttom.SetLayoutAnimated((int) (200),_pnlcardpaymentbuttom.getLeft(),(int) (_pnlcardpayment.getTop()+_pnlcardpayment.getHeight()),_pnlcardpaymentbuttom.getWidth(),_pnlcardpaymentbuttom.getHeight());
		_pnlcardpayment.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.False);
		return "";
	}
	public void  _pnladdcreditcard_click() throws Exception{
		ResumableSub_pnlAddCreditCard_Click rsub = new ResumableSub_pnlAddCreditCard_Click(this);rsub.resume(ba, null);
	}
	public static class ResumableSub_pnlAddCreditCard_Click extends BA.ResumableSub {
		public ResumableSub_pnlAddCreditCard_Click(cz.dorroro.TaxiElefant.pagewallet parent) {
			this.parent = parent;
		}
		cz.dorroro.TaxiElefant.pagewallet parent;
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = -1;
						// Ripples the add-card panel through the main page's helper, then waits
						// 300 ms so the ripple plays before the card panel opens.
						parent._b4xpages._mainpage(ba)._rippleeffectfromcenter((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (parent._pnladdcreditcard.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (244),(int) (245),(int) (255))),(int) (400));
						anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (300));
						this.state = 1;
						return;
					// Worked example at density 1: payment top 0, height 800 and bottom panel
					// height 300 give a target top of 800 - (300 + 80) = 420, so its bottom edge
					// lands at 720.
					case 1:
						this.state = -1;
						parent._pnlcardpayment.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
						// Slides the bottom panel up so it ends 80dip above the payment panel's bottom edge
						parent._pnlcardpaymentbuttom.SetLayoutAnimated((int) (200),parent._pnlcardpaymentbuttom.getLeft(),(int) (parent._pnlcardpayment.getTop()+parent._pnlcardpayment.getHeight()-(parent._pnlcardpaymentbuttom.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)))),parent._pnlcardpaymentbuttom.getWidth(),parent._pnlcardpaymentbuttom.getHeight());
						if (true) break;
				}
			}
		}
	}
	/**
	 * A tap on the card payment panel itself closes it, the same as the close label.
	 */
	public String  _pnlcardpayment_click() throws Exception{
		_lblclosepaymentcard_click();
		return "";
	}
	public void  _pnlpaycard_click() throws Exception{
		ResumableSub_pnlPayCard_Click rsub = new ResumableSub_pnlPayCard_Click(this);rsub.resume(ba, null);
	}
	public static class ResumableSub_pnlPayCard_Click extends BA.ResumableSub {
		public ResumableSub_pnlPayCard_Click(cz.dorroro.TaxiElefant.pagewallet parent) {
			this.parent = parent;
		}
		cz.dorroro.TaxiElefant.pagewallet parent;
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						// State 1 set here is overwritten by 5 before returning, so the resume
						// after Sleep enters case 5, which moves on to the check in case 1.
						this.state = 1;
						parent._b4xpages._mainpage(ba)._rippleeffectfromcenter(parent._pnlpaycard,(int) (anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (244),(int) (245),(int) (255))),(int) (400));
						// Marks card as chosen with a 2dip border in the accent color and 8dip
						// corners, and drops cash's border by giving it width 0 with the same
						// corner radius.
						parent._pnlpaycard.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (32),(int) (122),(int) (143)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
						parent._pnlpaycash.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
						// The choice is stored in main before the wait, so it stays set even when
						// the page is not left.
						parent._main._typepay /*String*/  = "Card";
						// Card waits 600 ms before the check; the cash handler waits 400 ms.
						anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (600));
						this.state = 5;
						return;
					case 5:
						this.state = 1;
						if (true) break;

					case 1:
						this.state = 4;
						// When main._stateresp is false the sub ends through case 4: the highlight
						// and main._typepay stay set and the page stays open.
						if (parent._main._stateresp /*boolean*/ ) { 
							this.state = 3;
						};
						if (true) break;

					case 3:
						this.state = 4;
						parent._lblback_click();
						// Passes the card label's on-screen text, not the stored value Card, to
						// the map page.
						parent._b4xpages._mainpage(ba)._pagemainmap._chagetypepay(parent._lblcard.getText());
						if (true) break;

					case 4:
						this.state = -1;
						if (true) break;
				}
			}
		}
	}
	public void  _pnlpaycash_click() throws Exception{
		ResumableSub_pnlPayCash_Click rsub = new ResumableSub_pnlPayCash_Click(this);rsub.resume(ba, null);
	}
	public static class ResumableSub_pnlPayCash_Click extends BA.ResumableSub {
		public ResumableSub_pnlPayCash_Click(cz.dorroro.TaxiElefant.pagewallet parent) {
			this.parent = parent;
		}
		cz.dorroro.TaxiElefant.pagewallet parent;
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						// Mirrors the card handler with the panels swapped, the value Cash and a
						// 400 ms wait; the states move 0, 5, 1, then 3 or 4, the same way.
						this.state = 1;
						parent._b4xpages._mainpage(ba)._rippleeffectfromcenter(parent._pnlpaycash,(int) (anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (244),(int) (245),(int) (255))),(int) (400));
						parent._pnlpaycash.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (32),(int) (122),(int) (143)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
						parent._pnlpaycard.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
						parent._main._typepay /*String*/  = "Cash";
						anywheresoftware.b4a.keywords.Common.Sleep(ba, this, (int) (400));
						this.state = 5;
						return;
					case 5:
						this.state = 1;
						if (true) break;

					case 1:
						this.state = 4;
						if (parent._main._stateresp /*boolean*/ ) { 
							this.state = 3;
						};
						if (true) break;

					case 3:
						this.state = 4;
						parent._lblback_click();
						// Passes the cash label's displayed text to the map page, after navigating
						// back.
						parent._b4xpages._mainpage(ba)._pagemainmap._chagetypepay(parent._lblcash.getText());
						if (true) break;

					case 4:
						this.state = -1;
						if (true) break;
				}
			}
		}
	}
	public String  _pnlpromotion_click() throws Exception{
		// Only plays the ripple with the same color and 400 ms duration as the other panels;
		// nothing else changes on tap.
		_b4xpages._mainpage(ba)._rippleeffectfromcenter((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_pnlpromotion.getObject()))),(int) (anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (244),(int) (245),(int) (255))),(int) (400));
		return "";
	}

	@Override
	public Object callSub(String method, Object sender, Object[] args) throws Exception {
		// Stores the sender so that Sender calls inside the dispatched sub return it.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(method, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		// Any other name returns SubNotFound, telling the caller this class did not handle it.
		return BA.SubDelegator.SubNotFound;
	}
}
