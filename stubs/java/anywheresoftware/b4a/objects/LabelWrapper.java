// Stands in for the B4A runtime's Label wrapper (an Android TextView).
package anywheresoftware.b4a.objects;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	/** A new label raising <eventName>_Click / _LongClick on ba ("" = no events). */
	public void Initialize(BA ba, String eventName) {
		TextView t = new TextView(ctx());
		t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		setObject(t);
		wire(t, ba, eventName);
	}

	public String getText() { return getObject().getText().toString(); }
	public void setText(CharSequence text) { getObject().setText(text); }
	public void setTextColor(int color) { getObject().setTextColor(color); }
	public void setSingleLine(boolean on) { getObject().setSingleLine(on); }
	/**
	 * "NONE" throws in this stub; B4A accepts it.
	 */
	public void setEllipsize(String mode) { getObject().setEllipsize(TextUtils.TruncateAt.valueOf(mode)); }
}
