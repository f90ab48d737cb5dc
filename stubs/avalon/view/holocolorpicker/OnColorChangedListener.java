// Stand-in for the colour picker library: told the colour each time a finger changes it.
package avalon.view.holocolorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
