package app.theme;

public abstract class Spacing {
    /**
     * Compile-time constants are inlined into callers, so changes need callers recompiled.
     */
    public static final float spacingXs = 4.0f;
    public static final float spacingSm = 8.0f;
    public static final float spacingMd = 12.0f;
    public static final float spacingLg = 16.0f;
    /** The smallest gap, between a commenter's name and the comment's time. */
    public static final float xSmall = spacingXs;
}
