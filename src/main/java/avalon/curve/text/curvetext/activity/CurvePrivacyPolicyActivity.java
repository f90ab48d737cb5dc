/*
 * Shows the privacy policy in a WebView, with a cancellable "Please wait..." dialog shown while
 * loading starts. When ConnectivityChecker reports the device online it loads the remote page;
 * otherwise it loads the bundled Privacypolicy.html asset and shows a connect-to-internet toast.
 * Both the back button listener and PolicyWebViewClient receive this activity.
 */
package avalon.curve.text.curvetext.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import avalon.curve.text.curvetext.R;

public class CurvePrivacyPolicyActivity extends Activity {
    ImageView backButton;
    ProgressDialog progressDialog;
    WebView webView;

    public void onBackPressed() {
        // Result 0, Activity.RESULT_CANCELED, is set before super finishes so the caller receives
        // it.
        setResult(0);
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curveactivity_privacy_policy);
        this.progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(true);
        this.progressDialog.setCanceledOnTouchOutside(true);
        this.backButton = (ImageView) findViewById(R.id.fback);
        this.webView = (WebView) findViewById(R.id.webView1);
        this.backButton.setOnClickListener(new BackClickListener(this));
        // JavaScript is enabled for whichever page gets loaded, remote or bundled.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new PolicyWebViewClient(this, this));
        if (ConnectivityChecker.getInstance(getApplicationContext()).isOnline(getApplicationContext())) {
            this.progressDialog.show();
            try {
                this.webView.loadUrl("http://policy.example/2018/02/privacy-policy.html");
                // Returning here keeps the offline asset load and the toast below from running.
                return;
            } catch (Exception e) {
                this.progressDialog.dismiss();
                return;
            }
        }
        // Offline path: the dialog is shown again for the local asset load, and the toast follows
        // even if loading threw.
        this.progressDialog.show();
        try {
            this.webView.loadUrl("file:///android_asset/Privacypolicy.html");
        } catch (Exception e) {
            this.progressDialog.dismiss();
        }
        Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
    }
}
