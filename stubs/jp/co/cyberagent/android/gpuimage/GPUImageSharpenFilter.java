// Stand-in for the GPUImage library (a renderer that is not available here): it does the
// filter arithmetic on the CPU.
package jp.co.cyberagent.android.gpuimage;

/**
 * Sharpness 0 leaves the picture unchanged. Each channel becomes
 * center * (1 + 4s) - s * (up + down + left + right), with edge coordinates clamped.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        int[] src = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = src[y * width + x];
                int up = src[Math.max(y - 1, 0) * width + x];
                int down = src[Math.min(y + 1, height - 1) * width + x];
                int left = src[y * width + Math.max(x - 1, 0)];
                int right = src[y * width + Math.min(x + 1, width - 1)];
                int out = c & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    float sum = ((up >> shift) & 0xff) + ((down >> shift) & 0xff)
                            + ((left >> shift) & 0xff) + ((right >> shift) & 0xff);
                    out |= clamp(((c >> shift) & 0xff) * (1 + 4 * sharpness) - sharpness * sum) << shift;
                }
                pixels[y * width + x] = out;
            }
        }
    }
}
