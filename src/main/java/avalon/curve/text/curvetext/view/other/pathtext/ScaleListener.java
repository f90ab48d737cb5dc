/*
 * Multiplies a TextPathView's scale by each pinch factor, clamps it to 0.1–3.0 and redraws; for
 * example, 2.5 × 1.5 gives 3.0.
 */
package avalon.curve.text.curvetext.view.other.pathtext;

import android.view.ScaleGestureDetector;

class ScaleListener extends
		ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TextPathView view;

	ScaleListener(TextPathView textPathView) {
		this.view = textPathView;
	}

	public boolean onScale(
			ScaleGestureDetector detector) {
		this.view.scale *= detector.getScaleFactor();
		this.view.scale = Math.max(0.1F,
				Math.min(this.view.scale, 3.0F));
		this.view.invalidate();
		return this.view.locked;
	}
}
