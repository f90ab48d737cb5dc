/*
 * Stand-in for the image loader's configuration (com.b.a.b.g): the settings that com.b.a.b.i
 * gathered.
 */
package com.b.a.b;

public class g {
    final i settings;

    g(i settings) {
        this.settings = settings;
    }
}
