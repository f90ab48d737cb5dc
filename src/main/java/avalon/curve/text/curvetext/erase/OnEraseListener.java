/*
 * Implemented by the hosting activity to receive the checked erase positions on confirm.
 */
package avalon.curve.text.curvetext.erase;

import java.util.ArrayList;

public interface OnEraseListener {
    void onErase(ArrayList selected);
}
