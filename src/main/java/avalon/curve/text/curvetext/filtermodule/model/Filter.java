/*
 * Data model for one filter, whose name and id Gson reads from the JSON keys "FilterName" and
 * "FilterId"; the thumbnail, source and selected flag are set later in code. FilterAdapter reads
 * the name, thumbnail and selected flag to draw a row.
 */
package avalon.curve.text.curvetext.filtermodule.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

public class Filter {

    public String getName() {
        return name;
    }

    @SerializedName("FilterName")
    private String name;

    private Bitmap thumbnail;

    @SerializedName("FilterId")
    private String id;

    private String source;

    private boolean selected = false;

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public boolean isSelected() {
        return selected;
    }
}
