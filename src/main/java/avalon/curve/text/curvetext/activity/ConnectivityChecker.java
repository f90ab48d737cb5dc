/*
 * Reports whether the device has an active network that is both available and connected.
 * getInstance stores the given context in a static field and returns the single shared instance,
 * while isOnline queries the system connectivity service through the context passed to it.
 */
package avalon.curve.text.curvetext.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChecker {
	private static ConnectivityChecker instance = new ConnectivityChecker();
	boolean connected = false;
	ConnectivityManager connectivityManager;
	static Context appContext;

	public static ConnectivityChecker getInstance(Context ctx) {
		appContext = ctx;
		return instance;
	}

	public boolean isOnline(Context c) {
		try {
			connectivityManager = (ConnectivityManager) c
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			connected = networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected();

			return connected;


		} catch (Exception e) {
			System.out.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());
		}
		// Reached only after an exception, so it returns the result of the last successful check,
		// or false if no check has succeeded.
		return connected;
	}
}
