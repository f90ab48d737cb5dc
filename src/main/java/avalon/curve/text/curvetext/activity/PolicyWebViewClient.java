/*
 * WebView client that closes the policy activity's progress dialog when a page finishes, and shows
 * each load error's description in a short toast.
 */
package avalon.curve.text.curvetext.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PolicyWebViewClient extends WebViewClient {
    final CurvePrivacyPolicyActivity activity;
    private final Activity context;

    PolicyWebViewClient(CurvePrivacyPolicyActivity curvePrivacyPolicyActivity, Activity context) {
        this.activity = curvePrivacyPolicyActivity;
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.activity.progressDialog.dismiss();
        super.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The dialog is not dismissed here; only onPageFinished closes it.
        Toast.makeText(this.context, description, Toast.LENGTH_SHORT).show();
    }
}
