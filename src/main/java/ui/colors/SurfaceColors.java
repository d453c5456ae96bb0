/*
 * Holds three surface colours, converted from ARGB literals at class load. None of their literals
 * appears in the other colour classes.
 */
package ui.colors;

import graphics.ColorConverter;

public abstract class SurfaceColors {

    public static final long surfaceLight = ColorConverter.fromArgb(4280097568L);
    public static final long surfaceMid = ColorConverter.fromArgb(4284960932L);
    public static final long surfaceDeep = ColorConverter.fromArgb(4293715696L);
}
