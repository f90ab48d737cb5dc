package avalon.curve.text.curvetext.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Closes the activity's progress dialog when the page finishes and shows load errors as toasts.
 */
class PolicyWebViewClient extends WebViewClient {
    final CurvePrivacyPolicyActivity activity;
    private final Activity context;

    PolicyWebViewClient(CurvePrivacyPolicyActivity curvePrivacyPolicyActivity, Activity activity2) {
        this.activity = curvePrivacyPolicyActivity;
        this.context = activity2;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        this.activity.progressDialog.dismiss();
        super.onPageFinished(webView, str);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        // str is the error description reported by the WebView.
        Toast.makeText(this.context, str, 0).show();
    }
}
