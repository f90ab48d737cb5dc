/*
 * Receives the tapped row's view and its position in the RecyclerView.
 */
package avalon.curve.text.curvetext.util;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(View view, int position);
}
