/*
 * Stand-in for the image loader's display options builder (com.b.a.b.e_2).
 */
package com.b.a.b;

import android.graphics.Bitmap;

public class e_2 {
    int imageOnLoading;
    int imageForEmptyUri;
    int imageOnFail;
    boolean cacheInMemory;
    boolean cacheOnDisk;
    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public e_2 a(int image) {
        imageOnLoading = image;
        return this;
    }

    public e_2 b(int image) {
        imageForEmptyUri = image;
        return this;
    }

    public e_2 c(int image) {
        imageOnFail = image;
        return this;
    }

    public e_2 a(boolean cache) {
        cacheInMemory = cache;
        return this;
    }

    public e_2 b(boolean cache) {
        cacheOnDisk = cache;
        return this;
    }

    public e_2 a(Bitmap.Config config) {
        bitmapConfig = config;
        return this;
    }

    /** Builds the options. */
    public c_2 a() {
        return new c_2(this);
    }
}
