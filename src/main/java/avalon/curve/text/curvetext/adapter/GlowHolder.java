/*
 * Caches a glow row's label so a recycled row skips findViewById.
 */
package avalon.curve.text.curvetext.adapter;

import android.widget.TextView;

class GlowHolder {
    TextView label;

    GlowHolder() {
    }
}
