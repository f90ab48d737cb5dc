package avalon.curve.text.curvetext.util;

import avalon.curve.text.curvetext.R;

public class Constants {
    /**
     * Names of the fonts in assets/fonts; item 1 is the default font.
     */
    public static final String[] FONT_ITEMS = {"DejaVuSerif", "STREETSCRIPTREDUX", "DejaVuSansMono"};
    public static final String[] FONT_NAMES = FONT_ITEMS;

    /**
     * Glow choices and the alpha of the white glow each gives; item 0 is the full glow the views
     * start with.
     */
    public static final String[] GLOW_ITEMS = {"Glow 100%", "Glow 75%", "Glow 50%", "Glow 25%", "No glow"};
    public static final Integer[] ALPHA_VALUES = {255, 191, 128, 64, 0};

    /**
     * In TextPathView's shape order.
     */
    public static final Integer[] SHAPE_ITEMS = {R.drawable.shape_oval, R.drawable.shape_square,
            R.drawable.shape_star, R.drawable.shape_hexagon, R.drawable.shape_pentagon,
            R.drawable.shape_triangle, R.drawable.shape_flower, R.drawable.shape_heart};
}
