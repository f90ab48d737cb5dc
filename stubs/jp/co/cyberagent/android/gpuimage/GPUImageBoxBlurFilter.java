// Stand-in for the GPUImage library (a renderer that is not available here): it does the
// filter arithmetic on the CPU.
package jp.co.cyberagent.android.gpuimage;

/**
 * The blur filter: a separable box blur of radius round(blurSize * 10), edges clamped.
 * Size 0 leaves the picture unchanged.
 */
public class GPUImageBoxBlurFilter extends GPUImageFilter {
    private float blurSize;

    public GPUImageBoxBlurFilter(float blurSize) {
        this.blurSize = blurSize;
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        int radius = Math.round(blurSize * 10);
        if (radius <= 0) {
            return;
        }
        // Horizontal pass, then vertical pass.
        blur(pixels, width, height, 1, width, radius);
        blur(pixels, height, width, width, 1, radius);
    }

    /** Blurs count lines of length pixels each; step moves along a line, lineStep to the next. */
    private static void blur(int[] pixels, int length, int count, int step, int lineStep, int radius) {
        int[] line = new int[length];
        for (int l = 0; l < count; l++) {
            int base = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[base + i * step];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, gr = 0, b = 0;
                for (int k = -radius; k <= radius; k++) {
                    int p = line[Math.min(Math.max(i + k, 0), length - 1)];
                    a += (p >>> 24);
                    r += (p >> 16) & 0xff;
                    gr += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                float n = 2 * radius + 1;
                pixels[base + i * step] = (clamp(a / n) << 24) | (clamp(r / n) << 16)
                        | (clamp(gr / n) << 8) | clamp(b / n);
            }
        }
    }
}
