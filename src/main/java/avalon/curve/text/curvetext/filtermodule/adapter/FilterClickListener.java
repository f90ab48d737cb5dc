/*
 * Forwards a tap on a filter row to the hosting CurveHomeActivity's onFilterSelected, passing the
 * filter captured when the row was bound.
 */
package avalon.curve.text.curvetext.filtermodule.adapter;

import android.view.View;

import avalon.curve.text.curvetext.activity.CurveHomeActivity;
import avalon.curve.text.curvetext.filtermodule.model.Filter;

class FilterClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    private final Filter filter;

    FilterClickListener(FilterAdapter adapterVar, Filter filter) {
        super();
        this.adapter = adapterVar;
        this.filter = filter;
    }

    /**
     * The cast throws ClassCastException if the adapter was built with another Activity type.
     */
    @Override
    public void onClick(View view) {
        ((CurveHomeActivity) adapter.activity).onFilterSelected(this.filter);
    }
}
