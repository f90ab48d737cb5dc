/*
 * Three sticker categories, each carrying a fixed string key that getValue returns.
 */
package avalon.curve.text.curvetext.sticker;

public enum StickerCategory {
    FREE("sticker_free"),
    QUOTES("sticker_quotes"),
    FONTS("sticker_fonts");

    private String value;

    private StickerCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
