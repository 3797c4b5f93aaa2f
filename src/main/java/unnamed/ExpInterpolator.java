/*
 * Maps animation progress through a curve that rises slowly near 0, then approaches 1
 * exponentially, rescaled so input 1 returns 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExpInterpolator implements Interpolator {
	private static final float SCALE =  8;
	private static final float NORMALIZER = 1.0f / expEase(1.0f);
	private static final float OFFSET = 1.0f - NORMALIZER * expEase(1.0f);
	
	/**
	 * Below scaled 1 this is scaled - (1 - e^-scaled), about scaled²/2; both branches give e^-1 ≈
	 * 0.368 at scaled 1, so the curve is continuous.
	 */
	private static float expEase(float v) {
		float scaled = SCALE * v;
		if (scaled < 1) {
			return scaled - (1 - (float) Math.exp(-scaled));
		} else {
			return (1 - (float) Math.exp(1 - scaled)) * 0.63212055f + 0.36787945f;
		}
	}
	
	@Override
	public float getInterpolation(float input) {
		float v = NORMALIZER * expEase(input);
		// OFFSET is zero up to float rounding, and adding it only to positive values keeps input 0
		// at exactly 0.
		return v > 0 ? v + OFFSET : v;
	}
}
