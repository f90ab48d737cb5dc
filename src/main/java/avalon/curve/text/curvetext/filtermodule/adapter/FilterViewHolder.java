/*
 * Holds one filter row's title and thumbnail views, found once when the row is created so
 * FilterAdapter.bindFilter can fill them on every rebind without looking them up again.
 */
package avalon.curve.text.curvetext.filtermodule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import avalon.curve.text.curvetext.R;

public class FilterViewHolder extends RecyclerView.ViewHolder {
    final FilterAdapter adapter;
    public TextView titleView;
    public ImageView backgroundView;

    public FilterViewHolder(FilterAdapter adapterVar, View itemView) {
        super(itemView);
        this.adapter = adapterVar;
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        backgroundView = (ImageView) itemView.findViewById(R.id.imgv_background);
    }
}
