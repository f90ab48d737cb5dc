// Stand-in for the colour picker library: a bar that sets the alpha, clear (left) to opaque
// (right).
package avalon.view.holocolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class OpacityBar extends ColorBar {
    public OpacityBar(Context context) {
        super(context);
    }

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int[] colors(float[] hsv, int alpha) {
        return new int[] {Color.HSVToColor(0, hsv), Color.HSVToColor(255, hsv)};
    }

    @Override
    float positionFor(float[] hsv, int alpha) {
        return alpha / 255f;
    }

    @Override
    int apply(float position, float[] hsv, int alpha) {
        return Math.round(position * 255);
    }
}
