/*
 * Stand-in for the image loader configuration's task order (com.b.a.b.a.b).
 */
package com.b.a.b.a;

public enum b {
    LIFO
}
