/*
 * Defines a ripple configuration in opaque white, with all four RippleAlpha values (dragged,
 * focused, hovered and pressed) set to zero.
 */
package app.theme;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.RippleConfiguration;

import androidx.compose.ui.graphics.ColorKt;

public abstract class NoPaddingStyles {
    public static final RippleConfiguration noPaddingStyle = RippleStyles.rippleConfiguration(ColorKt.Color(0xFFFFFFFFL), new RippleAlpha(0.0F, 0.0F, 0.0F, 0.0F));
}
