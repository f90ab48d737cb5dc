/*
 * A TextView that takes a typeface asset path from its XML attributes, loads that font and applies
 * it. Loaded typefaces go into a static map keyed by asset path, so views that name the same path
 * share one Typeface object. The one- and two-argument constructors pass null attributes and style
 * 0 on to the three-argument one. Font loading is skipped in edit mode.
 */
package avalon.curve.text.curvetext.view.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import avalon.curve.text.curvetext.Styleables;

import java.util.HashMap;
import java.util.Map;

public class TypefaceTextView extends TextView {

    /**
     * Shared by every instance and created on first construction; a path that has been seen before
     * skips reloading from assets.
     */
    private static Map<String, Typeface> typefaceCache;

    public TypefaceTextView(final Context context) {
        this(context, null);
    }

    public TypefaceTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypefaceTextView(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);

        if (typefaceCache == null) {
            typefaceCache = new HashMap<String, Typeface>();
        }

        // isInEditMode is true inside a layout preview, so no asset loading happens there.
        if (!isInEditMode()) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.TypefaceTextView);
            if (attributes != null) {
                // first attribute of the styleable: asset path of the typeface
                final String typefaceAssetPath = attributes.getString(0);

                // When the attribute is absent, getString gives null and the view keeps its
                // default typeface.
                if (typefaceAssetPath != null) {
                    Typeface typeface = null;

                    if (typefaceCache.containsKey(typefaceAssetPath)) {
                        typeface = typefaceCache.get(typefaceAssetPath);
                    } else {
                        typeface = Typeface.createFromAsset(context.getAssets(), typefaceAssetPath);
                        typefaceCache.put(typefaceAssetPath, typeface);
                    }
                    setTypeface(typeface);
                }

                // recycle releases the TypedArray after the attribute has been read; it runs only
                // when obtainStyledAttributes returned one.
                attributes.recycle();
            }
        }
    }
}
