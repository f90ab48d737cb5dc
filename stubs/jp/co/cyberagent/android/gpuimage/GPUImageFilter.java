// Stand-in for the GPUImage library (a renderer that is not available here): it does the
// filter arithmetic on the CPU.
package jp.co.cyberagent.android.gpuimage;

/** The identity filter; subclasses change the ARGB pixels in place. */
public class GPUImageFilter {
    protected void apply(int[] pixels, int width, int height) {
    }

    static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }

    /** Maps each colour channel (0..1) through map, keeping alpha. */
    static void mapChannels(int[] pixels, ChannelMap map) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = clamp(map.apply(((p >> 16) & 0xff) / 255f) * 255f);
            int g = clamp(map.apply(((p >> 8) & 0xff) / 255f) * 255f);
            int b = clamp(map.apply((p & 0xff) / 255f) * 255f);
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
    }

    interface ChannelMap {
        float apply(float c);
    }
}
