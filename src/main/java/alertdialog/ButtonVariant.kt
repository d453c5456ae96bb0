/*
 * Defines seven button label variants. Calling content() inside a RowScope emits one Text whose
 * string resource and styling depend on the variant, so a button's content slot can render its
 * label from the variant alone.
 */
package alertdialog

import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color as Color2
import androidx.compose.foundation.layout.RowScope
import material.LocalTypography
import androidx.compose.material3.Text
import ui.colors.SurfaceColors
import androidx.compose.runtime.Composable
import app.theme.TextStyles
import theme.appTypography
import app.ui.gacha.StateHolderFactory

/**
 * Enumeration of button label variants.
 */
enum class ButtonVariant {
    TextButton,
    Button,
    ButtonSecondary,
    ButtonLarge,
    ButtonAccent,
    TextButtonSmall,
    ButtonDanger;

    @Composable
    fun RowScope.content() {
        // The label on this is needed because inside the RowScope extension a plain this would
        // refer to the RowScope, not to the enum constant.
        when (this@ButtonVariant) {
            // Copies titleStyle and overrides only color, size (20sp) and weight, so any other
            // attributes set by titleStyle still apply.
            TextButton -> {
                Text(
                    text = StateHolderFactory.stringResource(id = 2131952016),
                    style = appTypography.titleStyle.copy(
                        color = Color2.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            // Button and ButtonSecondary share labelStyle and differ only in their string
            // resource.
            Button -> {
                Text(
                    text = StateHolderFactory.stringResource(id = 2131952072),
                    style = appTypography.labelStyle
                )
            }

            ButtonSecondary -> {
                Text(
                    text = StateHolderFactory.stringResource(id = 2131951905),
                    style = appTypography.labelStyle
                )
            }

            // Explicit Text parameters take precedence over style, so this label is 17sp while
            // keeping labelStyle's other attributes.
            ButtonLarge -> {
                Text(
                    text = StateHolderFactory.stringResource(id = 2131951908),
                    fontSize = 17.sp,
                    style = appTypography.labelStyle
                )
            }

            // ButtonAccent and ButtonDanger both use TextStyles.headlineStyle and differ only in
            // their string resource.
            ButtonAccent -> {
                Text(
                    text = StateHolderFactory.stringResource(id = 2131952020),
                    style = TextStyles.headlineStyle
                )
            }

            // Uses the same string resource as ButtonLarge. Typography is read from
            // LocalTypography at composition time, so it follows whatever value is provided there,
            // and the color is built from surfaceMid converted to ULong.
            TextButtonSmall -> {
                Text(
                    text = StateHolderFactory.stringResource(id = 2131951908),
                    color = Color2(SurfaceColors.surfaceMid.toULong()),
                    style = LocalTypography.current.bodyStyle
                )
            }

            ButtonDanger -> {
                Text(
                    text = StateHolderFactory.stringResource(id = 2131951913),
                    style = TextStyles.headlineStyle
                )
            }
        }
    }
}
