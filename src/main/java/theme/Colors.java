/*
 * Fixed color set with full container alpha. The container and content colors are converted from
 * long constants by ColorConverter.
 */
package theme;

import graphics.ColorConverter;

public final class Colors {
    /**
     * Shared default built by the no-argument constructor.
     */
    public static final Colors DEFAULT = new Colors();
    public final float containerAlpha;
    public final long containerColor;
    public final long contentColor;

    public Colors() {
        long containerColor = ColorConverter.toColor(4294953472L);
        long contentColor = ColorConverter.toColor(4287137928L);
        this.containerAlpha = 1.0F;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
