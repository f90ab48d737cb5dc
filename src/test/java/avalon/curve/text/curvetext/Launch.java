/*
 * Finds the activity that answers the launcher intent in the app's own package and builds it
 * through Robolectric's create, start and resume. It then moves the main looper's clock 2.5
 * seconds ahead so the splash's delayed work runs. The activity the splash starts is built from
 * that same intent and shown in turn. show prints the visible text of a window and saves a picture
 * of it as a PNG under target.
 */
package avalon.curve.text.curvetext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does, under Robolectric, with the permissions granted, and prints
 * what the splash screen and then the start screen show: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch extends Screens {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first match is taken, and the test fails here if the package declares no launcher
        // activity.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(cls, launcher).setup().get();
        show(splash, "target/launch-splash.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // If the splash started nothing within the 2.5 seconds, this is null and the next line
        // fails the test.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("After 2.5 s the splash opens " + next.getComponent().getClassName());
        Activity start = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        show(start, "target/launch-start.png");
    }

    private static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(root);
        // The decor view already has its laid-out size here, 800 by 1280 pixels on the mdpi screen
        // that Screens sets, and native graphics mode draws real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(png))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture of the window: " + png + ")");
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree; buttons are TextViews, so their labels
        // print too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
