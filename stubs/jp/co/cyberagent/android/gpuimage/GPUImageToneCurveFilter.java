// Stand-in for the GPUImage library (a renderer that is not available here): it does the
// filter arithmetic on the CPU.
package jp.co.cyberagent.android.gpuimage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Applies a Photoshop .acv curve file: curve 0 is the composite RGB curve, curves 1..3 are red,
 * green and blue. Each channel becomes rgb[channel[in]]; alpha is kept.
 */
public class GPUImageToneCurveFilter extends GPUImageFilter {
    private int[][] tables = {identity(), identity(), identity(), identity()};

    public GPUImageToneCurveFilter() {
    }

    /** Reads the curves; if reading fails, the error is printed and the curves stay identity. */
    public void setFromCurveFileInputStream(InputStream input) {
        try {
            DataInputStream in = new DataInputStream(input);
            in.readShort(); // version
            int count = in.readShort();
            int[][] read = {identity(), identity(), identity(), identity()};
            for (int c = 0; c < count; c++) {
                int n = in.readShort();
                int[] xs = new int[n];
                int[] ys = new int[n];
                for (int i = 0; i < n; i++) {
                    ys[i] = in.readShort();
                    xs[i] = in.readShort();
                }
                if (c < 4 && n > 0) {
                    read[c] = table(xs, ys);
                }
            }
            in.close();
            tables = read;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static int[] identity() {
        int[] t = new int[256];
        for (int i = 0; i < 256; i++) {
            t[i] = i;
        }
        return t;
    }

    /** Piecewise linear through the points (xs ascending), flat outside them, clamped 0..255. */
    private static int[] table(int[] xs, int[] ys) {
        int[] t = new int[256];
        int n = xs.length;
        for (int x = 0; x < 256; x++) {
            float y;
            if (x <= xs[0]) {
                y = ys[0];
            } else if (x >= xs[n - 1]) {
                y = ys[n - 1];
            } else {
                int i = 1;
                while (xs[i] < x) {
                    i++;
                }
                int dx = xs[i] - xs[i - 1];
                y = dx == 0 ? ys[i] : ys[i - 1] + (ys[i] - ys[i - 1]) * (float) (x - xs[i - 1]) / dx;
            }
            t[x] = clamp(y);
        }
        return t;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        int[] rgb = tables[0];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = rgb[tables[1][(p >> 16) & 0xff]];
            int g = rgb[tables[2][(p >> 8) & 0xff]];
            int b = rgb[tables[3][p & 0xff]];
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
    }
}
