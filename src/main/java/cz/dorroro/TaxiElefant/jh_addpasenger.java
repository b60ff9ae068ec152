/*
 * Builds a quantity stepper inside a designer-placed base view: a full-width coloured panel with a
 * hint label that, when tapped, turns into an add button, a count label and a remove button.
 * _designercreateview reads the designer properties, creates the child views and stores this
 * instance in the base view's tag, and _sizes lays the children out again on resize according to
 * which of the two states is showing. _counting is the shared count: the add and remove handlers
 * and _setnumber change it, mirror it in _lblnumber and pass it to the callback's _AddSuccess or
 * _DelSuccess sub when that sub exists. Removing the last item plays the reverse animation back to
 * the panel. _initialize has to run before the designer call, because the view creation uses ba.
 */
package cz.dorroro.TaxiElefant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class jh_addpasenger extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub table shared by all instances; the first instance to initialize loads it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Tag the base view had before _designercreateview replaced it with this instance.
     */
    public Object _tag = null;
    /**
     * Coloured bar of the collapsed state; _sizes and _setnumber test its visibility to tell
     * collapsed from expanded.
     */
    public B4XViewWrapper _pnladdtocart = null;
    public B4XViewWrapper _lbltxt = null;
    public B4XViewWrapper _btnadd = null;
    public B4XViewWrapper _btnremove = null;
    /**
     * Shows the count; its text being "0" is what lets _pnl_click add the first item
     * automatically.
     */
    public B4XViewWrapper _lblnumber = null;
    public int _maincolor = 0;
    public int _textcolor = 0;
    public int _textsize = 0;
    public int _hinttextsize = 0;
    public int _hinttextcolor = 0;
    public int _iconssize = 0;
    public String _hinttxt = "";
    /**
     * Upper bound that _setnumber compares against, read from the designer "Max" property or set
     * by _setbuymax.
     */
    public int _buymax = 0;
    public int _counting = 0;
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
     * Builds the BA only once per instance, then resets every field through _class_globals, by
     * reflection in shell mode and through raiseEvent2 otherwise.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "cz.dorroro.TaxiElefant.jh_addpasenger");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", jh_addpasenger.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _tag = new Object();
        _pnladdtocart = new B4XViewWrapper();
        _lbltxt = new B4XViewWrapper();
        _btnadd = new B4XViewWrapper();
        _btnremove = new B4XViewWrapper();
        _lblnumber = new B4XViewWrapper();
        _maincolor = 0;
        _textcolor = 0;
        _textsize = 0;
        _hinttextsize = 0;
        _hinttextcolor = 0;
        _iconssize = 0;
        _hinttxt = "";
        _buymax = 0;
        _counting = 0;
        return "";
    }

    public String _initialize(BA ba, Object Callback, String EventName) throws Exception {
        innerInitialize(ba);
        _meventname = EventName;
        _mcallback = Callback;
        return "";
    }

    /**
     * The properties are read before _create_xviews because view creation uses _maincolor,
     * _iconssize and the text settings. After the tag swap, code that holds the base view can get
     * this instance from its tag.
     */
    public String _designercreateview(Object Base, LabelWrapper Lbl, Map Props) throws Exception {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Base);
        _tag = _mbase.getTag();
        _mbase.setTag(this);
        _fill_variables(Props);
        _create_xviews();
        return "";
    }

    public String _base_resize(double Width, double Height) throws Exception {
        _sizes(Width, Height);
        return "";
    }

    /**
     * Places the add button at the right edge as a square: its side is Height when Width / 2.8
     * exceeds Height, otherwise Width / 2.8, centred vertically. Every other child is positioned
     * relative to that button.
     */
    public String _sizes(double Width, double Height) throws Exception {
        int middle = (int) (Width / 2d);
        double fixWidth = Width / 2.8;
        _btnadd.setWidth((int) fixWidth);
        // Example: Width 280 and Height 50 give fixWidth 100 > 50, so the button is 50 by 50 at
        // left 230 and top 0. Width 100 and Height 60 give about 35.7, so the button is 35 by 35
        // at left 65 and top 12.
        if (fixWidth > Height) {
            _btnadd.SetLayoutAnimated(0, (int) (Width - Height), 0, (int) Height, (int) Height);
        } else {
            _btnadd.SetLayoutAnimated(0, (int) (Width - _btnadd.getWidth()), (int) (Height / 2d - _btnadd.getWidth() / 2d), _btnadd.getWidth(), _btnadd.getWidth());
        }
        // While expanded, the number label is centred on the base and the remove button keeps its
        // left edge. While collapsed, both are stacked under the add button, ready for the
        // slide-out animation.
        if (_pnladdtocart.getVisible() == false) {
            _lblnumber.SetLayoutAnimated(0, (int) (middle - _btnadd.getWidth() / 2d), _btnadd.getTop(), _btnadd.getWidth(), _btnadd.getHeight());
            _btnremove.SetLayoutAnimated(0, _btnremove.getLeft(), _btnadd.getTop(), _btnadd.getWidth(), _btnadd.getHeight());
        } else {
            _lblnumber.SetLayoutAnimated(0, _btnadd.getLeft(), _btnadd.getTop(), _btnadd.getWidth(), _btnadd.getHeight());
            _btnremove.SetLayoutAnimated(0, _btnadd.getLeft(), _btnadd.getTop(), _btnadd.getWidth(), _btnadd.getHeight());
        }
        if (_pnladdtocart.getVisible() == true) {
            // While collapsed, the panel spans the full width at the button's row; otherwise it is
            // shrunk onto the add button, as _pnl_click leaves it.
            _pnladdtocart.SetLayoutAnimated(0, 0, _btnadd.getTop(), (int) Width, _btnadd.getHeight());
        } else {
            _pnladdtocart.SetLayoutAnimated(0, _btnadd.getLeft(), _btnadd.getTop(), _btnadd.getWidth(), _btnadd.getHeight());
        }
        _lbltxt.SetLayoutAnimated(0, 0, 0, (int) Width, (int) Height);
        return "";
    }

    /**
     * Adds the children in an order that sets their stacking: add button, remove button, number
     * label, panel, hint label. The panel therefore covers the buttons and the hint label sits on
     * top of everything.
     */
    public String _create_xviews() throws Exception {
        _mbase.SetColorAndBorder(Colors.Transparent, 0, 0, 0);
        int fixWidth = (int) (_mbase.getWidth() / 2.8);
        _btnadd = _iconlabel("BtnAdd", Colors.White, BA.ObjectToString(Common.Chr(0xE145)), _maincolor, 0);
        _btnadd.setWidth(fixWidth);
        if (fixWidth > _mbase.getHeight())
            _mbase.AddView((View) _btnadd.getObject(), _mbase.getWidth() - _mbase.getHeight(), 0, _mbase.getHeight(), _mbase.getHeight());
        else
            _mbase.AddView((View) _btnadd.getObject(), _mbase.getWidth() - _btnadd.getWidth(), (int) (_mbase.getHeight() / 2d - _btnadd.getWidth() / 2d), _btnadd.getWidth(), _btnadd.getWidth());
        // The button controls stay hidden until the panel is tapped.
        _btnadd.setVisible(false);
        _btnremove = _iconlabel("BtnRemove", _maincolor, BA.ObjectToString(Common.Chr(0xE15B)), Colors.Transparent, Common.DipToCurrent(3));
        _mbase.AddView((View) _btnremove.getObject(), _btnadd.getLeft(), _btnadd.getTop(), _btnadd.getWidth(), _btnadd.getHeight());
        _btnremove.setVisible(false);
        _lblnumber = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _textlabel("", _textcolor, _textsize, BA.NumberToString(0)).getObject());
        _lblnumber.setFont(_xui.CreateDefaultBoldFont(_textsize));
        _mbase.AddView((View) _lblnumber.getObject(), _btnadd.getLeft(), _btnadd.getTop(), _btnadd.getWidth(), _btnadd.getHeight());
        _lblnumber.setVisible(false);
        // Moving the number label to the back and the add button to the front means the add button
        // is what shows where the three views overlap.
        _lblnumber.SendToBack();
        _btnadd.BringToFront();
        _pnladdtocart = _xui.CreatePanel(ba, "Pnl");
        // A corner radius equal to the button height gives the bar fully rounded ends.
        _pnladdtocart.SetColorAndBorder(_maincolor, 0, 0, _btnadd.getHeight());
        _mbase.AddView((View) _pnladdtocart.getObject(), 0, _btnadd.getTop(), _mbase.getWidth(), _btnadd.getHeight());
        // The hint label uses the same "Pnl" event prefix as the panel, so a tap on the hint text
        // also reaches _pnl_click.
        _lbltxt = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _textlabel("Pnl", _hinttextcolor, _hinttextsize, _hinttxt).getObject());
        _mbase.AddView((View) _lbltxt.getObject(), 0, 0, _mbase.getWidth(), _mbase.getHeight());
        _lbltxt.BringToFront();
        return "";
    }

    /**
     * The resumable sub runs at once up to its first Sleep; the remaining steps run later, when
     * each sleep ends.
     */
    public void _pnl_click() throws Exception {
        ResumableSub_Pnl_Click rsub = new ResumableSub_Pnl_Click(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_Pnl_Click extends BA.ResumableSub {
        public ResumableSub_Pnl_Click(cz.dorroro.TaxiElefant.jh_addpasenger parent) {
            this.parent = parent;
        }
        cz.dorroro.TaxiElefant.jh_addpasenger parent;

        /**
         * Runs states 0, 5, 6, 7, 1 (then 3 if the count shows "0"), 4 and -1. Each Sleep returns
         * after the next state has been stored, so the following resume carries on from there.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        // The hint fades out and the add button appears while the panel still
                        // covers it.
                        state = 5;
                        parent._lbltxt.SetVisibleAnimated(200, false);
                        parent._btnadd.setVisible(true);
                        Common.Sleep(ba, this, 100);
                        return;
                    case 1:
                        state = 4;
                        // Only an empty count adds an item on expanding; a count already shown is
                        // kept.
                        if (parent._lblnumber.getText().equals("0")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        parent._btnadd_click();
                        continue;
                    case 4:
                        state = -1;
                        Common.LogImpl("527131932", "pnl_Click", 0);
                        continue;
                    case 5:
                        state = 6;
                        // Shrinks the panel onto the add button over 200 ms and halves its corner
                        // radius, making it a circle the size of the button.
                        parent._pnladdtocart.SetLayoutAnimated(200, parent._btnadd.getLeft(), parent._pnladdtocart.getTop(), parent._btnadd.getWidth(), parent._pnladdtocart.getHeight());
                        parent._pnladdtocart.SetColorAndBorder(parent._maincolor, 0, 0, (int) (parent._btnadd.getHeight() / 2d));
                        Common.Sleep(ba, this, 200);
                        return;
                    case 6:
                        state = 7;
                        // Hiding the panel switches _sizes and _setnumber to their expanded
                        // handling.
                        parent._pnladdtocart.setVisible(false);
                        Common.Sleep(ba, this, 100);
                        return;
                    case 7:
                        state = 1;
                        parent._btnremove.setVisible(true);
                        // The remove button slides to the left edge and the number label to the
                        // centre, both turning one full turn backwards over 400 ms.
                        parent._btnremove.SetLayoutAnimated(400, 0, parent._btnremove.getTop(), parent._btnremove.getWidth(), parent._btnremove.getHeight());
                        parent._lblnumber.setVisible(true);
                        parent._lblnumber.SetLayoutAnimated(400, (int) (parent._mbase.getWidth() / 2d - parent._lblnumber.getWidth() / 2d), parent._lblnumber.getTop(), parent._lblnumber.getWidth(), parent._lblnumber.getHeight());
                        parent._btnremove.SetRotationAnimated(400, -360f);
                        parent._lblnumber.SetRotationAnimated(400, -360f);
                        continue;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns a ResumableSubWrapper so a caller could wait for the collapse; _btnremove_click
     * starts it without waiting.
     */
    public Common.ResumableSubWrapper _animbargasht() throws Exception {
        ResumableSub_AnimBargasht rsub = new ResumableSub_AnimBargasht(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_AnimBargasht extends BA.ResumableSub {
        public ResumableSub_AnimBargasht(cz.dorroro.TaxiElefant.jh_addpasenger parent) {
            this.parent = parent;
        }
        cz.dorroro.TaxiElefant.jh_addpasenger parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // Reverses the expansion: remove button and number label slide back onto
                        // the add button and their rotation is reset to 0.
                        parent._btnremove.SetLayoutAnimated(400, parent._btnadd.getLeft(), parent._btnadd.getTop(), parent._btnadd.getWidth(), parent._btnadd.getHeight());
                        parent._lblnumber.SetLayoutAnimated(400, parent._btnadd.getLeft(), parent._lblnumber.getTop(), parent._lblnumber.getWidth(), parent._lblnumber.getHeight());
                        parent._btnremove.SetRotationAnimated(400, 0f);
                        parent._lblnumber.SetRotationAnimated(400, 0f);
                        // The 650 ms sleep outlasts the 400 ms animations, so the panel only
                        // returns after the slide-back has finished.
                        Common.Sleep(ba, this, 650);
                        return;
                    case 1:
                        state = 2;
                        // The panel reappears at button size and widens to the full base width.
                        parent._pnladdtocart.setVisible(true);
                        parent._pnladdtocart.SetLayoutAnimated(400, 0, parent._pnladdtocart.getTop(), parent._mbase.getWidth(), parent._pnladdtocart.getHeight());
                        Common.Sleep(ba, this, 450);
                        return;
                    case 2:
                        state = -1;
                        // The hint fades back in and the three controls are hidden. The number
                        // label keeps its last text, "0" after a removal, which is the text
                        // _pnl_click checks.
                        parent._lbltxt.SetVisibleAnimated(300, true);
                        parent._btnadd.setVisible(false);
                        parent._btnremove.setVisible(false);
                        parent._lblnumber.setVisible(false);
                        Common.ReturnFromResumableSub(this, "");
                        return;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Example: at 2, the label becomes "3" and _AddSuccess receives 3. SubExists with 1 requires
     * the callback's sub to take exactly one argument.
     */
    public String _btnadd_click() throws Exception {
        _counting += 1;
        _lblnumber.setText(BA.ObjectToCharSequence(_counting));
        if (_xui.SubExists(ba, _mcallback, _meventname + "_AddSuccess", 1)) {
            Common.CallSubNew2(ba, _mcallback, _meventname + "_AddSuccess", _counting);
        }
        return "";
    }

    public String _btnremove_click() throws Exception {
        // The button stays on screen for about a second while the control collapses, so a second
        // tap at 0 is ignored.
        if (_counting == 0) {
            return "";
        }
        // At 1 the collapse starts first but runs on its own, so the count drops to 0 and
        // _DelSuccess receives 0 while the views are still animating.
        if (_counting == 1) {
            _animbargasht();
        }
        _counting -= 1;
        _lblnumber.setText(BA.ObjectToCharSequence(_counting));
        if (_xui.SubExists(ba, _mcallback, _meventname + "_DelSuccess", 1)) {
            Common.CallSubNew2(ba, _mcallback, _meventname + "_DelSuccess", _counting);
        }
        return "";
    }

    /**
     * Builds a round icon label: the text is a glyph in the Material Icons font at _iconssize, the
     * border is Borde wide in _maincolor, and the 100 dip corner radius rounds it.
     */
    public B4XViewWrapper _iconlabel(String EventName, int TextColor, String Txt, int BackColor, int Borde) throws Exception {
        B4XViewWrapper lbl_icon = new B4XViewWrapper();
        lbl_icon = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createlabel(EventName).getObject());
        lbl_icon.setTextColor(TextColor);
        lbl_icon.setFont(_xui.CreateMaterialIcons(_iconssize));
        lbl_icon.setText(BA.ObjectToCharSequence(Txt));
        lbl_icon.SetTextAlignment("CENTER", "CENTER");
        lbl_icon.SetColorAndBorder(BackColor, Borde, _maincolor, Common.DipToCurrent(100));
        return lbl_icon;
    }

    /**
     * Gives callers the collapsed-state panel as a native PanelWrapper, for example to add their
     * own views to it.
     */
    public PanelWrapper _getnativepanel() throws Exception {
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnladdtocart.getObject());
    }

    /**
     * Styles a centred label through the cross-platform wrapper and hands it back as a
     * LabelWrapper, which callers then wrap again as needed.
     */
    public LabelWrapper _textlabel(String EventName, int TextColor, int TextSize, String Txt) throws Exception {
        B4XViewWrapper lbl_text = new B4XViewWrapper();
        lbl_text = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _createlabel(EventName).getObject());
        lbl_text.setTextColor(TextColor);
        lbl_text.setTextSize(TextSize);
        lbl_text.setText(BA.ObjectToCharSequence(Txt));
        lbl_text.SetTextAlignment("CENTER", "CENTER");
        return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) lbl_text.getObject());
    }

    /**
     * The label is single-line and cut with an ellipsis at the end, so long hint text never wraps
     * into a second line.
     */
    public LabelWrapper _createlabel(String EventName) throws Exception {
        LabelWrapper label = new LabelWrapper();
        label.Initialize(ba, EventName);
        label.setSingleLine(true);
        label.setEllipsize("END");
        return label;
    }

    /**
     * The main colour comes from the main page's _maincolor, not from the props. The other values
     * are read from the designer keys TextColor, TextSize, HintTextSize, HintTextColor, IconsSize,
     * HintTxt and Max.
     */
    public String _fill_variables(Map props) throws Exception {
        _maincolor = b4xpages._mainpage(ba)._maincolor;
        _textcolor = _xui.PaintOrColorToColor(props.Get("TextColor"));
        _textsize = (int) BA.ObjectToNumber(props.Get("TextSize"));
        _hinttextsize = (int) BA.ObjectToNumber(props.Get("HintTextSize"));
        _hinttextcolor = _xui.PaintOrColorToColor(props.Get("HintTextColor"));
        _iconssize = (int) BA.ObjectToNumber(props.Get("IconsSize"));
        _hinttxt = BA.ObjectToString(props.Get("HintTxt"));
        _buymax = (int) BA.ObjectToNumber(props.Get("Max"));
        return "";
    }

    /**
     * Values above _buymax are only logged, and the state stays unchanged.
     */
    public String _setnumber(int Number) throws Exception {
        if (Number > _buymax) {
            Common.LogImpl("527394050", "Por favor aumente la variable (SetNumMAX)", 0);
            return "";
        }
        _counting = Number;
        // Example: setting 3 while collapsed stores 2 and starts the expansion. When it finishes,
        // the label still reads "0", so _btnadd_click raises the count to 3 and reports 3. While
        // expanded, the value is shown and reported at once.
        if (_pnladdtocart.getVisible() == true) {
            // the panel click adds one again
            _counting -= 1;
            _pnl_click();
        } else {
            _lblnumber.setText(BA.ObjectToCharSequence(_counting));
            if (_xui.SubExists(ba, _mcallback, _meventname + "_AddSuccess", 1)) {
                Common.CallSubNew2(ba, _mcallback, _meventname + "_AddSuccess", _counting);
            }
        }
        return "";
    }

    public int _getnumber() throws Exception {
        return _counting;
    }

    public String _setbuymax(int MaxNumber) throws Exception {
        _buymax = MaxNumber;
        return "";
    }

    /**
     * Applies the new colour in the same styles _create_xviews used: filled add button and panel,
     * and a remove button with a transparent fill and a 3 dip border and text in the main colour.
     */
    public String _setmaincolor(int MainColor) throws Exception {
        _maincolor = MainColor;
        _btnadd.setColor(_maincolor);
        _btnremove.SetColorAndBorder(Colors.Transparent, Common.DipToCurrent(3), _maincolor, Common.DipToCurrent(100));
        _btnremove.setTextColor(_maincolor);
        _pnladdtocart.setColor(_maincolor);
        return "";
    }

    /**
     * The size is the font size of the icon glyphs on both buttons; it does not change the
     * buttons' layout size.
     */
    public String _seticonssize(int Iconssize) throws Exception {
        _iconssize = Iconssize;
        _btnadd.setTextSize(_iconssize);
        _btnremove.setTextSize(_iconssize);
        return "";
    }

    /**
     * Changes the hint text only; its size and colour are set separately.
     */
    public String _sethinttext(String HintText) throws Exception {
        _hinttxt = HintText;
        _lbltxt.setText(BA.ObjectToCharSequence(_hinttxt));
        return "";
    }

    public String _gethinttext() throws Exception {
        return _hinttxt;
    }

    public String _sethintsize(int Textsize) throws Exception {
        _hinttextsize = Textsize;
        _lbltxt.setTextSize(_hinttextsize);
        return "";
    }

    public String _sethintcolor(int TextColor) throws Exception {
        _hinttextcolor = TextColor;
        _lbltxt.setTextColor(_hinttextcolor);
        return "";
    }

    /**
     * Only the count label uses this size, which also sets its bold default font when the views
     * are created.
     */
    public String _setnumbersize(int TextSize) throws Exception {
        _textsize = TextSize;
        _lblnumber.setTextSize(_textsize);
        return "";
    }

    public String _setnumbercolor(int TextColor) throws Exception {
        _textcolor = TextColor;
        _lblnumber.setTextColor(_textcolor);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
