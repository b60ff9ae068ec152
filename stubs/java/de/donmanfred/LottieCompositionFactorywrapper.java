// Stands in for the Lottie composition factory wrapper: parses Lottie JSON with the real Lottie package.
package de.donmanfred;

import anywheresoftware.b4a.BA;
import com.airbnb.lottie.LottieCompositionFactory;
import java.util.Locale;

public class LottieCompositionFactorywrapper {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(Locale.ROOT);
	}

	/** Parses in Lottie's background task; raises eventName_onResult(success, composition or error text) on the main looper. */
	public void fromJsonString(String json, String cacheKey) {
		String ev = eventName + "_onresult";
		LottieCompositionFactory.fromJsonString(json, cacheKey)
				.addListener(c -> ba.raiseEventFromDifferentThread(this, ev, true, c))
				.addFailureListener(t -> ba.raiseEventFromDifferentThread(this, ev, false, String.valueOf(t)));
	}
}
