// Stand-in for the colour picker library: one bar for saturation and value; its left half goes
// from white to the pure colour, its right half from the pure colour to black.
package avalon.view.holocolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class SVBar extends ColorBar {
    public SVBar(Context context) {
        super(context);
    }

    public SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int[] colors(float[] hsv, int alpha) {
        return new int[] {Color.WHITE, Color.HSVToColor(new float[] {hsv[0], 1f, 1f}), Color.BLACK};
    }

    @Override
    float positionFor(float[] hsv, int alpha) {
        return hsv[2] < 1f ? 1f - hsv[2] / 2f : hsv[1] / 2f;
    }

    @Override
    int apply(float position, float[] hsv, int alpha) {
        if (position <= 0.5f) {
            hsv[1] = position * 2f;
            hsv[2] = 1f;
        } else {
            hsv[1] = 1f;
            hsv[2] = (1f - position) * 2f;
        }
        return alpha;
    }
}
