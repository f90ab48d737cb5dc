/*
 * Stand-in for the support library's compat activity (android.support.v7.a.q), which no registry
 * serves as a jar: a plain framework Activity.
 */
package android.support.v7.a;

import android.app.Activity;

public class q extends Activity {
}
