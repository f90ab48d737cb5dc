/*
 * Stand-in for the image loader's display options (com.b.a.b.c_2): the settings that
 * com.b.a.b.e_2 gathered.
 */
package com.b.a.b;

public class c_2 {
    final e_2 settings;

    c_2(e_2 settings) {
        this.settings = settings;
    }
}
