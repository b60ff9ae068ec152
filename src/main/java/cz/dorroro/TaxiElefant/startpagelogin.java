/*
 * Runs a B4XPages start page that takes a new user from an intro carousel to a saved profile.
 * _b4xpage_created and _resetlayout build the page: the localized layout, carousel pages from
 * _loadlists and _fillclv, the page dots and the Lottie road animation. The carousel's final
 * button runs _animations, which reveals the sign-in panel. Either _auth_signedininicio, given a
 * signed-in user, or the anonymous path then opens the name/email form, followed by the phone and
 * consent form, whose save writes the profile to SQLite and the key-value store and replaces this
 * page. Profile values pass between steps through static fields of main, and the resumable subs
 * pause with Sleep or Wait For and continue on later resume calls.
 */
package cz.dorroro.TaxiElefant;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.FirebaseAuthWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import com.airbnb.lottie.LottieComposition;

import de.donmanfred.LottieAnimationViewwrapper;
import de.donmanfred.LottieCompositionFactorywrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class startpagelogin extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first _initialize loads the table of sub names to methods
     * through ba.loadHtSubs, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Opened in _initialize on the internal directory; _btnsave_click stores appGuid in it.
     */
    public keyvaluestore _kvs2 = null;
    /**
     * _factory parses the road JSON in _resetlayout and reports the composition that
     * _animationroad then plays.
     */
    public LottieCompositionFactorywrapper _factory = null;
    public LottieAnimationViewwrapper _animationroad = null;
    public PanelWrapper _pnlpresentationlottie = null;
    public PanelWrapper _buttonnext = null;
    public B4XViewWrapper _lblduc = null;
    public B4XViewWrapper _title = null;
    /**
     * Its tag, "Next" or "Go!", is set by the page-changed sub and decides whether
     * _buttonnext_click advances the pager or runs the exit animation.
     */
    public B4XViewWrapper _lblnext = null;
    /**
     * _imglist, _titlelist and _duclist run in parallel: entry i of each belongs to carousel page
     * i, so all three must keep the same length and order.
     */
    public List _imglist = null;
    public List _titlelist = null;
    public List _duclist = null;
    public jhvistapagina _jhvistapagina1 = null;
    /**
     * Page dots: _show receives the page count in _resetlayout, and _setactive receives the
     * current page on every page change.
     */
    public jhrpoint _point = null;
    public B4XViewWrapper _pnlstartssessions = null;
    public B4XViewWrapper _edtnameuser = null;
    public B4XViewWrapper _edtmailuser = null;
    /**
     * This is the phone and consent form, which opens on top of the name/email form below; the
     * close request hides it before it lets the page close.
     */
    public B4XViewWrapper _pnlinfotelanddataprotection = null;
    public editextjohan _edtnumberphone = null;
    public jhrswitch _jhrswitchdataprocessing = null;
    public B4XViewWrapper _pnlverifynameemail = null;
    public localizator _loc = null;
    /**
     * Display names offered in the language dialog. The language-click sub and the reset-layout
     * sub match the same six names in the same order, so any rename must be made in all three
     * places.
     */
    public List _listlanguage = null;
    public jhrdialog _dialoglang = null;
    public jhrsearchtemp _listlang = null;
    public jhrsearchtemp _listcitysearch = null;
    public LabelWrapper _lbllanguage = null;
    public LabelWrapper _lblcity = null;
    public B4XViewWrapper _pnlauthanonym = null;
    public B4XViewWrapper _btnnameemailuser = null;
    public B4XViewWrapper _btnsave = null;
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

    /**
     * Creates the BA once per instance, then creates every field object through _class_globals. In
     * shell mode it is called by reflection, otherwise it is raised as an event; both routes run
     * the same sub.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "cz.dorroro.TaxiElefant.startpagelogin");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", startpagelogin.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Starts the resumable sub, which runs until its first Sleep and returns, so the caller
     * doesn't wait for the car animation to finish. The other resumable wrappers below behave the
     * same way.
     */
    public void _animations() throws Exception {
        new ResumableSub_Animations(this).resume(ba, null);
    }

    public void _auth_anonymous() throws Exception {
        new ResumableSub_Auth_Anonymous(this).resume(ba, null);
    }

    public void _auth_signedininicio(FirebaseAuthWrapper.FirebaseUserWrapper user) throws Exception {
        new ResumableSub_Auth_SignedInInicio(this, user).resume(ba, null);
    }

    /**
     * Runs each time the page appears and recolors the two action buttons with the main page's
     * current _maincolor, with no border and 25dip corners. The IsInitialized checks skip any
     * button the loaded layout hasn't bound yet.
     */
    public String _b4xpage_appear() throws Exception {
        if (_btnnameemailuser.IsInitialized()) {
            _btnnameemailuser.SetColorAndBorder(b4xpages._mainpage(ba)._maincolor, Common.DipToCurrent(0), 0,
                    Common.DipToCurrent(25));
        }
        if (_btnsave.IsInitialized()) {
            _btnsave.SetColorAndBorder(b4xpages._mainpage(ba)._maincolor, Common.DipToCurrent(0), 0,
                    Common.DipToCurrent(25));
        }
        return "";
    }

    /**
     * Returns the wrapper of the resumable sub at once, and B4XPages waits for its boolean. While
     * the phone and consent panel is visible the answer is false: that panel closes and the page
     * stays. Otherwise the answer is true and the page may close.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * The localizator is loaded from strings.db before _resetlayout runs, because _resetlayout
     * localizes the freshly loaded layout with it. The dialog and both search templates are set up
     * only here, since _resetlayout reloads views but not these objects.
     */
    public String _b4xpage_created(B4XViewWrapper root1) throws Exception {
        _root = root1;
        _loc._initialize(this.ba, File.getDirAssets(), "strings.db");
        _dialoglang._initialize(this.ba, _root);
        _dialoglang._backgroundcolor = -1;
        _dialoglang._bordercornersradius = Common.DipToCurrent(8);
        _dialoglang._buttonscolor = -1;
        _dialoglang._buttonsfont = B4XViewWrapper.XUI.CreateDefaultFont(12.0F);
        _dialoglang._buttonstextcolor = -15186540;
        _dialoglang._putattop = true;
        _listlang._initialize(this.ba);
        _listcitysearch._initialize(this.ba);
        _listlanguage.Initialize();
        _listlanguage.Clear();
        _listlanguage.Add("English");
        _listlanguage.Add("Spanish");
        _listlanguage.Add("Czech");
        _listlanguage.Add("Slovak");
        _listlanguage.Add("German");
        _listlanguage.Add("Hungarian");
        _listlang._setitems(_listlanguage);
        // Builds the layout, carousel and animation; the language-click sub makes the same call
        // after a language change.
        _resetlayout();
        return "";
    }

    /**
     * Steps back from the phone form to the name/email form. The phone panel fades out over 200 ms
     * and is disabled so it stops taking touches, the name/email panel fades in over 300 ms, and
     * the keyboard is hidden.
     */
    public String _btnbacktoemail_click() throws Exception {
        _pnlinfotelanddataprotection.SetVisibleAnimated(200, false);
        _pnlinfotelanddataprotection.setEnabled(false);
        _pnlverifynameemail.SetVisibleAnimated(300, true);
        Phone.HideKeyboard(b4xpages._getnativeparent(ba, this));
        return "";
    }

    /**
     * Checks the form in order and stops at the first failure: empty name, name under three
     * characters, empty email, then an email that _emailaddresscheck rejects. A failure shakes the
     * field's parent container and gives it a 2dip border with 11dip corners. Example: the name
     * "Al" fails the length check, so the email is never examined. On success the texts are stored
     * as typed in main's static fields, and the phone form opens on top.
     */
    public String _btnnameemailuser_click() throws Exception {
        if (_edtnameuser.getText().equals("")) {
            b4xpages._mainpage(ba)._shake_view(_edtnameuser.getParent(), 2, 100);
            _edtnameuser.getParent().SetColorAndBorder(-1, Common.DipToCurrent(2), -1419167, Common.DipToCurrent(11));
            return "";
        }
        if (_edtnameuser.getText().length() < 3) {
            b4xpages._mainpage(ba)._shake_view(_edtnameuser.getParent(), 2, 100);
            _edtnameuser.getParent().SetColorAndBorder(-1, Common.DipToCurrent(2), -1419167, Common.DipToCurrent(11));
            return "";
        }
        if (_edtmailuser.getText().equals("")) {
            b4xpages._mainpage(ba)._shake_view(_edtmailuser.getParent(), 2, 100);
            _edtmailuser.getParent().SetColorAndBorder(-1, Common.DipToCurrent(2), -1419167, Common.DipToCurrent(11));
            return "";
        }
        if (!_emailaddresscheck(_edtmailuser.getText())) {
            b4xpages._mainpage(ba)._shake_view(_edtmailuser.getParent(), 2, 100);
            _edtmailuser.getParent().SetColorAndBorder(-1, Common.DipToCurrent(2), -1419167, Common.DipToCurrent(11));
            return "";
        }
        main._emailclient = _edtmailuser.getText();
        main._nameclient = _edtnameuser.getText();
        _pnlinfotelanddataprotection.SetVisibleAnimated(300, true);
        _pnlinfotelanddataprotection.setEnabled(true);
        return "";
    }

    /**
     * Needs a phone text of at least nine characters; anything shorter, including empty, only
     * shakes the phone field. This guarantee also keeps the two-character prefix test below from
     * failing on short text.
     */
    public String _btnsave_click() throws Exception {
        if (!_edtnumberphone._getnativetextfield().getText().equals("")
                && _edtnumberphone._getnativetextfield().getText().length() >= 9) {
            // For SK, a number without the 00 prefix must be exactly ten characters: 0905123123
            // passes, 905123123 is refused. For any other country it must be exactly nine, so
            // 789456123 passes. A number starting with 00 is accepted at any length from nine up.
            // A refused number gets a localized message box, and nothing is saved.
            if (main._country.equals("SK")) {
                if (!_edtnumberphone._getnativetextfield().getText().substring(0, 2).equals("00")
                        && _edtnumberphone._getnativetextfield().getText().length() != 10) {
                    B4XViewWrapper.XUI.MsgboxAsync(ba,
                            BA.ObjectToCharSequence(_loc._localize("Enter Slovak numbers in the format without spaces, e.g. 0905123123. Enter foreign numbers in the format 00420789456123.")),
                            BA.ObjectToCharSequence(_loc._localize("Warning")));
                    return "";
                }
            } else if (!_edtnumberphone._getnativetextfield().getText().substring(0, 2).equals("00")
                    && _edtnumberphone._getnativetextfield().getText().length() != 9) {
                B4XViewWrapper.XUI.MsgboxAsync(ba,
                        BA.ObjectToCharSequence(_loc._localize("Enter Czech numbers in the format without spaces, e.g. 789456123. Enter foreign numbers in the format 00421789456123.")),
                        BA.ObjectToCharSequence(_loc._localize("Warning")));
                return "";
            }
            // The consent switch must be on; otherwise a long toast asks for agreement and nothing
            // is saved.
            if (!_jhrswitchdataprocessing._getvalue()) {
                Common.ToastMessageShow(BA.ObjectToCharSequence(_loc._localize("Data privacy") + ": "
                        + _loc._localize("You must agree to terms and conditions")), true);
                return "";
            }
            // Active is the state written with the profile, and the phone text is stored exactly
            // as typed.
            main._stateuser = "Active";
            main._phoneclient = _edtnumberphone._getnativetextfield().getText();
            Common.LogImpl("557606196", "clientPhone", 0);
            // An appGuid is generated only when none is set, so later saves reuse the existing
            // value.
            if (main._appguid.equals("")) {
                main._appguid = _createappguid();
                Common.LogImpl("557606206", "generate appGuid ", -65536);
            }
            // Opens DataUser.db in main._dirdatabase, creating it if needed, makes sure the User
            // table exists, and inserts one row. Passing Null for id lets SQLite assign the
            // INTEGER PRIMARY KEY. Each successful save appends a new row rather than updating an
            // existing one. The values come from main's static fields, which the sign-in and form
            // steps fill.
            SQL sql = new SQL();
            sql.Initialize(main._dirdatabase, "DataUser.db", true);
            sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS User (\n            id INTEGER PRIMARY KEY,\n\t        Name CHAR(150) NOT NULL,\n\t        idUser CHAR(150) NOT NULL,\n\t        Phone CHAR(150) NOT NULL,\n\t        City CHAR(150) NOT NULL,\n\t        Email CHAR(150) NOT NULL,\n\t        Language CHAR(150) NOT NULL,\n\t        PhotoLink CHAR(150) NOT NULL,\n\t\t    StateUser CHAR(150) NOT NULL)");
            sql.ExecNonQuery2("INSERT INTO User VALUES (Null, ?, ?, ?, ?, ?, ?, ?, ?)",
                    Common.ArrayToList(new Object[]{main._nameclient, main._iduserfirebase, main._phoneclient,
                    main._city, main._emailclient, main._language, main._photoclient, main._passclient}));
            sql.Close();
            // Persists the appGuid in the key-value store opened in _initialize.
            _kvs2._put("appGuid", main._appguid);
            Common.LogImpl("557606233", "appGuid " + main._appguid, -65536);
            // Both form panels are hidden and the three inputs cleared, so the forms start blank
            // if this page is shown again.
            _pnlverifynameemail.setVisible(false);
            _pnlinfotelanddataprotection.setVisible(false);
            _edtmailuser.setText(BA.ObjectToCharSequence(""));
            _edtnameuser.setText(BA.ObjectToCharSequence(""));
            _edtnumberphone._getnativetextfield().setText(BA.ObjectToCharSequence(""));
            // A delivery app with no selected service goes to pageProducts; every other case goes
            // to pageMainMap. ShowPageAndRemovePreviousPages drops this page from the stack, so
            // Back can't return to the login.
            if (b4xpages._mainpage(ba)._deliveryapp) {
                Common.LogImpl("557606244", "delivery app", 0);
                if (b4xpages._mainpage(ba)._selectedserviceguid.equals("")) {
                    b4xpages._showpageandremovepreviouspages(ba, "pageProducts");
                } else {
                    b4xpages._showpageandremovepreviouspages(ba, "pageMainMap");
                }
            } else {
                b4xpages._showpageandremovepreviouspages(ba, "pageMainMap");
            }
            return "";
        }
        b4xpages._mainpage(ba)._shake_view(_edtnumberphone._mbase, 2, 100);
        return "";
    }

    /**
     * After a page change the tag is "Next" on every page except the last, and the pager advances.
     * On the last page the tag is "Go!", and the exit animation runs, ending with the session
     * panel shown.
     */
    public String _buttonnext_click() throws Exception {
        if (_lblnext.getTag().equals("Next")) {
            _jhvistapagina1._nextpage();
        } else {
            Common.LogImpl("556688644", "Animations", 0);
            _animations();
        }
        return "";
    }

    /**
     * Creates an empty wrapper for each field. The view wrappers are filled by the layout that
     * _resetlayout loads, and the lists get their content in _b4xpage_created and _loadlists.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _kvs2 = new keyvaluestore();
        _factory = new LottieCompositionFactorywrapper();
        _animationroad = new LottieAnimationViewwrapper();
        _pnlpresentationlottie = new PanelWrapper();
        _buttonnext = new PanelWrapper();
        _lblduc = new B4XViewWrapper();
        _title = new B4XViewWrapper();
        _lblnext = new B4XViewWrapper();
        _imglist = new List();
        _titlelist = new List();
        _duclist = new List();
        _jhvistapagina1 = new jhvistapagina();
        _point = new jhrpoint();
        _pnlstartssessions = new B4XViewWrapper();
        _edtnameuser = new B4XViewWrapper();
        _edtmailuser = new B4XViewWrapper();
        _pnlinfotelanddataprotection = new B4XViewWrapper();
        _edtnumberphone = new editextjohan();
        _jhrswitchdataprocessing = new jhrswitch();
        _pnlverifynameemail = new B4XViewWrapper();
        _loc = new localizator();
        _listlanguage = new List();
        _dialoglang = new jhrdialog();
        _listlang = new jhrsearchtemp();
        _listcitysearch = new jhrsearchtemp();
        _lbllanguage = new LabelWrapper();
        _lblcity = new LabelWrapper();
        _pnlauthanonym = new B4XViewWrapper();
        _btnnameemailuser = new B4XViewWrapper();
        _btnsave = new B4XViewWrapper();
        return "";
    }

    /**
     * Builds a 36-character id of five uppercase hex groups with 8, 4, 4, 4 and 12 digits, joined
     * by dashes. A dash is added only when the builder already has text, so none comes before the
     * first group.
     */
    public String _createappguid() throws Exception {
        Common.LogImpl("557540609", "createAppGUID", 0);
        StringBuilderWrapper guid = new StringBuilderWrapper();
        guid.Initialize();
        Object[] groupLengths = {8, 4, 4, 4, 12};
        for (int group = 0; group < 5; group++) {
            int groupLength = (int) BA.ObjectToNumber(groupLengths[group]);
            if (guid.getLength() > 0) {
                guid.Append("-");
            }
            for (int position = 1; position <= groupLength; position++) {
                // random hex digit: '0'-'9' or 'A'-'F'
                int digit = Common.Rnd(0, 16);
                // Rnd(0, 16) gives 0 to 15. Below 10, adding 48 gives the character codes of the
                // digits; from 10 up, adding 55 maps 10 to 65 and 15 to 70.
                if (digit < 10) {
                    digit += 48;
                } else {
                    digit += 55;
                }
                guid.Append(BA.ObjectToString(Common.Chr(digit)));
            }
        }
        return guid.ToString();
    }

    /**
     * Wraps a new native ImageView as a B4XView so _fillclv can add it to panels and give it
     * bitmaps.
     */
    public B4XViewWrapper _createimageview(String eventName) throws Exception {
        ImageViewWrapper imageView = new ImageViewWrapper();
        imageView.Initialize(ba, eventName);
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), imageView.getObject());
    }

    /**
     * Styles the email field's container on focus. Focused, it gets fill -1 and a 2dip border in
     * the accent color also used for the active page dot. Unfocused, it returns to a flat grey
     * fill with no border. Corners stay at 11dip in both cases.
     */
    public String _edtmailuser_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            _edtmailuser.getParent().SetColorAndBorder(-1, Common.DipToCurrent(2), -15429736, Common.DipToCurrent(11));
        } else {
            _edtmailuser.getParent()
                    .SetColorAndBorder(-986639, Common.DipToCurrent(0), -986639, Common.DipToCurrent(11));
        }
        return "";
    }

    /**
     * Same styling as the email handler, applied to the name field. When focus leaves, this also
     * replaces the error border that _btnnameemailuser_click may have set.
     */
    public String _edtnameuser_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            _edtnameuser.getParent().SetColorAndBorder(-1, Common.DipToCurrent(2), -15429736, Common.DipToCurrent(11));
        } else {
            _edtnameuser.getParent()
                    .SetColorAndBorder(-986639, Common.DipToCurrent(0), -986639, Common.DipToCurrent(11));
        }
        return "";
    }

    /**
     * Returns without action: pressing Enter in the phone field saves nothing, since only
     * _btnsave_click saves.
     */
    public String _edtnumberphone_enterpressed() throws Exception {
        return "";
    }

    public boolean _emailaddresscheck(String email) throws Exception {
        return Regex.IsMatch("^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$",
                email);
    }

    public String _fillclv() throws Exception {
        // One page is built per entry in _imglist (four, or none when _loadlists has no texts for
        // the language). Page 3 stacks two image views instead of one.
        for (int page = 0; page < _imglist.getSize(); page++) {
            // Each page panel copies the pager base's top, width and height, so the pager must
            // already be laid out when this runs.
            B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
            panel.SetLayoutAnimated(0, 0, _jhvistapagina1._getbase().getTop(), _jhvistapagina1._getbase().getWidth(),
                    _jhvistapagina1._getbase().getHeight());
            B4XViewWrapper imageView = _createimageview("");
            if (page == 3) {
                // last page: car image on top of the page image
                B4XViewWrapper carView = _createimageview("");
                // The car fills the upper half: 20dip from the left, 40dip from the top, the panel
                // width minus 40dip, and half the panel height. The page image reuses the car's
                // left and size but starts 20dip above the middle. Example: a 400dip-high panel
                // puts a 200dip car at top 40 and the image at top 180.
                panel.AddView((View) carView.getObject(), Common.DipToCurrent(20), Common.DipToCurrent(40),
                        panel.getWidth() - Common.DipToCurrent(40), (int) (panel.getHeight() / 2.0));
                // Each bitmap loads after its AddView, so the view's width and height, used as the
                // resize target with the aspect ratio kept, are already set.
                carView.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), "cartop.png",
                        carView.getWidth(), carView.getHeight(), true).getObject());
                panel.AddView((View) imageView.getObject(), carView.getLeft(),
                        (int) (panel.getHeight() / 2.0 - Common.DipToCurrent(20)), carView.getWidth(), carView.getHeight());
                imageView.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),
                        BA.ObjectToString(_imglist.Get(page)), imageView.getWidth(), imageView.getHeight(), true).getObject());
                carView.BringToFront();
            } else {
                // The other pages get a single image inset 20dip on every side.
                panel.AddView((View) imageView.getObject(), Common.DipToCurrent(20), Common.DipToCurrent(20),
                        panel.getWidth() - Common.DipToCurrent(40), panel.getHeight() - Common.DipToCurrent(40));
                imageView.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(),
                        BA.ObjectToString(_imglist.Get(page)), imageView.getWidth(), imageView.getHeight(), true).getObject());
            }
            // Pages are added under the same index that the page-changed sub uses to read
            // _titlelist and _duclist.
            _jhvistapagina1._addpage(panel, page);
        }
        return "";
    }

    /**
     * Last step of the exit animation: plays the road animation and fades the session panel in
     * over 300 ms.
     */
    public String _getstartedbuttonclick() throws Exception {
        Common.LogImpl("556819713", "Start!", 0);
        _animationroad.playAnimation();
        _pnlstartssessions.SetVisibleAnimated(300, true);
        return "";
    }

    /**
     * Must run before the page is created. innerInitialize creates the field objects, including
     * the key-value store opened here in the internal directory, which _b4xpage_created and
     * _btnsave_click then use.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        _kvs2._initialize(this.ba, File.getDirInternal(), "datastore2");
        Common.LogImpl("555967749", "kvs initilized", -16711936);
        return this;
    }

    public void _jhvistapagina1_pagechanged(int index) throws Exception {
        new ResumableSub_JHVistaPagina1_PageChanged(this, index).resume(ba, null);
    }

    public void _lbldataprocessing_click() throws Exception {
        new ResumableSub_lblDataProcessing_Click(this).resume(ba, null);
    }

    /**
     * Initialize followed by Clear empties the three lists, so a second call after a language
     * change replaces the previous texts instead of adding to them. _lblduc receives the same text
     * as the first description entry.
     */
    public String _loadlists() throws Exception {
        _imglist.Initialize();
        _imglist.Clear();
        _titlelist.Initialize();
        _titlelist.Clear();
        _duclist.Initialize();
        _duclist.Clear();
        // Only en, es and cs have texts here. Any other language code leaves the three lists
        // empty, so no intro pages are built.
        int languageIndex = BA.switchObjectToInt(main._language, "en", "es", "cs");
        // The nested tests handle en in the outer else, es in the middle else and cs in the
        // innermost branch. For any other code, _title and _lblduc keep the text the localized
        // layout gave them.
        if (languageIndex != 0) {
            if (languageIndex != 1) {
                if (languageIndex == 2) {
                    _title.setText(BA.ObjectToCharSequence("CO NAB\u00cdZ\u00cdME?"));
                    _lblduc.setText(BA.ObjectToCharSequence("Zvy\u0161te a\u017e trojn\u00e1sobn\u011b efektivitu p\u0159epravy osob a v\u011bc\u00ed pomoc\u00ed modern\u00edho dispe\u010dinkov\u00e9ho \u0159e\u0161en\u00ed. Optimalizujte procesy a u\u0161et\u0159ete \u010das a pen\u00edze s nejnov\u011bj\u0161\u00edmi technologiemi."));
                    _imglist.AddAll(Common.ArrayToList(new String[]{"imagen1.png", "imagen2.png", "imagen3.png",
                            "Nature.png"}));
                    _titlelist.AddAll(Common.ArrayToList(new String[]{"\u0158\u00cdZEN\u00cd P\u0158EPRAVY",
                            "JAK TO FUNGUJE?", "KDE DOK\u00c1\u017dEME POMOCI?",
                            "Z\u00edskejte j\u00edzdu b\u011bhem n\u011bkolika minut!"}));
                    _duclist.AddAll(Common.ArrayToList(new String[]{"Zvy\u0161te a\u017e trojn\u00e1sobn\u011b efektivitu p\u0159epravy osob a v\u011bc\u00ed pomoc\u00ed modern\u00edho dispe\u010dinkov\u00e9ho \u0159e\u0161en\u00ed. Optimalizujte procesy a u\u0161et\u0159ete \u010das a pen\u00edze s nejnov\u011bj\u0161\u00edmi technologiemi.",
                            "Ryze \u010desk\u00e9 revolu\u010dn\u00ed \u0159e\u0161en\u00ed pro dispe\u010dink, \u0159idi\u010de i klienta. \u0158e\u0161en\u00ed pro taxi slu\u017eby, p\u0159eprava zam\u011bstnanc\u016f, odvoz voz\u016f, dokonce i z\u00e1chrann\u00e9 slu\u017eby, Modern\u00ed \u0159\u00edzen\u00ed p\u0159epravy v\u011bc\u00ed umo\u017e\u0148uje efektivn\u00ed a automatizovan\u00e9 doru\u010dov\u00e1n\u00ed z\u00e1silek s mo\u017enost\u00ed sledov\u00e1n\u00ed v re\u00e1ln\u00e9m \u010dase.",
                            "EDISX je kompletn\u00ed \u0159e\u0161en\u00ed pro taxislu\u017eby. Z\u00edsk\u00e1te mobiln\u00ed aplikaci pro \u0159idi\u010de i  klienty. Dok\u00e1\u017eete l\u00e9pe pl\u00e1novat a koordinovat j\u00edzdy, co\u017e zefektiv\u0148uje vyu\u017eit\u00ed \u0159idi\u010d\u016f a sn\u00ed\u017e\u00edte \u010das pot\u0159ebn\u00fd k odbaven\u00ed z\u00e1kazn\u00edk\u016f.",
                            "Vyberte si c\u00edl, po\u017e\u00e1dejte o j\u00edzdu, setkejte se s \u0159idi\u010dem a u\u017eijte si cestu."}));
                }
            } else {
                _title.setText(BA.ObjectToCharSequence("\u00bfQU\u00c9 OFRECEMOS?"));
                _lblduc.setText(BA.ObjectToCharSequence("Aumente la eficiencia del transporte de personas y cosas hasta tres veces utilizando una soluci\u00f3n de despacho moderna. Optimice procesos y ahorre tiempo y dinero con las \u00faltimas tecnolog\u00edas."));
                _imglist.AddAll(Common.ArrayToList(new String[]{"imagen1.png", "imagen2.png", "imagen3.png",
                        "Nature.png"}));
                _titlelist.AddAll(Common.ArrayToList(new String[]{"GESTI\u00d3N DEL TRANSPORTE",
                        "\u00bfC\u00d3MO FUNCIONA?", "\u00bfD\u00d3NDE PODEMOS AYUDAR?",
                        "\u00a1Consigue un viaje en minutos!"}));
                _duclist.AddAll(Common.ArrayToList(new String[]{"Aumente la eficiencia del transporte de personas y cosas hasta tres veces utilizando una soluci\u00f3n de despacho moderna. Optimice procesos y ahorre tiempo y dinero con las \u00faltimas tecnolog\u00edas.",
                        "Una soluci\u00f3n revolucionaria puramente checa para el repartidor, el conductor y el cliente. Una soluci\u00f3n para servicios de taxi, transporte de empleados, remolque de autom\u00f3viles e incluso servicios de emergencia. La gesti\u00f3n moderna del transporte de carga permite la entrega eficiente y automatizada de env\u00edos con seguimiento en tiempo real.",
                        "EDISX es una soluci\u00f3n completa para servicios de taxi. Obtiene una aplicaci\u00f3n m\u00f3vil tanto para conductores como para clientes. Puede planificar y coordinar mejor los viajes, haciendo que la utilizaci\u00f3n del conductor sea m\u00e1s eficiente y reduciendo el tiempo que lleva registrar a los clientes.",
                        "Elija su destino, solicite un viaje, conozca al conductor y disfrute del viaje."}));
            }
        } else {
            _title.setText(BA.ObjectToCharSequence("WHAT WE OFFER?"));
            _lblduc.setText(BA.ObjectToCharSequence("Increase the efficiency of transporting people and things by up to three times using a modern dispatching solution. Optimize processes and save time and money with the latest technologies."));
            _imglist.AddAll(Common.ArrayToList(new String[]{"imagen1.png", "imagen2.png", "imagen3.png", "Nature.png"}));
            _titlelist.AddAll(Common.ArrayToList(new String[]{"TRANSPORT MANAGEMENT", "HOW DOES IT WORK?",
                    "WHERE CAN WE HELP?", "Get a ride in minutes!"}));
            _duclist.AddAll(Common.ArrayToList(new String[]{"Increase the efficiency of transporting people and things by up to three times using a modern dispatching solution. Optimize processes and save time and money with the latest technologies.",
                    "A purely Czech revolutionary solution for dispatch, driver and client. A solution for taxi services, employee transportation, car towing, even emergency services, Modern cargo transportation management enables efficient and automated delivery of shipments with real-time tracking.",
                    "EDISX is a complete solution for taxi services. You get a mobile application for both drivers and clients. You can better plan and coordinate rides, making driver utilization more efficient and reducing the time it takes to check in customers.",
                    "Choose your destination, request a ride, meet the driver and enjoy the ride."}));
        }
        return "";
    }

    /**
     * Skips Google sign-in and opens the name/email form through _auth_anonymous.
     */
    public String _pnlauthanonym_click() throws Exception {
        Common.LogImpl("557868289", "bez loginu", 0);
        _auth_anonymous();
        return "";
    }

    /**
     * Starts Google sign-in through the auth object owned by the main page; this handler doesn't
     * wait for the outcome.
     */
    public String _pnlbuttongoogle_click() throws Exception {
        b4xpages._mainpage(ba)._auth.SignInWithGoogle(ba);
        return "";
    }

    public String _pnlcitylogin_click() throws Exception {
        return "";
    }

    public void _pnllanguage_click() throws Exception {
        new ResumableSub_pnlLanguage_Click(this).resume(ba, null);
    }

    public void _resetlayout() throws Exception {
        new ResumableSub_ResetLayout(this).resume(ba, null);
    }

    /**
     * Builds a ColorStateList through JavaObject reflection: state set 0 is focused, state set 1
     * is enabled, and colors pair with the sets by position. Android picks the first set that
     * matches, so a focused view takes focusedColor and any other enabled view takes enabledColor.
     * The list is applied with androidx ViewCompat.setBackgroundTintList on the wrapped native
     * view.
     */
    public String _setbackgroundtintlist(ConcreteViewWrapper view, int focusedColor, int enabledColor) throws Exception {
        int[][] states = new int[2][];
        // Each state set holds a single attribute, so each row is a one-element array.
        for (int row = 0; row < 2; row++) {
            states[row] = new int[1];
        }
        states[0][0] = android.R.attr.state_focused;
        states[1][0] = android.R.attr.state_enabled;
        int[] colors = {focusedColor, enabledColor};
        JavaObject colorStateList = new JavaObject();
        colorStateList.InitializeNewInstance("android.content.res.ColorStateList", new Object[]{states, colors});
        JavaObject viewCompat = new JavaObject();
        viewCompat.InitializeStatic("androidx.core.view.ViewCompat");
        viewCompat.RunMethod("setBackgroundTintList", new Object[]{view.getObject(), colorStateList.getObject()});
        return "";
    }

    public String _setvisible(B4XViewWrapper view, int duration, boolean visible) throws Exception {
        view.SetVisibleAnimated(duration, visible);
        return "";
    }

    /**
     * Fades the title, description, Next button and page dots together, and animates the title to
     * its resting top of 35dip, the position the page-changed sub moves it away from and back to.
     * _resetlayout calls it with true; the exit animation calls it with false. _buttonnext is a
     * PanelWrapper, so it is converted first.
     */
    public String _visible(int duration, boolean visible) throws Exception {
        _setvisible(_title, duration, visible);
        _setvisible(_lblduc, duration, visible);
        _setvisible((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _buttonnext.getObject()),
                duration, visible);
        _setvisible(_point._mbase, duration, visible);
        _title.SetLayoutAnimated(duration, _title.getLeft(), Common.DipToCurrent(35), _title.getWidth(), _title.getHeight());
        return "";
    }

    /**
     * Dispatches only B4XPAGE_CREATED directly, casting the first argument to the root view, after
     * storing the sender for Sender lookups. Any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty body: _resetlayout waits on this event with Wait For and reads the success flag and
     * composition from the event's arguments.
     */
    public void _animationroad_onresult(boolean success, Object result) throws Exception {}

    /**
     * Empty body: the language-click sub waits for the dialog's complete event and reads the
     * result code from it.
     */
    public void _complete(int result) throws Exception {}

    /**
     * Exit animation of the last carousel page as a resumable state machine: each resume call runs
     * states until a Sleep, which stores the next state and returns. State 0 nudges the car down,
     * state 1 sends it upward and fades the rest, and state 2 shows the sign-in panel.
     */
    public static class ResumableSub_Animations extends BA.ResumableSub {
        /**
         * Holds the car's position and size as captured before any animation, so the second move
         * is measured from where the car started rather than from its nudged position.
         */
        int _left = 0;
        int _top = 0;
        int _height = 0;
        int _width = 0;
        startpagelogin parent;

        public ResumableSub_Animations(startpagelogin parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                if (state == 0) {
                    break;
                }
                if (state != 1) {
                    if (state != 2) {
                        continue;
                    }
                    this.state = -1;
                    this.parent._getstartedbuttonclick();
                    continue;
                }
                this.state = -1;
                // On page 3, _fillclv adds the car first and the page image second, then brings the
                // car to the front, which moves it to the end: the page image is child 0 and the car
                // child 1.
                B4XViewWrapper carImage = this.parent._jhvistapagina1._getcustomlistview()._getpanel(3).GetView(1);
                // Uses the saved top, so the car travels to 300dip above its original top over 600
                // ms. Example: with an original top of 40dip it ends at -260dip, above the panel
                // edge.
                carImage.SetLayoutAnimated(600, _left, _top - Common.DipToCurrent(300), _width, _height);
                B4XViewWrapper pageImage = this.parent._jhvistapagina1._getcustomlistview()._getpanel(3).GetView(0);
                this.parent._setvisible(pageImage, 500, false);
                this.parent._visible(400, false);
                // Waits 500 ms, which outlasts the 400 and 500 ms fades, before state 2 runs
                // _getstartedbuttonclick.
                Common.Sleep(ba, this, 500);
                this.state = 2;
                return;
            }
            this.state = -1;
            // All four values are read from child 1 of page 3 before anything moves. Example: with
            // an original top of 40dip, the car first moves down to 60dip over 200 ms.
            _left = 0;
            _top = 0;
            _height = 0;
            _width = 0;
            _left = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) this.parent._jhvistapagina1._getcustomlistview()._getpanel(3).getObject())).GetView(1)
                    .getLeft();
            _top = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) this.parent._jhvistapagina1._getcustomlistview()._getpanel(3).getObject())).GetView(1)
                    .getTop();
            _width = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) this.parent._jhvistapagina1._getcustomlistview()._getpanel(3).getObject())).GetView(1)
                    .getWidth();
            _height = ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) this.parent._jhvistapagina1._getcustomlistview()._getpanel(3).getObject())).GetView(1)
                    .getHeight();
            Common.LogImpl("556557580", "''''Vistas Visible", 0);
            B4XViewWrapper carImage = this.parent._jhvistapagina1._getcustomlistview()._getpanel(3).GetView(1);
            carImage.SetLayoutAnimated(200, _left, _top + Common.DipToCurrent(20), _width, _height);
            // The 350 ms pause outlasts the 200 ms nudge, so the upward move starts from the
            // lowered position.
            Common.Sleep(ba, this, 350);
            this.state = 1;
        }
    }

    /**
     * Opens the name/email form with no signed-in user. State 0 moves to 1, and state 1 goes to 4,
     * or to 3 when the form panel isn't initialized; state 3 signs out of Google and returns.
     * State 4 fades the panel in and waits one second, then state 5 signs out of Google and gives
     * the name field focus and its focus border.
     */
    public static class ResumableSub_Auth_Anonymous extends BA.ResumableSub {
        boolean _continueoriginal = false;
        startpagelogin parent;

        public ResumableSub_Auth_Anonymous(startpagelogin parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                if (state != 0) {
                    if (state != 1) {
                        if (state != 3) {
                            if (state != 4) {
                                if (state != 5) {
                                    continue;
                                }
                                this.state = -1;
                                b4xpages._mainpage(ba)._auth.SignOutFromGoogle();
                                this.parent._edtnameuser.RequestFocus();
                                // Sets the same border that _edtnameuser_focuschanged gives a
                                // focused field.
                                this.parent._edtnameuser.getParent().SetColorAndBorder(-1, Common.DipToCurrent(2),
                                        -15429736, Common.DipToCurrent(11));
                                continue;
                            }
                            this.state = -1;
                            this.parent._pnlverifynameemail.SetVisibleAnimated(300, true);
                            this.parent._pnlverifynameemail.setEnabled(true);
                            Common.Sleep(ba, this, 1000);
                            this.state = 5;
                            return;
                        }
                        this.state = 4;
                        b4xpages._mainpage(ba)._auth.SignOutFromGoogle();
                        return;
                    }
                    this.state = 4;
                    if (!this.parent._pnlverifynameemail.IsInitialized()) {
                        this.state = 3;
                    }
                    continue;
                }
                this.state = 1;
                _continueoriginal = true;
            }
        }
    }

    /**
     * Follows the same states as the anonymous sub but uses the user's data. State 0 copies email,
     * display name and photo URL into main's static fields and logs them. State 4 also stores the
     * uid and pre-fills the form with the account's name and email. State 5 signs out of Google
     * one second after the form appears.
     */
    public static class ResumableSub_Auth_SignedInInicio extends BA.ResumableSub {
        startpagelogin parent;
        FirebaseAuthWrapper.FirebaseUserWrapper _user;

        public ResumableSub_Auth_SignedInInicio(startpagelogin parent, FirebaseAuthWrapper.FirebaseUserWrapper user) {
            this.parent = parent;
            _user = user;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                if (state != 0) {
                    if (state != 1) {
                        if (state != 3) {
                            if (state != 4) {
                                if (state != 5) {
                                    continue;
                                }
                                this.state = -1;
                                b4xpages._mainpage(ba)._auth.SignOutFromGoogle();
                                this.parent._edtnameuser.RequestFocus();
                                this.parent._edtnameuser.getParent().SetColorAndBorder(-1, Common.DipToCurrent(2),
                                        -15429736, Common.DipToCurrent(11));
                                continue;
                            }
                            this.state = -1;
                            // Stored here because _btnsave_click writes it into the idUser column.
                            main._iduserfirebase = _user.getUid();
                            this.parent._pnlverifynameemail.SetVisibleAnimated(300, true);
                            this.parent._pnlverifynameemail.setEnabled(true);
                            // _btnnameemailuser_click later copies the field texts back into main,
                            // so any edits the user makes replace the account values.
                            this.parent._edtnameuser.setText(BA.ObjectToCharSequence(_user.getDisplayName()));
                            this.parent._edtmailuser.setText(BA.ObjectToCharSequence(_user.getEmail()));
                            Common.Sleep(ba, this, 1000);
                            this.state = 5;
                            return;
                        }
                        this.state = 4;
                        b4xpages._mainpage(ba)._auth.SignOutFromGoogle();
                        return;
                    }
                    this.state = 4;
                    if (!this.parent._pnlverifynameemail.IsInitialized()) {
                        this.state = 3;
                    }
                    continue;
                }
                this.state = 1;
                main._emailclient = _user.getEmail();
                main._nameclient = _user.getDisplayName();
                main._photoclient = _user.getPhotoUrl();
                Common.LogImpl("557278468", _user.getDisplayName(), 0);
                Common.LogImpl("557278469", _user.getUid(), 0);
                Common.LogImpl("557278470", _user.getEmail(), 0);
                Common.LogImpl("557278471", _user.getPhotoUrl(), 0);
            }
        }
    }

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        Phone _phone = null;
        startpagelogin parent;

        public ResumableSub_B4XPage_CloseRequest(startpagelogin parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    break;
                }
                if (state != 0) {
                    if (state != 1) {
                        if (state != 3) {
                            if (state != 4) {
                                continue;
                            }
                            this.state = -1;
                            Common.ReturnFromResumableSub(this, true);
                            return;
                        }
                        // the phone/data panel is open: close it instead of the page
                        this.state = 4;
                        parent._pnlinfotelanddataprotection.setVisible(false);
                        _phone = new Phone();
                        Phone.HideKeyboard(b4xpages._getnativeparent(ba, parent));
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                    this.state = 4;
                    // Only the phone form's visibility decides the answer; an open name/email form
                    // doesn't keep the page from closing.
                    if (parent._pnlinfotelanddataprotection.getVisible()) {
                        this.state = 3;
                    }
                    continue;
                }
                this.state = 1;
            }
            Common.ReturnFromResumableSub(this, null);
        }
    }

    /**
     * Fades the title and description out over 200 ms, lifting the title to 1dip, and sets the
     * texts for _index. It then waits 300 ms and fades them back in while the title returns to
     * 35dip. Finally the Next label switches to "Go!" on the last page and back to "Next" on the
     * others.
     */
    public static class ResumableSub_JHVistaPagina1_PageChanged extends BA.ResumableSub {
        int _time = 0;
        startpagelogin parent;
        int _index;

        public ResumableSub_JHVistaPagina1_PageChanged(startpagelogin parent, int index) {
            this.parent = parent;
            _index = index;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                if (state == 0) {
                    break;
                }
                if (state != 1) {
                    if (state != 3) {
                        if (state != 5) {
                            if (state != 6) {
                                if (state != 7) {
                                    continue;
                                }
                                this.state = 1;
                                parent._title.SetVisibleAnimated(_time, true);
                                parent._lblduc.SetVisibleAnimated(_time, true);
                                parent._title.SetLayoutAnimated(_time, parent._title.getLeft(), Common.DipToCurrent(35),
                                        parent._title.getWidth(), parent._title.getHeight());
                                continue;
                            }
                            this.state = -1;
                            continue;
                        }
                        this.state = 6;
                        parent._lblnext.setTag("Next");
                        parent._lblnext.setText(BA.ObjectToCharSequence(parent._loc._localize("Next")));
                        continue;
                    }
                    this.state = 6;
                    parent._lblnext.setTag("Go!");
                    parent._lblnext.setText(BA.ObjectToCharSequence(parent._loc._localize("J\u00edt!")));
                    continue;
                }
                this.state = 6;
                // With four pages, index 3 is the last and sets the tag "Go!" with text from the
                // localized key, while indexes 0 to 2 set "Next". The tag tests skip rewriting a
                // label that already holds the right value.
                if (_index == parent._jhvistapagina1._getsize() - 1) {
                    if (Common.Not(parent._lblnext.getTag().equals("Go!"))) {
                        this.state = 3;
                        continue;
                    }
                }
                if (_index < parent._jhvistapagina1._getsize() - 1) {
                    if (Common.Not(parent._lblnext.getTag().equals("Next"))) {
                        this.state = 5;
                    }
                }
            }
            this.state = 1;
            // The page dots follow the new page before the texts change.
            parent._point._setactive(_index);
            _time = 200;
            parent._title.SetVisibleAnimated(_time, false);
            parent._lblduc.SetVisibleAnimated(_time, false);
            parent._title.SetLayoutAnimated(_time, parent._title.getLeft(), Common.DipToCurrent(1),
                    parent._title.getWidth(), parent._title.getHeight());
            // _index must be within _titlelist and _duclist, which _loadlists fills with one
            // entry per page created in _fillclv.
            parent._title.setText(BA.ObjectToCharSequence(parent._titlelist.Get(_index)));
            parent._lblduc.setText(BA.ObjectToCharSequence(parent._duclist.Get(_index)));
            // Waits 100 ms past the fade so the hidden state is reached before state 7 fades the
            // texts back in.
            Common.Sleep(ba, this, _time + 100);
            this.state = 7;
        }
    }

    /**
     * Shows pageWeb and builds two GDPR addresses by appending the localizator's language to
     * main's two base values, adding .html to the first only. After 50 ms it has the main page's
     * web page load both. Example: the language cs gives the first base plus cs.html and the
     * second base plus cs.
     */
    public static class ResumableSub_lblDataProcessing_Click extends BA.ResumableSub {
        String _urlwithlang = "";
        String _urlwithlang2 = "";
        startpagelogin parent;

        public ResumableSub_lblDataProcessing_Click(startpagelogin parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                int state = this.state;
                if (state == -1) {
                    return;
                }
                if (state == 0) {
                    break;
                }
                if (state != 1) {
                    continue;
                }
                this.state = -1;
                b4xpages._mainpage(ba)._pageweb._loadpage(_urlwithlang, _urlwithlang2, true);
            }
            this.state = -1;
            b4xpages._showpage(ba, "pageWeb");
            _urlwithlang = main._gdprurl + parent._loc._getlanguage() + ".html";
            _urlwithlang2 = main._gdprurl2 + parent._loc._getlanguage();
            Common.LogImpl("557475078", "urlWithLang " + _urlwithlang, 0);
            // Loading happens in state 1, after the page switch requested above has had 50 ms to
            // take effect.
            Common.Sleep(ba, this, 50);
            this.state = 1;
        }
    }

    /**
     * Shows the language list in the dialog and waits for its complete event. A positive result
     * sets the language label, maps the chosen name to a code in main._language, forces the
     * localizator to that code and rebuilds the layout. Cancel goes straight to hiding the
     * keyboard. Example: choosing German gives the code de, and _resetlayout then reloads
     * everything in that language.
     */
    public static class ResumableSub_pnlLanguage_Click extends BA.ResumableSub {
        int _result = 0;
        Phone _phone = null;
        startpagelogin parent;

        public ResumableSub_pnlLanguage_Click(startpagelogin parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = 1;
                            parent._listlang._lbltittle.setText(BA.ObjectToCharSequence("Search Language"));
                            customlistview languageList = parent._listlang._jhrlistview1;
                            languageList._defaulttextbackgroundcolor = -1;
                            languageList._defaulttextcolor = -16777216;
                            languageList._sv.getScrollViewInnerPanel().setColor(-2960686);
                            // The items are set again before each showing, so the dialog always
                            // reflects _listlanguage.
                            parent._listlang._setitems(parent._listlanguage);
                            // Waits for the dialog's complete event; state 19 then stores its
                            // result code in _result.
                            Common.WaitFor("complete", ba, this,
                                    parent._dialoglang._showtemplate(parent._listlang, "", "", "CANCEL"));
                            state = 19;
                            break;
                        }
                    case 1:
                        {
                            state = 18;
                            // -1 is the positive dialog response
                            if (_result == -1) {
                                state = 3;
                            }
                            continue;
                        }
                    case 3:
                        state = 4;
                        parent._lbllanguage.setText(BA.ObjectToCharSequence(parent._listlang._selecteditem));
                        continue;
                    case 4:
                        {
                            state = 17;
                            // A name outside the six leaves main._language unchanged, but state 17
                            // is already set, so the locale is still forced and the layout
                            // rebuilt.
                            int languageIndex = BA.switchObjectToInt(parent._listlang._selecteditem, "English",
                                    "Spanish", "Czech", "Slovak", "German", "Hungarian");
                            if (languageIndex != 0) {
                                if (languageIndex != 1) {
                                    if (languageIndex != 2) {
                                        if (languageIndex != 3) {
                                            if (languageIndex != 4) {
                                                if (languageIndex != 5) {
                                                    continue;
                                                }
                                                state = 16;
                                                continue;
                                            }
                                            state = 14;
                                            continue;
                                        }
                                        state = 12;
                                        continue;
                                    }
                                    state = 10;
                                    continue;
                                }
                                state = 8;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    case 6:
                        state = 17;
                        main._language = "en";
                        continue;
                    case 8:
                        state = 17;
                        main._language = "es";
                        continue;
                    case 10:
                        state = 17;
                        main._language = "cs";
                        continue;
                    case 12:
                        state = 17;
                        main._language = "sk";
                        continue;
                    case 14:
                        state = 17;
                        main._language = "de";
                        continue;
                    case 16:
                        state = 17;
                        main._language = "hu";
                        continue;
                    case 17:
                        state = 18;
                        Common.LogImpl("557737245", "pnlLanguage_Click", 0);
                        // The localizator must switch before _resetlayout, which localizes the
                        // newly loaded layout with it.
                        parent._loc._forcelocale(main._language);
                        parent._resetlayout();
                        continue;
                    case 18:
                        state = -1;
                        _phone = new Phone();
                        Phone.HideKeyboard(b4xpages._getnativeparent(ba, parent));
                        continue;
                    case 19:
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Rebuilds the whole page in order: reloads and localizes the layout, sets the phone icon,
     * rebuilds the carousel and dots, and shows the current language name. It then sets the phone
     * keyboard type, sets the background tint of every EditText to 0, and loads the road animation
     * from assets. It waits for the animation's result before showing the session panel and fading
     * the intro texts in.
     */
    public static class ResumableSub_ResetLayout extends BA.ResumableSub {
        BA.IterableList allViews;
        int allViewsCount;
        int allViewsIndex;
        ConcreteViewWrapper _v = null;
        String _json1 = "";
        boolean _success = false;
        Object _result = null;
        startpagelogin parent;

        public ResumableSub_ResetLayout(startpagelogin parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Removing every view first keeps a second call after a language change
                        // from stacking two layouts.
                        this.parent._root.RemoveAllViews();
                        this.parent._root.LoadLayout("startPageLogin", ba);
                        Common.LogImpl("556098827", "loc.Language: " + this.parent._loc._getlanguage(), 0);
                        this.parent._loc._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) this.parent._root.getObject()));
                        this.parent._edtnumberphone._seticonfont(B4XViewWrapper.XUI.CreateFontAwesome(22.0F));
                        // Puts a glyph from the FontAwesome font, at size 22, on the phone field
                        // as its icon.
                        this.parent._edtnumberphone._seticon(BA.ObjectToString(Common.Chr(61589)));
                        // The intro pages and their dots are built for the freshly loaded pager.
                        this.parent._loadlists();
                        this.parent._fillclv();
                        // The dots are shown only when pages exist; when the language has no texts
                        // the carousel stays empty.
                        if (this.parent._imglist.getSize() > 0) this.parent._point._show(this.parent._imglist.getSize());
                        continue;
                    case 1:
                        {
                            // Maps main._language to the same display names used in the dialog
                            // list. An unknown code leaves state 14 set and keeps the label's
                            // layout text.
                            state = 14;
                            int languageIndex = BA.switchObjectToInt(main._language, "en", "es", "cs", "sk", "de",
                                    "hu");
                            if (languageIndex != 0) {
                                if (languageIndex != 1) {
                                    if (languageIndex != 2) {
                                        if (languageIndex != 3) {
                                            if (languageIndex != 4) {
                                                if (languageIndex != 5) {
                                                    continue;
                                                }
                                                state = 13;
                                                continue;
                                            }
                                            state = 11;
                                            continue;
                                        }
                                        state = 9;
                                        continue;
                                    }
                                    state = 7;
                                    continue;
                                }
                                state = 5;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case 3:
                        state = 14;
                        this.parent._lbllanguage.setText(BA.ObjectToCharSequence("English"));
                        continue;
                    case 5:
                        state = 14;
                        this.parent._lbllanguage.setText(BA.ObjectToCharSequence("Spanish"));
                        continue;
                    case 7:
                        state = 14;
                        this.parent._lbllanguage.setText(BA.ObjectToCharSequence("Czech"));
                        continue;
                    case 9:
                        state = 14;
                        this.parent._lbllanguage.setText(BA.ObjectToCharSequence("Slovak"));
                        continue;
                    case 11:
                        state = 14;
                        this.parent._lbllanguage.setText(BA.ObjectToCharSequence("German"));
                        continue;
                    case 13:
                        state = 14;
                        this.parent._lbllanguage.setText(BA.ObjectToCharSequence("Hungarian"));
                        continue;
                    case 14:
                        state = 15;
                        // TYPE_CLASS_PHONE gives the phone field a phone-number keyboard.
                        this.parent._edtnumberphone._getnativetextfield().setInputType(InputType.TYPE_CLASS_PHONE);
                        continue;
                    case 15:
                        state = 22;
                        // States 29, 17, 18, 20, 21 and 30 form a loop over GetAllViewsRecursive.
                        // State 29 tests the index and wraps the next view, 18 checks for an
                        // EditText, 20 sets both tint colors to 0, and 30 advances the index. When
                        // the index reaches the count, state 22 loads the animation.
                        _v = new ConcreteViewWrapper();
                        allViews = this.parent._root.GetAllViewsRecursive();
                        allViewsIndex = 0;
                        allViewsCount = allViews.getSize();
                        state = 29;
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        state = 21;
                        if (_v.getObjectOrNull() instanceof EditText) {
                            state = 20;
                        }
                        continue;
                    case 20:
                        state = 21;
                        this.parent._setbackgroundtintlist(_v, 0, 0);
                        continue;
                    case 21:
                        state = 30;
                        continue;
                    case 22:
                        state = 23;
                        _json1 = "";
                        // Reads the composition JSON from assets and hands it to the factory,
                        // which reports through the AnimationRoad event. Wait For then resumes
                        // this sub in state 31.
                        _json1 = File.ReadString(File.getDirAssets(), "cardrivingroad.json");
                        this.parent._factory.Initialize(ba, "AnimationRoad");
                        this.parent._factory.fromJsonString(_json1, "road");
                        Common.WaitFor("animationroad_onresult", ba, this, null);
                        state = 31;
                        return;
                    case 23:
                        state = 28;
                        if (_success) {
                            state = 25;
                            continue;
                        }
                        state = 27;
                        continue;
                    case 25:
                        state = 28;
                        this.parent._animationroad.setComposition((LottieComposition) _result);
                        this.parent._animationroad.playAnimation();
                        // After the first play, the animation repeats up to 1500 times.
                        this.parent._animationroad.setRepeatCount(1500);
                        continue;
                    case 27:
                        state = 28;
                        Common.LogImpl("556098889", "FALSE -> log error AnimationRoad", 0);
                        // On failure the result is only logged, and the page still continues to
                        // state 28.
                        Common.LogImpl("556098890", BA.ObjectToString(_result), 0);
                        continue;
                    case 28:
                        state = -1;
                        // Runs whether or not the animation loaded: shows the session panel,
                        // colors the active dot with the accent color, and fades the intro texts
                        // in over 700 ms.
                        this.parent._pnlstartssessions.setVisible(true);
                        this.parent._point._setactivecolor(-15429736);
                        this.parent._visible(700, true);
                        continue;
                    case 29:
                        state = 22;
                        if (allViewsIndex < allViewsCount) {
                            state = 17;
                            _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                    (View) allViews.Get(allViewsIndex));
                        }
                        continue;
                    case 30:
                        state = 29;
                        allViewsIndex++;
                        continue;
                    case 31:
                        state = 23;
                        // Event argument 0 is the success flag, and argument 1 is the value that
                        // state 25 casts to LottieComposition or state 27 logs.
                        _success = (Boolean) result[0];
                        _result = result[1];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
