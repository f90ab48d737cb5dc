/*
 * Gson wrapper for the JSON array under the key "Filter"; the list starts empty rather than null.
 */
package avalon.curve.text.curvetext.filtermodule.response;

import com.google.gson.annotations.SerializedName;

import avalon.curve.text.curvetext.filtermodule.model.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterList {

    @SerializedName("Filter")
    private List<Filter> filters = new ArrayList<>();

    public List<Filter> getFilters() {
        return filters;
    }
}
