// Stands in for the Lottie animation view wrapper: shows a real LottieDrawable in a plain ImageView.
package de.donmanfred;

import android.widget.ImageView;
import anywheresoftware.b4a.AbsObjectWrapper;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public class LottieAnimationViewwrapper extends AbsObjectWrapper<ImageView> {
	private LottieDrawable drawable() {
		ImageView v = getObject();
		if (v.getDrawable() instanceof LottieDrawable) return (LottieDrawable) v.getDrawable();
		LottieDrawable d = new LottieDrawable();
		v.setImageDrawable(d);
		return d;
	}

	public void setComposition(LottieComposition c) {
		LottieDrawable d = drawable();
		d.setComposition(c);
		getObject().setImageDrawable(null); // re-set so the view takes the composition's size
		getObject().setImageDrawable(d);
	}

	public void playAnimation() { drawable().playAnimation(); }

	public void setRepeatCount(int n) { drawable().setRepeatCount(n); }
}
