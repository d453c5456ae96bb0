/*
 * Gives Palette's packed colour longs to Kotlin screens as Compose Colors, each converted once
 * when the object is first used; Java callers keep reading Palette directly.
 */
package ui.colors

import androidx.compose.ui.graphics.Color

/**
 * The colours of [Palette] as Compose colours, for Kotlin screens (Java reads the packed values).
 */
object ComposePalette {
    /**
     * As in ComposeMaterialColors, toULong keeps the bits, so Palette's longs must already hold
     * Color's packed form.
     */
    val accent: Color = Color(Palette.accent.toULong())
    val white: Color = Color(Palette.white.toULong())
    val grayDark: Color = Color(Palette.grayDark.toULong())
    val grayLight: Color = Color(Palette.grayLight.toULong())
    val gray: Color = Color(Palette.gray.toULong())
    val whiteAlt: Color = Color(Palette.whiteAlt.toULong())
    val accentTint: Color = Color(Palette.accentTint.toULong())
    val whiteBase: Color = Color(Palette.whiteBase.toULong())
    val primary: Color = Color(Palette.primary.toULong())
    val accentDark: Color = Color(Palette.accentDark.toULong())
    val primaryDark: Color = Color(Palette.primaryDark.toULong())
    val secondaryBorder: Color = Color(Palette.secondaryBorder.toULong())
    val surfaceTint: Color = Color(Palette.surfaceTint.toULong())
    val tealLight: Color = Color(Palette.tealLight.toULong())
    val neutral: Color = Color(Palette.neutral.toULong())
    val cardBackground: Color = Color(Palette.cardBackground.toULong())
    val disabledContainer: Color = Color(Palette.disabledContainer.toULong())
    val disabledContent: Color = Color(Palette.disabledContent.toULong())
    val primaryLight: Color = Color(Palette.primaryLight.toULong())
    val black: Color = Color(Palette.black.toULong())
    /**
     * Adding a colour means adding its long to Palette and a matching line here; nothing fills the
     * two in together.
     */
    val whiteDeep: Color = Color(Palette.whiteDeep.toULong())
}
