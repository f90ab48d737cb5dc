// Stand-in for the GPUImage library (a renderer that is not available here): it does the
// filter arithmetic on the CPU.
package jp.co.cyberagent.android.gpuimage;

/** Contrast 1.0 leaves the picture unchanged: c' = (c - 0.5) * contrast + 0.5. */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        mapChannels(pixels, new ChannelMap() {
            @Override
            public float apply(float c) {
                return (c - 0.5f) * contrast + 0.5f;
            }
        });
    }
}
