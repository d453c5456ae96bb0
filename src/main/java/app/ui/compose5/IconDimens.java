/*
 * Fixed icon dimensions: small 24, large 48, padding 21.
 */
package app.ui.compose5;

public abstract class IconDimens {
    public static final float SmallIconSize = 24;
    public static final float LargeIconSize = 48;
    public static final float IconPadding = 21;
}
