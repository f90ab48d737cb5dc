/*
 * Stand-in for the image loading library's disk cache strategy (com.a.a.d.b.e).
 */
package com.a.a.d.b;

public enum e {
    ALL
}
