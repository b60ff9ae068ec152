/*
 * Lets a rider rate a finished ride with one to five stars and an optional comment, and shows when
 * the ride has already been reviewed. On creation the page loads and localizes its layout. Each
 * appearance fills the driver's name and plate from main's globals, waits 300 ms, then asks the
 * server for the ride's details and downloads the driver's photo. The star labels' glyphs are
 * themselves the rating state, and _qualificstart mirrors them as a string. Sending posts the
 * review, then clears the ride fields in main, the key-value store and the local Service table
 * before returning to the map page.
 */
package cz.dorroro.TaxiElefant;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the B4A runtime can route named events to this page through callSub.
 * The asynchronous steps are nested ResumableSub state machines whose resume is re-entered after
 * Sleep or Wait For.
 */
public class qualificationpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static and shared by every instance: the sub-name-to-method table is loaded by the first
     * instance's innerInitialize and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Opened in _initialize on "datastore2" in the internal directory; after a review is sent, the
     * now-empty lastRideId and lastRideEnigma are written to it.
     */
    public keyvaluestore _kvs2 = null;
    /**
     * The five star labels show a filled or an empty glyph, and the click handlers and the send
     * check read that glyph back as state. Filled stars always form a prefix: stars 1..n filled
     * and the rest empty.
     */
    public LabelWrapper _start1 = null;
    public LabelWrapper _start2 = null;
    public LabelWrapper _start3 = null;
    public LabelWrapper _start4 = null;
    public LabelWrapper _start5 = null;
    public LabelWrapper _lblplacavehiclequalific = null;
    public LabelWrapper _lblnamedriverqualific = null;
    public ImageViewWrapper _imgprofiledriversqualific = null;
    public LabelWrapper _lblcommentqualific = null;
    /**
     * Rating as text, such as "3", sent as the Rating field of the review; it starts empty and
     * becomes "0" after _starstate(0) or a reset.
     */
    public String _qualificstart = "";
    /**
     * Comment text. It is prefilled from a server review, copied to _lblcommentqualific by the OK
     * button and sent as the review's Text.
     */
    public B4XViewWrapper _edtcomment = null;
    /**
     * The comment dialog; its visibility decides whether a close request only closes the dialog.
     */
    public B4XViewWrapper _pnldialogcomment = null;
    public localizator _loc = null;
    public B4XViewWrapper _pnlcalifi = null;
    /**
     * Holds the bitmap used as the driver picture when there is no photo link to download.
     */
    public ImageViewWrapper _imgorigprofiledriversqualific = null;
    public B4XViewWrapper _pnlsendqualific = null;
    /**
     * Reset to false at the start of every ride-detail query and set true only when the server
     * returns a review; it decides whether the send panel is reset and shown.
     */
    public boolean _alreadysent = false;
    public B4XViewWrapper _lblreviewtext = null;
    public B4XViewWrapper _pnlback = null;
    public B4XViewWrapper _lblsendqualific = null;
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
     * Creates this instance's BA only once and, on the first instance, fills the shared htSubs
     * table, then runs class_globals so every view field gets a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cz.dorroro.TaxiElefant.qualificationpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell (debug) mode class_globals is called by reflection; otherwise it is raised as
        // an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", qualificationpage.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Gives every field a new, empty wrapper; LoadLayout in _resetlayout then binds the layout's
     * views to the fields of the same name.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _kvs2 = new keyvaluestore();
        _start1 = new LabelWrapper();
        _start2 = new LabelWrapper();
        _start3 = new LabelWrapper();
        _start4 = new LabelWrapper();
        _start5 = new LabelWrapper();
        _lblplacavehiclequalific = new LabelWrapper();
        _lblnamedriverqualific = new LabelWrapper();
        _imgprofiledriversqualific = new ImageViewWrapper();
        _lblcommentqualific = new LabelWrapper();
        _qualificstart = "";
        _edtcomment = new B4XViewWrapper();
        _pnldialogcomment = new B4XViewWrapper();
        _loc = new localizator();
        _pnlcalifi = new B4XViewWrapper();
        _imgorigprofiledriversqualific = new ImageViewWrapper();
        _pnlsendqualific = new B4XViewWrapper();
        _alreadysent = false;
        _lblreviewtext = new B4XViewWrapper();
        _pnlback = new B4XViewWrapper();
        _lblsendqualific = new B4XViewWrapper();
        return "";
    }

    /**
     * Must run before the page is used. The key-value store is opened only after innerInitialize,
     * because its initializer needs the BA that call creates.
     */
    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        _kvs2._initialize(ba, Common.File.getDirInternal(), "datastore2");
        return this;
    }

    /**
     * The layout can only be loaded once the root view exists, so the localizator is set up here
     * before _resetlayout uses it.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        // Kept first because _resetlayout removes and loads views on _root.
        _root = _root1;
        _loc._initialize(ba, Common.File.getDirAssets(), "strings.db");
        // True leaves the rating panel visible after this first load.
        _resetlayout(Common.True);
        return "";
    }

    /**
     * Fades the comment dialog out over 200 ms and disables it while hidden. It is used by the
     * close label, by the OK button and by the close request.
     */
    public String _lblclosedialog_click() throws Exception {
        _pnldialogcomment.SetVisibleAnimated((int) (200), Common.False);
        _pnldialogcomment.setEnabled(Common.False);
        return "";
    }

    /**
     * Fades the comment dialog in over 200 ms and enables it when the comment label is tapped.
     */
    public String _lblcommentqualific_click() throws Exception {
        _pnldialogcomment.SetVisibleAnimated((int) (200), Common.True);
        _pnldialogcomment.setEnabled(Common.True);
        return "";
    }

    /**
     * An exactly empty text shows a localized warning and leaves the dialog open; any other text,
     * even a single space, is copied to the comment label, and then the dialog closes and the
     * keyboard is hidden.
     */
    public String _btnokcomment_click() throws Exception {
        if ((_edtcomment.getText()).equals("")) {
            B4XViewWrapper.XUI.MsgboxAsync(ba, BA.ObjectToCharSequence(_loc._localize("Comment empty")), BA.ObjectToCharSequence(""));
            return "";
        } else {
            _lblcommentqualific.setText(BA.ObjectToCharSequence(_edtcomment.getText()));
            _lblclosedialog_click();
            Phone.HideKeyboard(b4xpages._getnativeparent(ba, this));
        }
        return "";
    }

    /**
     * Hides the keyboard, reloads the layout with the rating panel hidden, then hands control back
     * to the main page's map through _getbackfromreview.
     */
    public String _pnlback_click() throws Exception {
        Common.LogImpl("553739521", "pnlBack_Click", 0);
        Phone.HideKeyboard(b4xpages._getnativeparent(ba, this));
        _resetlayout(Common.False);
        b4xpages._mainpage(ba)._pagemainmap._getbackfromreview();
        return "";
    }

    /**
     * Removes every view under _root and loads the layout again, so each view field afterwards
     * refers to a new view with the layout's default state. The edit field's tint is cleared, the
     * texts are localized, and the rating panel is shown only when _visible is true.
     */
    public String _resetlayout(boolean _visible) throws Exception {
        _root.RemoveAllViews();
        _root.LoadLayout("desingQualification", ba);
        // Both colours are transparent, so the comment field's background tint shows no colour
        // whether it is focused or only enabled.
        _setbackgroundtintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_edtcomment.getObject())), Colors.Transparent, Colors.Transparent);
        // The locale must be forced before _localizelayout, or the texts would be translated into
        // the localizator's previous language.
        _loc._forcelocale(main._language);
        Common.LogImpl("553477383", "review - loc.Language: " + _loc._getlanguage() + " vs " + main._language, 0);
        // Translates the texts of every view under _root into the locale forced just above.
        _loc._localizelayout((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_root.getObject())));
        if (_visible) {
            _pnlcalifi.setVisible(Common.True);
        } else {
            _pnlcalifi.setVisible(Common.False);
        }
        return "";
    }

    /**
     * Starts the appear sequence and returns as soon as that sequence reaches its first Sleep.
     */
    public void _b4xpage_appear() throws Exception {
        ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
        rsub.resume(ba, null);
    }

    /**
     * State 0 fills the labels and colours and then sleeps; when the Sleep ends, resume is called
     * again in state 1, which starts the server query and the photo download.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        public ResumableSub_B4XPage_Appear(qualificationpage parent) {
            this.parent = parent;
        }

        qualificationpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Name and plate come from main's globals and are set before the pause, so
                        // they show at once.
                        parent._lblnamedriverqualific.setText(BA.ObjectToCharSequence(parent._main._namedriver));
                        parent._lblplacavehiclequalific.setText(BA.ObjectToCharSequence(parent._main._placavehicle));
                        // The send button takes the main page's current colours.
                        parent._pnlsendqualific.setColor(parent._b4xpages._mainpage(ba)._maincolor);
                        parent._lblsendqualific.setTextColor(parent._b4xpages._mainpage(ba)._maincolortext);
                        // 0.3 * 1000 gives a 300 ms pause; Sleep hands control back, and state 1
                        // is already set, so the later resume continues there.
                        Common.Sleep(ba, this, (int) (0.3 * 1000));
                        return;

                    case 1:
                        this.state = -1;
                        // Neither call is awaited. Each runs until its own Wait For, so the rating
                        // panel is shown before the ride details or the photo arrive.
                        parent._getridedetailafter(parent._b4xpages._mainpage(ba)._ridereviewenigma);
                        parent._downloadphotodriver(parent._main._photodriver);
                        parent._pnlcalifi.setVisible(parent.__c.True);
                        break;
                }
            }
        }
    }

    /**
     * Returns a wrapper whose final value is False in both branches, so the page never closes
     * itself this way; an open comment dialog is closed first.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State 1 checks the dialog: visible leads to state 3, which closes it and returns False, and
     * hidden leads to state 4, which returns False.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(qualificationpage parent) {
            this.parent = parent;
        }

        qualificationpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        break;

                    case 1:
                        this.state = 4;
                        if (parent._pnldialogcomment.getVisible()) {
                            this.state = 3;
                        }
                        break;

                    case 3:
                        this.state = 4;
                        parent._lblclosedialog_click();
                        // Returning here skips state 4, so the result is delivered once.
                        Common.ReturnFromResumableSub(this, parent.__c.False);
                        return;

                    case 4:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, parent.__c.False);
                        return;
                }
            }
        }
    }

    public String _pnlclosequalific_click() throws Exception {
        if ((_qualificstart).equals("")) {
        }
        return "";
    }

    public void _jobdone(httpjob _j) throws Exception {
    }

    // Chr(61445) and Chr(61446) are the icon-font glyphs for a filled and an empty star.
    public String _starstate(int _rating) throws Exception {
        // Ratings 1 to 5 fill that many stars from the left and leave the rest empty; any other
        // value, including 0, empties all five. For example, 3 fills stars 1 to 3, empties 4 and 5
        // and sets _qualificstart to "3".
        if (_rating == 1) {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
        } else if (_rating == 2) {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
        } else if (_rating == 3) {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
        } else if (_rating == 4) {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
        } else if (_rating == 5) {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
        } else {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
        }
        // The number is stored as given, so 4 becomes "4".
        _qualificstart = BA.NumberToString(_rating);
        return "";
    }

    /**
     * Tapping an empty first star fills it and empties the other four, giving "1". Tapping it when
     * filled empties all five, giving "0", which the send check treats as no rating.
     */
    public String _start1_click() throws Exception {
        if (_start1.getText().equals(BA.ObjectToString(Common.Chr(61446)))) {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _qualificstart = "1";
        } else {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _qualificstart = "0";
        }
        return "";
    }

    /**
     * Tapping an empty star 2 fills stars 1 and 2, giving "2". Tapping it when filled empties
     * stars 2 to 5 and keeps star 1, giving "1". Because filled stars form a prefix, star 1 is
     * already filled in that case.
     */
    public String _start2_click() throws Exception {
        if (_start2.getText().equals(BA.ObjectToString(Common.Chr(61446)))) {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _qualificstart = "2";
        } else {
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _qualificstart = "1";
        }
        return "";
    }

    /**
     * Same pattern: an empty star 3 fills 1 to 3, giving "3"; a filled star 3 empties 3 to 5,
     * giving "2", and leaves stars 1 and 2 as they were.
     */
    public String _start3_click() throws Exception {
        if (_start3.getText().equals(BA.ObjectToString(Common.Chr(61446)))) {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _qualificstart = "3";
        } else {
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _qualificstart = "2";
        }
        return "";
    }

    /**
     * An empty star 4 fills 1 to 4, giving "4"; a filled star 4 empties stars 4 and 5, giving "3".
     */
    public String _start4_click() throws Exception {
        if (_start4.getText().equals(BA.ObjectToString(Common.Chr(61446)))) {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _qualificstart = "4";
        } else {
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _qualificstart = "3";
        }
        return "";
    }

    /**
     * An empty star 5 fills all five, giving "5"; a filled star 5 empties only itself, giving "4".
     */
    public String _start5_click() throws Exception {
        if (_start5.getText().equals(BA.ObjectToString(Common.Chr(61446)))) {
            _start1.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start2.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start3.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start4.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
            _qualificstart = "5";
        } else {
            _start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
            _qualificstart = "4";
        }
        return "";
    }

    /**
     * Starts the send sequence. The caller does not wait for it.
     */
    public void _pnlsendqualific_click() throws Exception {
        ResumableSub_pnlSendQualific_Click rsub = new ResumableSub_pnlSendQualific_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * State 0 hides the keyboard. State 1 checks for a rating, state 3 warns when there is none,
     * state 4 pauses 200 ms, and state 5 sends the review and resets the page and the stored ride
     * data.
     */
    public static class ResumableSub_pnlSendQualific_Click extends BA.ResumableSub {
        public ResumableSub_pnlSendQualific_Click(qualificationpage parent) {
            this.parent = parent;
        }

        qualificationpage parent;
        Phone _phone = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        _phone = new Phone();
                        Phone.HideKeyboard(parent._b4xpages._getnativeparent(ba, parent));
                        break;

                    case 1:
                        state = 4;
                        // Only the first star is checked: since filled stars form a prefix, an
                        // empty first star means no star is filled.
                        if (parent._start1.getText().equals(BA.ObjectToString(Common.Chr(61446)))) {
                            state = 3;
                        }
                        break;

                    case 3:
                        state = 4;
                        // This return schedules no Sleep or Wait For, so resume is not called
                        // again, and nothing is sent or reset until the user taps again.
                        B4XViewWrapper.XUI.MsgboxAsync(ba, BA.ObjectToCharSequence(parent._loc._localize("Please rate the service")), BA.ObjectToCharSequence(""));
                        return;

                    case 4:
                        state = -1;
                        // The state is set to 5 after the Sleep call but before returning; Sleep
                        // only schedules the later resume, which then continues in state 5.
                        Common.Sleep(ba, this, (int) (200));
                        this.state = 5;
                        return;

                    case 5:
                        state = -1;
                        // _sendreview builds its request body from _qualificstart and the comment
                        // field synchronously, in its first resume, before this method resets them
                        // below. Only the HTTP wait happens later.
                        parent._sendreview();
                        parent._lblcommentqualific.setText(BA.ObjectToCharSequence(parent._loc._localize("Write your comment")));
                        // Removes the local Service table, so no record of the finished ride
                        // remains in DataUser.db.
                        parent._clearlocalservice();
                        parent._start1.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
                        parent._start2.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
                        parent._start3.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
                        parent._start4.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
                        parent._start5.setText(BA.ObjectToCharSequence(Common.Chr(61446)));
                        // Puts the stars and the rating back to "no rating" so the next ride
                        // starts clean.
                        parent._qualificstart = "0";
                        // Clears main's ride globals and the main page's enigmas, so a later
                        // appearance has no old ride to show.
                        parent._main._idservice = "";
                        parent._main._placavehicle = "";
                        parent._main._namedriver = "";
                        parent._main._iddriver = "";
                        parent._main._phonedriver = "";
                        parent._main._photodriver = "";
                        parent._main._photocar = "";
                        parent._main._ridereviewid = "";
                        parent._main._lastrideenigma = "";
                        parent._main._lastrideid = "";
                        parent._b4xpages._mainpage(ba)._ridedetailenigma = "";
                        parent._b4xpages._mainpage(ba)._ridereviewenigma = "";
                        // Writes the now-empty id and enigma to the store, so a later read of
                        // lastRideId or lastRideEnigma finds no ride.
                        parent._kvs2._put("lastRideId", (Object) (parent._main._lastrideid));
                        parent._kvs2._put("lastRideEnigma", (Object) (parent._main._lastrideenigma));
                        // Reloads the layout with the rating panel hidden and returns to the map,
                        // as the back button does.
                        parent._resetlayout(parent.__c.False);
                        parent._b4xpages._mainpage(ba)._pagemainmap._getbackfromreview();
                        break;
                }
            }
        }
    }

    /**
     * Builds a ColorStateList from two one-entry state sets, focused and then enabled, paired with
     * the two colours, and applies it through ViewCompat.setBackgroundTintList by reflection with
     * JavaObject. ColorStateList uses the first state set that matches, so a focused and enabled
     * view gets _focused.
     */
    public String _setbackgroundtintlist(ConcreteViewWrapper _v, int _focused, int _enabled) throws Exception {
        int[][] _states = null;
        int[] _colors = null;
        JavaObject _csl = null;
        JavaObject _viewcompat = null;
        // Two rows, one per state, each holding a single state attribute.
        _states = new int[2][];
        for (int _i = 0; _i < _states.length; _i++) {
            _states[_i] = new int[1];
        }
        _states[0][0] = android.R.attr.state_focused;
        _states[1][0] = android.R.attr.state_enabled;
        _colors = new int[] {_focused, _enabled};
        _csl = new JavaObject();
        // Calls the ColorStateList(int[][], int[]) constructor; the states and colours must have
        // the same length, here 2.
        _csl.InitializeNewInstance("android.content.res.ColorStateList", new Object[] {(Object) (_states), (Object) (_colors)});
        _viewcompat = new JavaObject();
        _viewcompat.InitializeStatic("androidx.core.view.ViewCompat");
        _viewcompat.RunMethod("setBackgroundTintList", new Object[] {_v.getObject(), _csl.getObject()});
        return "";
    }

    /**
     * Starts the photo load and returns the wrapper at once; a caller that waits receives the
     * job's success flag when a download was made.
     */
    public Common.ResumableSubWrapper _downloadphotodriver(String _linkphoto) throws Exception {
        ResumableSub_downloadPhotoDriver rsub = new ResumableSub_downloadPhotoDriver(this, _linkphoto);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * A usable link goes through states 3, 11, 4 and 6 or 7: download, wait, draw on success,
     * release. A missing link takes state 9, which rounds the fallback bitmap instead.
     */
    public static class ResumableSub_downloadPhotoDriver extends BA.ResumableSub {
        public ResumableSub_downloadPhotoDriver(qualificationpage parent, String _linkphoto) {
            this.parent = parent;
            this._linkphoto = _linkphoto;
        }

        qualificationpage parent;
        String _linkphoto;
        httpjob _j = null;
        CanvasWrapper.BitmapWrapper _largeicon = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        state = 1;
                        break;

                    case 1:
                        state = 10;
                        // A missing or empty link takes state 9 and ends without a return value,
                        // so a caller waiting on this sub would get null rather than a boolean.
                        if (_linkphoto != null && !_linkphoto.equals("null") && !_linkphoto.equals("")) {
                            state = 3;
                        } else {
                            state = 9;
                        }
                        break;

                    case 3:
                        state = 4;
                        parent.__c.LogImpl("554525955", _linkphoto, Colors.Blue);
                        _j = new httpjob();
                        // The job has no name and reports to this page; Wait For "jobdone" with
                        // the job as sender resumes when this particular job finishes, and state
                        // 11 stores it.
                        _j._initialize(ba, "", parent);
                        _j._download(_linkphoto);
                        Common.WaitFor("jobdone", ba, this, (Object) (_j));
                        this.state = 11;
                        return;

                    case 11:
                        state = 4;
                        // Holds the finished job, the sender of the jobdone event.
                        _j = (httpjob) result[0];
                        break;

                    case 4:
                        state = 7;
                        // A failed download leaves the current picture as it is and goes straight
                        // to release.
                        if (_j._success) {
                            state = 6;
                        }
                        break;

                    case 6:
                        state = 7;
                        _largeicon = new CanvasWrapper.BitmapWrapper();
                        _largeicon = _j._getbitmap();
                        // The downloaded bitmap is made round by the main page's
                        // _createroundbitmap at the image view's current width before it is shown.
                        parent._imgprofiledriversqualific.setBitmap(parent._b4xpages._mainpage(ba)._createroundbitmap(_largeicon, parent._imgprofiledriversqualific.getWidth()).getObject());
                        break;

                    case 7:
                        state = 10;
                        // The job is released before its success flag is returned.
                        _j._release();
                        Common.ReturnFromResumableSub(this, _j._success);
                        return;

                    case 9:
                        state = 10;
                        // The fallback picture is the bitmap of the layout's original image view,
                        // rounded at the same width as a downloaded photo.
                        parent._imgprofiledriversqualific.setBitmap(parent._b4xpages._mainpage(ba)._createroundbitmap((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), parent._imgorigprofiledriversqualific.getBitmap()), parent._imgprofiledriversqualific.getWidth()).getObject());
                        break;

                    case 10:
                        state = -1;
                        break;
                }
            }
        }
    }

    /**
     * Opens DataUser.db in main's database directory, creating the file when it is missing, drops
     * the Service table and closes the connection. IF EXISTS lets the call run again without error
     * after the table is gone.
     */
    public String _clearlocalservice() throws Exception {
        SQL _sql = null;
        _sql = new SQL();
        _sql.Initialize(main._dirdatabase, "DataUser.db", Common.True);
        _sql.ExecNonQuery("DROP TABLE IF EXISTS Service");
        _sql.Close();
        return "";
    }

    /**
     * Starts the ride-detail query and returns its wrapper. A waiting caller gets True when the
     * ride already has a review and False otherwise, including when the request fails.
     */
    public Common.ResumableSubWrapper _getridedetailafter(String _enigma) throws Exception {
        ResumableSub_GetRideDetailAfter rsub = new ResumableSub_GetRideDetailAfter(this, _enigma);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Posts the ride enigma and the client's identifiers as JSON. When the reply has data.review,
     * its rating and text are shown with the stars locked, the send panel is hidden and True is
     * returned. A failed request, a reply without data or a reply without a review all reach state
     * 25, which reopens the page for a new rating and returns False.
     */
    public static class ResumableSub_GetRideDetailAfter extends BA.ResumableSub {
        public ResumableSub_GetRideDetailAfter(qualificationpage parent, String _enigma) {
            this.parent = parent;
            this._enigma = _enigma;
        }

        qualificationpage parent;
        String _enigma;
        String _link = "";
        Map _mapjson = null;
        httpjob _j = null;
        String _s = "";
        Map _jsondata = null;
        Map _review = null;
        int _rating = 0;
        String _reviewtext = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        state = 1;
                        // Cleared first so that a review found for an earlier ride does not carry
                        // over to this one.
                        parent._alreadysent = parent.__c.False;
                        // The path is appended to _serverlink as it is, so any separator must
                        // already be part of _serverlink.
                        _link = parent._main._serverlink + "Api2/GetRideDetails";
                        _mapjson = new Map();
                        _mapjson.Initialize();
                        // Body fields: API token, short domain, ride enigma, client phone and app
                        // GUID, all read from main's globals.
                        _mapjson.Put((Object) ("apiToken"), (Object) (parent._main._apitoken));
                        _mapjson.Put((Object) ("domainShort"), (Object) (parent._main._domainshort));
                        _mapjson.Put((Object) ("rideEnigma"), (Object) (_enigma));
                        _mapjson.Put((Object) ("ClientPhone"), (Object) (parent._main._phoneclient));
                        _mapjson.Put((Object) ("DevAppGUID"), (Object) (parent._main._appguid));
                        _j = new httpjob();
                        _j._initialize(ba, "GetRideDetails", parent);
                        _j._poststring(_link, ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _mapjson.getObject())).ToString());
                        // The content type is set on the request that PostString prepared, before
                        // Wait For yields.
                        _j._getrequest().SetContentType("application/json");
                        Common.WaitFor("jobdone", ba, this, (Object) (_j));
                        this.state = 29;
                        return;

                    case 29:
                        state = 1;
                        _j = (httpjob) result[0];
                        break;

                    case 1:
                        state = 25;
                        // A failed request skips parsing and goes to state 25, the "not yet
                        // reviewed" path.
                        if (_j._success) {
                            state = 3;
                        }
                        break;

                    case 3:
                        state = 4;
                        _s = _j._getstring();
                        parent.__c.LogImpl("553542935", _s, Colors.Red);
                        _jsondata = new Map();
                        break;

                    case 4:
                        state = 24;
                        // The body is parsed here only to test for a "data" key; state 6 parses it
                        // again to read that key.
                        if (((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _s)).ToMap().Get("data") != null) {
                            state = 6;
                        }
                        break;

                    case 6:
                        state = 7;
                        // "data" has to be a JSON object, because its value is cast to
                        // java.util.Map and wrapped.
                        _jsondata = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _s)).ToMap().Get("data")));
                        break;

                    case 7:
                        state = 23;
                        // A missing or null "review" key passes through states 23 and 24 to the
                        // not-reviewed path.
                        if (_jsondata.Get((Object) ("review")) != null) {
                            state = 9;
                        }
                        break;

                    case 9:
                        state = 10;
                        _review = new Map();
                        _review = (Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _jsondata.Get((Object) ("review"))));
                        _rating = (int) (0);
                        _reviewtext = "";
                        break;

                    case 10:
                        state = 22;
                        if (_review != null) {
                            state = 12;
                        }
                        break;

                    case 12:
                        state = 13;
                        break;

                    case 13:
                        state = 16;
                        if (_review.Get((Object) ("rating")) != null) {
                            state = 15;
                        }
                        break;

                    case 15:
                        state = 16;
                        // The rating is taken as a number and cut to an int, so 4.0 becomes 4;
                        // _starstate then shows it and the stars are disabled so it cannot be
                        // changed.
                        _rating = (int) (BA.ObjectToNumber(_review.Get((Object) ("rating"))));
                        parent._starstate(_rating);
                        parent._start1.setEnabled(parent.__c.False);
                        parent._start2.setEnabled(parent.__c.False);
                        parent._start3.setEnabled(parent.__c.False);
                        parent._start4.setEnabled(parent.__c.False);
                        parent._start5.setEnabled(parent.__c.False);
                        break;

                    case 16:
                        state = 21;
                        // A review without text empties the comment field, so text left over from
                        // another ride is not shown.
                        if (_review.Get((Object) ("text")) != null) {
                            state = 18;
                        } else {
                            state = 20;
                        }
                        break;

                    case 18:
                        state = 21;
                        _reviewtext = BA.ObjectToString(_review.Get((Object) ("text")));
                        parent._edtcomment.setText(BA.ObjectToCharSequence(_reviewtext));
                        break;

                    case 20:
                        state = 21;
                        parent._edtcomment.setText(BA.ObjectToCharSequence(""));
                        break;

                    case 21:
                        state = 22;
                        // Any review object marks the ride as evaluated, even one without a rating
                        // or text, and the send panel is hidden and disabled.
                        parent._alreadysent = parent.__c.True;
                        parent._pnlsendqualific.setVisible(parent.__c.False);
                        parent._pnlsendqualific.setEnabled(parent.__c.False);
                        parent._lblreviewtext.setText(BA.ObjectToCharSequence(parent._loc._localize("This ride has already been evaluated. Thank you.")));
                        // Releases the job and returns True, so states 22 to 28 never run on this
                        // path.
                        _j._release();
                        Common.ReturnFromResumableSub(this, parent.__c.True);
                        return;

                    case 22:
                        state = 23;
                        break;

                    case 23:
                        state = 24;
                        break;

                    case 24:
                        state = 25;
                        // Logs the data map; when the body had no "data" key, this is the empty
                        // Map made in state 3.
                        parent.__c.LogImpl("553542988", BA.ObjectToString(_jsondata), Colors.Red);
                        break;

                    case 25:
                        state = 28;
                        // Every path that reaches here has _alreadysent false, because it is reset
                        // in state 0 and set true only in state 21, which returns.
                        if (parent._alreadysent == parent.__c.False) {
                            state = 27;
                        }
                        break;

                    case 27:
                        state = 28;
                        parent._edtcomment.setText(BA.ObjectToCharSequence(""));
                        parent._pnlsendqualific.setVisible(parent.__c.True);
                        parent._pnlsendqualific.setEnabled(parent.__c.True);
                        // _starstate(0) clears all five stars and sets _qualificstart to "0".
                        parent._starstate((int) (0));
                        // Re-enables the stars, undoing the lock that state 15 applies to an
                        // already reviewed ride.
                        parent._start1.setEnabled(parent.__c.True);
                        parent._start2.setEnabled(parent.__c.True);
                        parent._start3.setEnabled(parent.__c.True);
                        parent._start4.setEnabled(parent.__c.True);
                        parent._start5.setEnabled(parent.__c.True);
                        parent._lblreviewtext.setText(BA.ObjectToCharSequence(parent._loc._localize("Your feedback is important.")));
                        break;

                    case 28:
                        state = -1;
                        // Releases the job and returns False: no existing review was found.
                        _j._release();
                        Common.ReturnFromResumableSub(this, parent.__c.False);
                        return;
                }
            }
        }
    }

    /**
     * Starts the review upload. Its first resume builds and posts the body at once, and the
     * wrapper later carries the job's success flag.
     */
    public Common.ResumableSubWrapper _sendreview() throws Exception {
        ResumableSub_SendReview rsub = new ResumableSub_SendReview(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * State 0 builds and posts the body, state 7 receives the finished job, and states 3 or 5 log
     * the reply or the error before state 6 releases the job and returns its success flag.
     */
    public static class ResumableSub_SendReview extends BA.ResumableSub {
        public ResumableSub_SendReview(qualificationpage parent) {
            this.parent = parent;
        }

        qualificationpage parent;
        String _link = "";
        Map _data = null;
        httpjob _j = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        this.state = 1;
                        _link = parent._main._serverlink + "Api2/ClientRideReview";
                        _data = new Map();
                        // Alternating keys and values. Rating is the string _qualificstart, such
                        // as "4", RideId comes from main._ridereviewid, and Text is read from the
                        // edit field, not from the comment label.
                        _data = Common.createMap(new Object[] {"DomainShort", parent._main._domainshort, "RideId", parent._main._ridereviewid, "Rating", parent._qualificstart, "Text", parent._edtcomment.getText()});
                        // Logs the same JSON text that is posted on the next lines.
                        parent.__c.LogImpl("553608453", ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _data.getObject())).ToString(), 0);
                        _j = new httpjob();
                        _j._initialize(ba, "SendJson", parent);
                        _j._poststring(_link, ((JSONParser.JSONConverter) AbsObjectWrapper.ConvertToWrapper(new JSONParser.JSONConverter(), _data.getObject())).ToString());
                        _j._getrequest().SetContentType("application/json");
                        Common.WaitFor("jobdone", ba, this, (Object) (_j));
                        this.state = 7;
                        return;

                    case 7:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        break;

                    case 1:
                        this.state = 6;
                        // Either branch leads to state 6, so the job is released whatever the
                        // outcome.
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;

                    case 3:
                        this.state = 6;
                        parent.__c.LogImpl("553608460", _j._getstring(), Colors.Blue);
                        break;

                    case 5:
                        this.state = 6;
                        parent.__c.LogImpl("553608462", "Error: " + _j._errormessage, 0);
                        break;

                    case 6:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _j._success);
                        return;
                }
            }
        }
    }

    /**
     * Copies a file into an in-memory stream, cuts any directory part from its name, then waits
     * for a job named "file". On success it logs the reply and deletes the file; an exception in
     * the guarded states is logged instead.
     */
    public Common.ResumableSubWrapper _upobjetos(String _dir, String _namefile) throws Exception {
        ResumableSub_UpObjetos rsub = new ResumableSub_UpObjetos(this, _dir, _namefile);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * catchState 15 covers states 3 to 13, so an exception there jumps to state 15, which logs it,
     * and state 16 then returns the job's success flag.
     */
    public static class ResumableSub_UpObjetos extends BA.ResumableSub {
        public ResumableSub_UpObjetos(qualificationpage parent, String _dir, String _namefile) {
            this.parent = parent;
            this._dir = _dir;
            this._namefile = _namefile;
        }

        qualificationpage parent;
        String _dir;
        String _namefile;
        File.OutputStreamWrapper _out = null;
        File.InputStreamWrapper _in = null;
        int _lastslash = 0;
        StringUtils _su = null;
        httpjob _j = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // When an exception escapes the switch and catchState is not 0, the loop jumps to
                // catchState and stores the exception for LastException; with catchState 0 it is
                // rethrown.
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;

                            case 0:
                                this.state = 1;
                                break;

                            case 1:
                                // The final state 16 is assigned and then immediately replaced by
                                // 3, and catchState guards the steps that follow.
                                this.state = 16;
                                this.catchState = 15;
                                this.state = 3;
                                break;

                            case 3:
                                this.state = 4;
                                this.catchState = 15;
                                parent.__c.LogImpl("554460418", "PhotoFileName: " + _namefile, 0);
                                _out = new File.OutputStreamWrapper();
                                // The in-memory output starts with size 0 and grows as Copy2
                                // writes the file's bytes into it.
                                _out.InitializeToBytesArray(0);
                                _in = new File.InputStreamWrapper();
                                _in = Common.File.OpenInput(_dir, _namefile);
                                Common.File.Copy2((java.io.InputStream) (_in.getObject()), (java.io.OutputStream) (_out.getObject()));
                                // Example: "photos/a.jpg" gives 6, and state 6 keeps "a.jpg"; a
                                // name without a slash gives -1 and is kept as it is.
                                _lastslash = _namefile.lastIndexOf("/");
                                break;

                            case 4:
                                this.state = 7;
                                if (_lastslash > -1) {
                                    this.state = 6;
                                }
                                break;

                            case 6:
                                this.state = 7;
                                _namefile = _namefile.substring((int) (_lastslash + 1));
                                break;

                            case 7:
                                this.state = 8;
                                _su = new StringUtils();
                                _j = new httpjob();
                                _j._initialize(ba, "file", parent);
                                // The job's success flag decides the next branch: success logs the
                                // reply and deletes the file, failure logs the error.
                                Common.WaitFor("jobdone", ba, this, (Object) (_j));
                                this.state = 17;
                                return;

                            case 17:
                                this.state = 8;
                                _j = (httpjob) result[0];
                                break;

                            case 8:
                                this.state = 13;
                                if (_j._success) {
                                    this.state = 10;
                                } else {
                                    this.state = 12;
                                }
                                break;

                            case 10:
                                this.state = 13;
                                parent.__c.LogImpl("554460434", "Success: " + _j._getstring(), 0);
                                // The local file is deleted only after a successful job.
                                Common.File.Delete(_dir, _namefile);
                                break;

                            case 12:
                                this.state = 13;
                                parent.__c.LogImpl("554460437", "Error: " + _j._errormessage, 0);
                                break;

                            case 13:
                                this.state = 16;
                                _j._release();
                                break;

                            case 15:
                                this.state = 16;
                                // Set back to 0 so that an exception in a later state is rethrown
                                // instead of looping back here.
                                this.catchState = 0;
                                parent.__c.LogImpl("554460441", BA.ObjectToString(Common.LastException(ba)), 0);
                                break;

                            case 16:
                                this.state = -1;
                                this.catchState = 0;
                                // _j is still null when the file could not be read
                                Common.ReturnFromResumableSub(this, _j != null && _j._success);
                                return;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no guarded block is active.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Only B4XPAGE_CREATED is dispatched here directly; any other name returns SubNotFound and is
     * left to the runtime's other lookup.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender first so that code run by this call can read it through the BA's
        // sender holder.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
