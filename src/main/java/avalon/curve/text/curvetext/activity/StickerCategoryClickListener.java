/*
 * Forwards a category tap's position to loadCategoryItems on the activity, reached through the
 * LoadStickersTask that created this listener.
 */
package avalon.curve.text.curvetext.activity;

import android.view.View;

import avalon.curve.text.curvetext.util.ItemClickCallback;

class StickerCategoryClickListener implements ItemClickCallback {
    final LoadStickersTask task;

    StickerCategoryClickListener(LoadStickersTask loadStickersTask) {
        this.task = loadStickersTask;
    }

    @Override
    public void onItemClick(View view, int i) {
        this.task.activity.loadCategoryItems(i);
    }
}
