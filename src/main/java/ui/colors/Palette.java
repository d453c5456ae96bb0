/*
 * Holds colour constants, each converted from an ARGB literal, plus the text style for a button
 * label. The second group of names reuses literals from the first. Three fields are assigned in
 * the static block, and textStyle is set after it because static initializers run in source order.
 */
package ui.colors;

import graphics.ColorConverter;

public abstract class Palette {

    /**
     * accent and primary share one literal, and accentTint and accentDark share another.
     */
    public static final long accent = ColorConverter.fromArgb(4294901882L);
    public static final long white = ColorConverter.fromArgb(4294967295L);
    /**
     * grayDark, tealLight, cardBackground and disabledContainer share one literal. gray,
     * surfaceTint and neutral share another.
     */
    public static final long grayDark = ColorConverter.fromArgb(4284374622L);
    public static final long grayLight = ColorConverter.fromArgb(4289440683L);
    public static final long gray = ColorConverter.fromArgb(4286019447L);
    public static final long whiteAlt = ColorConverter.fromArgb(4294967295L);
    public static final long accentTint = ColorConverter.fromArgb(4289225075L);
    public static final long whiteBase = ColorConverter.fromArgb(4294967295L);
    /**
     * Names the buttons, dialogs and presets use; each holds the value of the colour above that it
     * stands for.
     */
    public static final long primary = ColorConverter.fromArgb(4294901882L);
    public static final long accentDark = ColorConverter.fromArgb(4289225075L);
    public static final long primaryDark = ColorConverter.fromArgb(4278190080L);
    /**
     * secondaryBorder, disabledContent and primaryLight all reuse grayLight's literal.
     */
    public static final long secondaryBorder = ColorConverter.fromArgb(4289440683L);
    public static final long surfaceTint = ColorConverter.fromArgb(4286019447L);
    public static final long tealLight = ColorConverter.fromArgb(4284374622L);
    public static final long neutral = ColorConverter.fromArgb(4286019447L);
    public static final long cardBackground = ColorConverter.fromArgb(4284374622L);
    public static final long disabledContainer = ColorConverter.fromArgb(4284374622L);
    public static final long disabledContent = ColorConverter.fromArgb(4289440683L);
    public static final long primaryLight;
    public static final long black;
    public static final long whiteDeep;

    static {
        ColorConverter.fromArgb(4289440683L);
        primaryLight = ColorConverter.fromArgb(4289440683L);
        // black and primaryDark share one literal, and whiteDeep matches white, whiteAlt and
        // whiteBase.
        black = ColorConverter.fromArgb(4278190080L);
        whiteDeep = ColorConverter.fromArgb(4294967295L);
    }

    /** A button's label: TextStyles.labelStyle (16 sp, semibold). */
    public static final androidx.compose.ui.text.TextStyle textStyle = app.theme.TextStyles.labelStyle;
}
