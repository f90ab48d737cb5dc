/*
 * Click handler for the share list. It reads the tapped position and, only if the activity holds
 * an image Uri, passes the activity and that Uri to the matching share method on its helper.
 */
package avalon.curve.text.curvetext.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps list positions 0 to 5 onto six share targets of the helper, in order from shareToFacebook
 * to shareToOtherApps.
 */
class ShareOptionClickListener implements AdapterView.OnItemClickListener {
    /**
     * imageUri and helper are read from the activity at click time, so a Uri set after this
     * listener is attached is still used.
     */
    final CurveShareActivity activity;

    ShareOptionClickListener(CurveShareActivity curveShareActivity) {
        this.activity = curveShareActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions above 5 match no case, so any extra row in the list does nothing when tapped.
        switch (position) {
            case 0:
                // Every case checks imageUri first; with a null Uri the tap is dropped with no
                // message to the user.
                if (this.activity.imageUri != null) {
                    this.activity.helper.shareToFacebook(this.activity, this.activity.imageUri);
                    break;
                }
                break;
            case 1:
                if (this.activity.imageUri != null) {
                    this.activity.helper.shareToTwitter(this.activity, this.activity.imageUri);
                    break;
                }
                break;
            case 2:
                if (this.activity.imageUri != null) {
                    this.activity.helper.shareToInstagram(this.activity, this.activity.imageUri);
                    break;
                }
                break;
            case 3:
                if (this.activity.imageUri != null) {
                    this.activity.helper.shareToPinterest(this.activity, this.activity.imageUri);
                    break;
                }
                break;
            case 4:
                if (this.activity.imageUri != null) {
                    this.activity.helper.shareByMail(this.activity, this.activity.imageUri);
                    break;
                }
                break;
            case 5:
                if (this.activity.imageUri != null) {
                    this.activity.helper.shareToOtherApps(this.activity, this.activity.imageUri);
                    break;
                }
                break;
        }
    }
}
