/*
 * Handles a tap in the gallery grid. It stores the tapped position on the activity, then opens
 * CurveImage_Activity with that cell's path as the imageID extra and request code 101.
 */
package avalon.curve.text.curvetext.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import avalon.curve.text.curvetext.R;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final LoadImagesTask task;

    ImageItemClickListener(LoadImagesTask loadImagesTask) {
        this.task = loadImagesTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.task.activity.selectedPosition = position;
        Intent intent = new Intent(this.task.activity.getApplicationContext(), CurveImage_Activity.class);
        intent.putExtra("imageID", this.task.activity.adapter.getPath(position));
        this.task.activity.startActivityForResult(intent, 101);
        // overridePendingTransition must come right after the start call so the slide animations
        // replace the default transition for that launch.
        this.task.activity.overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
    }
}
