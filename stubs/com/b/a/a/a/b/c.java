/*
 * Stand-in for the image loader configuration's cache file namer (com.b.a.a.a.b.c): the
 * configuration only takes it; this stand-in keeps no disk cache to name.
 */
package com.b.a.a.a.b;

public class c {
}
