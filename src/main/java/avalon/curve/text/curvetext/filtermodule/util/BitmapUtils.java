/*
 * Resizes bitmaps. scaleBitmap fits an existing bitmap to a target box while keeping its aspect
 * ratio, and decodeSampledBitmap decodes image bytes at a reduced power-of-two sample size.
 */
package avalon.curve.text.curvetext.filtermodule.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    public static Bitmap scaleBitmap(Bitmap bm, int width, int height) {
        if (height > 0 && width > 0) {
            float factor = (float) bm.getWidth() / bm.getHeight();
            // A target wider than it is tall keeps the height and derives the width; any other
            // target keeps the width. For example, a 400x200 bitmap (factor 2) with target 300x100
            // becomes 200x100.
            if ((float) width / height > 1) {
                width = (int) (height * factor);
            } else {
                height = (int) (width / factor);
            }
            bm = Bitmap.createScaledBitmap(bm, width, height, true);
        }
        return bm;
    }

    private static int calculateSampleSize(double factor) {
        // Rounds down to a power of two, so a factor of 3 gives 2 and 4 gives 4; a factor below 1
        // gives 0, which becomes 1.
        int sampleSize = Integer.highestOneBit((int) Math.floor(factor));
        return sampleSize == 0 ? 1 : sampleSize;
    }

    public static Bitmap decodeSampledBitmap(byte[] data, int reqWidth, int reqHeight) {
        // Decode image size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // Calculate sample size for decoding bitmap
        if (options.outWidth != -1 && options.outHeight != -1) {
            int maxSize = options.outHeight > options.outWidth ? options.outHeight : options.outWidth;
            // maxSize / reqHeight is integer division. For example, a 4000x3000 image with
            // reqWidth and reqHeight of 1000 gives a factor of 4, so a sample size of 4.
            final double factor = maxSize > reqWidth ? (maxSize / reqHeight) : 1.0;
            // Decode bitmap with inSampleSize set
            options = new BitmapFactory.Options();
            options.inSampleSize = calculateSampleSize(factor);
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }

        return null;
    }

}
