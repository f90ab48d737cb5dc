/*
 * Shows a list of Filter items in a RecyclerView, one row per filter with its name and thumbnail.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to inflateViewHolder
 * and bindFilter. Each bound row gets a FilterClickListener that reports taps to the hosting
 * activity. The list is held by reference, so after the caller changes selection flags, refresh
 * rebinds every row to show them.
 */
package avalon.curve.text.curvetext.filtermodule.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.filtermodule.model.Filter;

import java.util.List;

@SuppressLint("NewApi")
public class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so FilterClickListener can reach the hosting activity, which must be a
     * CurveHomeActivity for clicks to work.
     */
    Activity activity;

    private List<Filter> filters;

    public FilterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.curvefilter_item_view, parent, false);
        return new FilterViewHolder(this, view);
    }

    public void bindFilter(FilterViewHolder holder, int position) {
        Filter filter = filters.get(position);

        // Both branches set the activated state, so a recycled row never keeps the state of the
        // filter it showed before.
        if (filter.isSelected()) {
            holder.backgroundView.setActivated(true);
            holder.titleView.setTextColor(ContextCompat.getColor(activity, R.color.black));
        } else {
            holder.backgroundView.setActivated(false);
            holder.titleView.setTextColor(ContextCompat.getColor(activity, R.color.black));
        }

        holder.titleView.setText(filter.getName());
        holder.backgroundView.setImageBitmap(filter.getThumbnail());
        // A new listener is made on each bind because holders are reused, so the click must carry
        // the filter now at this position.
        holder.backgroundView.setOnClickListener(new FilterClickListener(this, filter));
    }

    public FilterAdapter(Activity activity, List<Filter> filters) {
        super();
        this.activity = activity;
        this.filters = filters;
    }

    /**
     * Binds every row again, after a selection change.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindFilter((FilterViewHolder) viewHolder, i);
    }
}
