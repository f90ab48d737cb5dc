/*
 * Stand-in for the image loader's configuration builder (com.b.a.b.i).
 */
package com.b.a.b;

import android.content.Context;

public class i {
    final Context context;
    int threadPriority = Thread.NORM_PRIORITY;
    boolean denyCacheImageMultipleSizesInMemory;
    com.b.a.a.a.b.c fileNameGenerator;
    com.b.a.b.a.b tasksProcessingOrder;

    public i(Context context) {
        this.context = context;
    }

    /** Thread priority. */
    public i a(int priority) {
        threadPriority = priority;
        return this;
    }

    /** Keeps one size of each image in memory. */
    public i a() {
        denyCacheImageMultipleSizesInMemory = true;
        return this;
    }

    public i a(com.b.a.a.a.b.c generator) {
        fileNameGenerator = generator;
        return this;
    }

    public i a(com.b.a.b.a.b order) {
        tasksProcessingOrder = order;
        return this;
    }

    /** Builds the configuration. */
    public g b() {
        return new g(this);
    }
}
