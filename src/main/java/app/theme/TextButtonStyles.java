/*
 * Defines a ripple configuration in opaque black, with the same four alphas as
 * OutlinedButtonStyles, which uses white.
 */
package app.theme;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.RippleConfiguration;

import androidx.compose.ui.graphics.ColorKt;

public abstract class TextButtonStyles {
    public static final RippleConfiguration textButtonStyle = RippleStyles.rippleConfiguration(ColorKt.Color(0xFF000000L), new RippleAlpha(0.08F, 0.12F, 0.04F, 0.12F));
}
