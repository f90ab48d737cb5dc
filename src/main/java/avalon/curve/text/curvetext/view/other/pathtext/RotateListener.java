/*
 * Feeds rotate-gesture steps into a TextPathView by subtracting each reported rotation from its
 * rotation field. The view's locked flag is returned as the handled result.
 */
package avalon.curve.text.curvetext.view.other.pathtext;

import avalon.curve.text.curvetext.gesture.RotateGestureDetector;
import avalon.curve.text.curvetext.gesture.SimpleRotateGestureListener;

class RotateListener extends
		SimpleRotateGestureListener {
	final TextPathView view;

	RotateListener(TextPathView textPathView) {
		this.view = textPathView;
	}

	public boolean onRotate(RotateGestureDetector detector) {
		this.view.rotation -= detector.getRotation();
		return this.view.locked;
	}
}
