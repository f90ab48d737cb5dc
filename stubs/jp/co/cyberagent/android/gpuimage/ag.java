// Stand-in for the GPUImage library (a renderer that is not available here): it does the
// filter arithmetic on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.net.Uri;

/** Told the Uri of a picture that GPUImageView saved. */
public interface ag {
    void a(Uri uri);
}
