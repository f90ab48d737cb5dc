/*
 * Stand-in for the image loader (com.b.a.b.f_2): one shared instance that takes its configuration.
 */
package com.b.a.b;

public class f_2 {
    private static final f_2 instance = new f_2();
    private g configuration;

    public static f_2 a() {
        return instance;
    }

    /** Initializes the loader with its configuration. */
    public void a(g configuration) {
        this.configuration = configuration;
    }
}
