/*
 * Defines a ripple configuration in opaque white, with dragged, focused, hovered and pressed
 * alphas of 0.08, 0.12, 0.04 and 0.12.
 */
package app.theme;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.RippleConfiguration;

import androidx.compose.ui.graphics.ColorKt;

public abstract class OutlinedButtonStyles {
    public static final RippleConfiguration outlinedButtonStyle = RippleStyles.rippleConfiguration(ColorKt.Color(0xFFFFFFFFL), new RippleAlpha(0.08F, 0.12F, 0.04F, 0.12F));
}
