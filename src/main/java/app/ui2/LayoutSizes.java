/*
 * Holds one shared float constant, itemSize, set to 56.
 */
package app.ui2;

public abstract class LayoutSizes {
    public static final float itemSize = 56;
}
