/*
 * Holds a sticker's alpha, colour, index and text; the class offers setters only, each storing its
 * argument unchanged.
 */
package avalon.curve.text.curvetext.sticker;

public class StickerStyle {
    private float alpha;
    private int color;
    private int index;
    private String text;

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
