/*
 * Holds container, content and border colours for each button state and resolves the colour to
 * draw for a given ButtonState. The two composable lookups each pick one stored colour per state
 * and wrap it in rememberUpdatedState. The companion object offers four ready-made colour sets for
 * the button styles.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import ui.colors.ComposePalette as Palette

class ButtonColors(
    private val containerColor: Color,
    private val contentColor: Color,
    private val borderColor: Color,
    private val disabledContainerColor: Color,
    private val disabledContentColor: Color,
    private val disabledBorderColor: Color,
    private val pressedContainerColor: Color,
    private val pressedContentColor: Color,
    private val pressedBorderColor: Color
) {
    /**
     * Must be called from composition: rememberUpdatedState keeps the same State object across
     * recompositions and writes the newly chosen colour into it, so readers of that State see the
     * state change without receiving a new object.
     */
    @Composable
    fun containerColorFor(state: ButtonState) = rememberUpdatedState(
        when (state) {
            ButtonState.ENABLED -> containerColor
            ButtonState.PRESSED -> disabledContainerColor
            ButtonState.DISABLED -> pressedContainerColor
        }
    )

    /**
     * Uses the same state-to-slot selection as containerColorFor, but reads the content colours
     * instead of the container colours.
     */
    @Composable
    fun contentColorFor(state: ButtonState) = rememberUpdatedState(
        when (state) {
            ButtonState.ENABLED -> contentColor
            ButtonState.PRESSED -> disabledContentColor
            ButtonState.DISABLED -> pressedContentColor
        }
    )

    companion object {
        // Filled style whose disabled colours use 40% alpha; every border colour is transparent.
        val Primary = ButtonColors(
            containerColor = Palette.primaryLight,
            contentColor = Palette.white,
            borderColor = Color.Transparent,
            disabledContainerColor = Palette.surfaceTint.copy(alpha = 0.4F),
            disabledContentColor = Palette.white.copy(alpha = 0.4F),
            disabledBorderColor = Color.Transparent,
            pressedContainerColor = Palette.accentDark,
            pressedContentColor = Palette.whiteAlt,
            pressedBorderColor = Color.Transparent
        )

        // Identical to Primary except for the enabled container and content colours.
        val PrimaryDisabled = ButtonColors(
            containerColor = Palette.tealLight,
            contentColor = Palette.whiteBase,
            borderColor = Color.Transparent,
            disabledContainerColor = Palette.surfaceTint.copy(alpha = 0.4F),
            disabledContentColor = Palette.white.copy(alpha = 0.4F),
            disabledBorderColor = Color.Transparent,
            pressedContainerColor = Palette.accentDark,
            pressedContentColor = Palette.whiteAlt,
            pressedBorderColor = Color.Transparent
        )

        // Outlined style with a transparent container in every state; pressed dims only the
        // content to 40% alpha and keeps the full border.
        val Secondary = ButtonColors(
            containerColor = Color.Transparent,
            contentColor = Palette.primaryDark,
            borderColor = Palette.secondaryBorder,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Palette.primaryDark.copy(alpha = 0.4F),
            disabledBorderColor = Palette.secondaryBorder.copy(alpha = 0.4F),
            pressedContainerColor = Color.Transparent,
            pressedContentColor = Palette.primaryDark.copy(alpha = 0.4F),
            pressedBorderColor = Palette.secondaryBorder
        )

        // Text-only style with a transparent container and border in every state, and black
        // content dimmed to 40% when disabled or pressed.
        val Tertiary = ButtonColors(
            containerColor = Color.Transparent,
            contentColor = Palette.black,
            borderColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Palette.black.copy(alpha = 0.4F),
            disabledBorderColor = Color.Transparent,
            pressedContainerColor = Color.Transparent,
            pressedContentColor = Palette.black.copy(alpha = 0.4F),
            pressedBorderColor = Color.Transparent
        )
    }
}
