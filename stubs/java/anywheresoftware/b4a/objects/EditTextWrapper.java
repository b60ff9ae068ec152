// Stands in for the B4A runtime's EditText wrapper (an Android EditText).
package anywheresoftware.b4a.objects;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper<EditText> {
	/** A new EditText raising <eventName>_EnterPressed, _FocusChanged(hasFocus), _TextChanged(old, new) on ba. */
	public void Initialize(BA ba, String eventName) {
		EditText e = new EditText(ctx());
		setObject(e);
		wire(e, ba, eventName);
	}

	public String getText() { return getObject().getText().toString(); }
	public void setText(CharSequence text) { getObject().setText(text); }
	public int getInputType() { return getObject().getInputType(); }
	public void setInputType(int type) { getObject().setInputType(type); }
	public void setSingleLine(boolean on) { getObject().setSingleLine(on); }
	public void setPasswordMode(boolean on) { getObject().setTransformationMethod(on ? PasswordTransformationMethod.getInstance() : null); }
}
