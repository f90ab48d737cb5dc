/*
 * Shows a splash layout and, after 2.5 seconds, runs a SplashDelayRunnable posted on a Handler. On
 * API 23 and above it first asks for write, read and camera permissions together, with request
 * code 201. The delay starts only if all three are already held or are granted in the reply;
 * otherwise a toast appears and the screen closes. Back and onDestroy remove any pending runnable.
 */
package avalon.curve.text.curvetext.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import avalon.curve.text.curvetext.R;

public class CurveSplashScreenActivity extends AppCompatActivity {
	Handler handler;
	Runnable navigateRunnable;

	public void startDelayedNavigation() {
		// The runnable is kept in a field so that onBackPressed and onDestroy can cancel this
		// exact post.
		handler.postDelayed(navigateRunnable, 2500);
	}

	/**
	 * Returns true when navigation may start now. Below API 23 it always returns true, because
	 * permissions are granted at install time. Otherwise any missing permission triggers the
	 * request and a false result, and the answer arrives later in onRequestPermissionsResult.
	 */
	@SuppressLint("InlinedApi")
	boolean checkPermissions() {
		boolean status = true;
		boolean write, read, camera;
		write = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
		read = ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
		camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;

		if (Build.VERSION.SDK_INT >= 23) {
			if (write || read || camera) {
				status = false;
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA }, 201);
			}
		}

		return status;
	}

	

	@Override
	public void onBackPressed() {
		try {
			// Cancels the pending navigation so the next screen doesn't open after the user has
			// left.
			handler.removeCallbacks(navigateRunnable);
		} catch (Exception e) {
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.curvemainsplash_screen);
		handler = new Handler();
		navigateRunnable = new SplashDelayRunnable(this);

		if (checkPermissions()) {
			startDelayedNavigation();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A screen that goes, as on a rotation, drops its pending navigation.
		handler.removeCallbacks(navigateRunnable);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
		switch (requestCode) {
		case 201:
			// Indices follow the request order in checkPermissions: write, read, camera.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED
					&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {
				startDelayedNavigation();
			} else {
				android.widget.Toast.makeText(CurveSplashScreenActivity.this, "Premission not granted",
						android.widget.Toast.LENGTH_SHORT).show();
				finish();
			}
			break;
		}
	}

}
