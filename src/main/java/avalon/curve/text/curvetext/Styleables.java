package avalon.curve.text.curvetext;

/**
 * The styleables that custom views read from their layouts.
 */
public final class Styleables {
    /**
     * TypefaceTextView: its first attribute, typefaceAsset, is the asset path of a typeface.
     */
    public static final int[] TypefaceTextView = R.styleable.TypefaceTextView;
}
