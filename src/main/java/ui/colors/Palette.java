package ui.colors;

import graphics.ColorConverter;

/**
 * Colors are converted once, at class load. Several names share a value, but each is its own
 * field, so editing one leaves the others unchanged.
 */
public abstract class Palette {

    public static final long accent = ColorConverter.fromArgb(4294901882L);
    public static final long white = ColorConverter.fromArgb(4294967295L);
    public static final long grayDark = ColorConverter.fromArgb(4284374622L);
    public static final long grayLight = ColorConverter.fromArgb(4289440683L);
    public static final long gray = ColorConverter.fromArgb(4286019447L);
    public static final long whiteAlt = ColorConverter.fromArgb(4294967295L);
    public static final long accentTint = ColorConverter.fromArgb(4289225075L);
    public static final long whiteBase = ColorConverter.fromArgb(4294967295L);
    /**
     * These three are set in the static block below, which runs after the initialized fields
     * above.
     */
    public static final long primaryLight;
    public static final long black;
    public static final long whiteDeep;

    static {
        ColorConverter.fromArgb(4289440683L);
        primaryLight = ColorConverter.fromArgb(4289440683L);
        black = ColorConverter.fromArgb(4278190080L);
        whiteDeep = ColorConverter.fromArgb(4294967295L);
    }
}
