/*
 * Stand-in for the support library's FragmentActivity, which no registry serves as a jar: only
 * named by the image loading library, which the app hands framework activities.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
