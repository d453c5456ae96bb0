/*
 * Holds one colour constant, named white, with the same ARGB literal as MaterialColors.highlight
 * and Palette.accent.
 */
package ui.colors;

import graphics.ColorConverter;

public abstract class AccentColors {

    public static final long white = ColorConverter.fromArgb(4294901882L);
}
