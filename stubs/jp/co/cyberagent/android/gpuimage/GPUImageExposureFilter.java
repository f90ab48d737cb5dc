// Stand-in for the GPUImage library (a renderer that is not available here): it does the
// filter arithmetic on the CPU.
package jp.co.cyberagent.android.gpuimage;

/** Exposure 0 leaves the picture unchanged: c' = c * 2^exposure. */
public class GPUImageExposureFilter extends GPUImageFilter {
    private float exposure;

    public GPUImageExposureFilter(float exposure) {
        this.exposure = exposure;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    protected void apply(int[] pixels, int width, int height) {
        final float factor = (float) Math.pow(2, exposure);
        mapChannels(pixels, new ChannelMap() {
            @Override
            public float apply(float c) {
                return c * factor;
            }
        });
    }
}
