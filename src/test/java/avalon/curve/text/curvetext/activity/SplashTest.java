/*
 * Tests the splash screen as the launcher starts it. It checks the delay before the start screen
 * opens, that the dots animation stops on destroy, and that a denied permission closes the splash.
 * launch() resolves the launcher activity through the package manager, so the test follows the
 * manifest rather than naming the class. Time is advanced on the main looper with idleFor, which
 * runs the delayed work.
 */
package avalon.curve.text.curvetext.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;

import avalon.curve.text.curvetext.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends Screens {

    /** The app as the launcher starts it. */
    private static ActivityController<? extends Activity> launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity matching a MAIN/LAUNCHER intent for this package.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // asSubclass fails unless the resolved class is an Activity.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
                .setup();
    }

    @Test
    public void withThePermissionsTheSplashOpensTheStartScreenAfterItsDelay() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Activity splash = controller.get();
        assertEquals(CurveSplashScreenActivity.class, splash.getClass());
        // Nothing has started at 2400 ms, and the start screen has started at 2500 ms, so the
        // delay falls within that 100 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(CurveStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The dots stop bouncing once the splash is gone.
        DotsProgressBar dots = (DotsProgressBar) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // While the splash lives, the dots' handler holds a pending animator callback. Destroying
        // the activity must remove it.
        assertTrue(dots.handler.hasCallbacks(dots.animator));
        controller.destroy();
        assertFalse(dots.handler.hasCallbacks(dots.animator));
    }

    @Test
    public void aDeniedPermissionClosesTheSplash() throws Exception {
        // Denying CAMERA makes the splash ask for permissions with request code 201.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity splash = launch().get();
        assertEquals(201, shadowOf(splash).getLastRequestedPermission().requestCode);

        // The answer grants the first two permissions and denies the third.
        splash.onRequestPermissionsResult(201, shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Premission not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // Robolectric records a permission request as a started intent with this action. The null
        // that follows shows the start screen was never started, even 3 seconds on.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
