/*
 * Defines colour constants as packed values, converted once at class load from ARGB literals. A
 * palette group comes first, then role names the screens use. No field refers to another, and many
 * repeat a literal. Changing a colour means editing every field that carries its literal.
 */
package ui.colors;

import graphics.ColorConverter;

public abstract class MaterialColors {

    /**
     * highlight, accent, AccentColors.white and Palette.primary share one literal.
     */
    public static final long highlight = ColorConverter.fromArgb(4294901882L);
    public static final long white = ColorConverter.fromArgb(4294967295L);
    /**
     * outline and dividerColor share one literal, as do secondary and secondaryLight on the lines
     * below.
     */
    public static final long outline = ColorConverter.fromArgb(4289225075L);
    public static final long surfaceVariant = ColorConverter.fromArgb(4293059298L);
    public static final long black = ColorConverter.fromArgb(4278190080L);
    /**
     * onPrimary, primary, white, textPrimary, textTitle and iconTint share one literal.
     */
    public static final long onPrimary = ColorConverter.fromArgb(4294967295L);
    public static final long secondary = ColorConverter.fromArgb(4289440683L);
    /**
     * onBackground, primaryDeep and background share one literal.
     */
    public static final long onBackground = ColorConverter.fromArgb(4279966491L);
    public static final long primary = ColorConverter.fromArgb(4294967295L);
    public static final long secondaryLight = ColorConverter.fromArgb(4289440683L);
    public static final long tertiary = ColorConverter.fromArgb(4292881946L);
    /**
     * error and errorColor share one literal, and onSurfaceVariant and trackInactive share the
     * next.
     */
    public static final long error = ColorConverter.fromArgb(4286019447L);
    public static final long onSurfaceVariant = ColorConverter.fromArgb(4284374622L);
    /**
     * onSurfaceAlt, onSurface and cardBackground share one literal. onSurfaceDark's literal is
     * reused by panel, surface, surfaceBackground and snackbarBackground.
     */
    public static final long onSurfaceAlt = ColorConverter.fromArgb(4282861383L);
    public static final long onSurfaceDark = ColorConverter.fromArgb(4281348144L);
    public static final long primaryDeep = ColorConverter.fromArgb(4279966491L);
    public static final long onSurface = ColorConverter.fromArgb(4282861383L);
    /**
     * borderTint and shadowTint share one literal.
     */
    public static final long borderTint = ColorConverter.fromArgb(4290124814L);
    public static final long overlay = ColorConverter.fromArgb(4294400314L);
    /**
     * Names the screens use for roles of the palette above; each holds the value of the colour it
     * stands for (background is the dark of primaryDeep, the text colours are white, the panels the
     * dark surface of onSurfaceDark).
     */
    public static final long background = ColorConverter.fromArgb(4279966491L);
    public static final long textPrimary = ColorConverter.fromArgb(4294967295L);
    public static final long textTitle = ColorConverter.fromArgb(4294967295L);
    public static final long iconTint = ColorConverter.fromArgb(4294967295L);
    public static final long accent = ColorConverter.fromArgb(4294901882L);
    public static final long errorColor = ColorConverter.fromArgb(4286019447L);
    public static final long dividerColor = ColorConverter.fromArgb(4289225075L);
    public static final long trackInactive = ColorConverter.fromArgb(4284374622L);
    public static final long panel = ColorConverter.fromArgb(4281348144L);
    public static final long surface = ColorConverter.fromArgb(4281348144L);
    public static final long surfaceBackground = ColorConverter.fromArgb(4281348144L);
    public static final long snackbarBackground = ColorConverter.fromArgb(4281348144L);
    public static final long cardBackground = ColorConverter.fromArgb(4282861383L);
    public static final long shadowTint = ColorConverter.fromArgb(4290124814L);

    /**
     * Returns the primary field, which holds the same literal as white and onPrimary.
     */
    public static long getPrimaryColor() {
        return primary;
    }
}
