/*
 * Builds three sticker categories, each an icon with a title, in doInBackground. Then, on the UI
 * thread, it shows them in a horizontal list with a tap listener that loads the tapped category.
 * The arrays are fields so the background step can hand them to the UI-thread step.
 */
package avalon.curve.text.curvetext.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.adapter.StickerCategoryAdapter;
import avalon.curve.text.curvetext.util.RecyclerItemClickListener;
import avalon.curve.text.curvetext.layout.SquareLayoutManager;

class LoadStickersTask extends AsyncTask<Void, Void, Void> {
    final CurveHomeActivity activity;
    private Context context;
    private int[] icons;
    private String[] titles;

    public LoadStickersTask(CurveHomeActivity curveHomeActivity, Context context) {
        this.activity = curveHomeActivity;
        this.context = context;
    }

    protected Void loadTitles(Void... params) {
        // Index i of icons and titles describes one category, such as ic_free with "Free" at 0, so
        // both arrays must keep the same order and length.
        this.icons = new int[]{R.drawable.ic_free, R.drawable.ic_quotes, R.drawable.ic_fonts};
        this.titles = new String[]{"Free", "Quotes", "Fonts"};
        return null;
    }

    protected void showItems(Void result) {
        super.onPostExecute(result);
        this.activity.stickerCategoryAdapter = new StickerCategoryAdapter(this.context, this.icons, this.titles);
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size,
        // so it can skip relayout.
        this.activity.stickerCategoriesView.setHasFixedSize(true);
        this.activity.stickerCategoriesView.setLayoutManager(new SquareLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.activity.stickerCategoriesView.setAdapter(this.activity.stickerCategoryAdapter);
        // A tap's position goes through RecyclerItemClickListener and StickerCategoryClickListener
        // to loadCategoryItems on the activity.
        this.activity.stickerCategoriesView.addOnItemTouchListener(new RecyclerItemClickListener(this.context, new StickerCategoryClickListener(this)));
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadTitles(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showItems(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
