// Stand-in for the colour picker library: a bar that sets the saturation, grey (left) to pure
// (right).
package avalon.view.holocolorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class SaturationBar extends ColorBar {
    public SaturationBar(Context context) {
        super(context);
    }

    public SaturationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int[] colors(float[] hsv, int alpha) {
        return new int[] {Color.HSVToColor(new float[] {hsv[0], 0f, hsv[2]}),
                Color.HSVToColor(new float[] {hsv[0], 1f, hsv[2]})};
    }

    @Override
    float positionFor(float[] hsv, int alpha) {
        return hsv[1];
    }

    @Override
    int apply(float position, float[] hsv, int alpha) {
        hsv[1] = position;
        return alpha;
    }
}
