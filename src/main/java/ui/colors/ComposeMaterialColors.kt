/*
 * Turns each packed colour long of MaterialColors into a Compose Color, so Kotlin screens use
 * Color values while Java keeps reading the longs. Every field is built the same way, once, when
 * the object is first used, and the fields share no other state.
 */
package ui.colors

import androidx.compose.ui.graphics.Color

/**
 * The colours of [MaterialColors] as Compose colours, for Kotlin screens (Java reads the packed values).
 */
object ComposeMaterialColors {
    /**
     * Color(ULong) takes the long's bits as Compose's own packed form, so the source longs must
     * already be in that form; a plain ARGB int widened to a long would come out as a different
     * colour.
     */
    val highlight: Color = Color(MaterialColors.highlight.toULong())
    val white: Color = Color(MaterialColors.white.toULong())
    val outline: Color = Color(MaterialColors.outline.toULong())
    val surfaceVariant: Color = Color(MaterialColors.surfaceVariant.toULong())
    val black: Color = Color(MaterialColors.black.toULong())
    val onPrimary: Color = Color(MaterialColors.onPrimary.toULong())
    val secondary: Color = Color(MaterialColors.secondary.toULong())
    val onBackground: Color = Color(MaterialColors.onBackground.toULong())
    val primary: Color = Color(MaterialColors.primary.toULong())
    val secondaryLight: Color = Color(MaterialColors.secondaryLight.toULong())
    val tertiary: Color = Color(MaterialColors.tertiary.toULong())
    /**
     * error and errorColor each copy their own same-named source field, so changing one leaves the
     * other as it was.
     */
    val error: Color = Color(MaterialColors.error.toULong())
    val onSurfaceVariant: Color = Color(MaterialColors.onSurfaceVariant.toULong())
    val onSurfaceAlt: Color = Color(MaterialColors.onSurfaceAlt.toULong())
    val onSurfaceDark: Color = Color(MaterialColors.onSurfaceDark.toULong())
    val primaryDeep: Color = Color(MaterialColors.primaryDeep.toULong())
    val onSurface: Color = Color(MaterialColors.onSurface.toULong())
    val borderTint: Color = Color(MaterialColors.borderTint.toULong())
    val overlay: Color = Color(MaterialColors.overlay.toULong())
    val background: Color = Color(MaterialColors.background.toULong())
    val textPrimary: Color = Color(MaterialColors.textPrimary.toULong())
    val textTitle: Color = Color(MaterialColors.textTitle.toULong())
    val iconTint: Color = Color(MaterialColors.iconTint.toULong())
    val accent: Color = Color(MaterialColors.accent.toULong())
    val errorColor: Color = Color(MaterialColors.errorColor.toULong())
    val dividerColor: Color = Color(MaterialColors.dividerColor.toULong())
    val trackInactive: Color = Color(MaterialColors.trackInactive.toULong())
    val panel: Color = Color(MaterialColors.panel.toULong())
    val surface: Color = Color(MaterialColors.surface.toULong())
    val surfaceBackground: Color = Color(MaterialColors.surfaceBackground.toULong())
    val snackbarBackground: Color = Color(MaterialColors.snackbarBackground.toULong())
    val cardBackground: Color = Color(MaterialColors.cardBackground.toULong())
    /**
     * Values are copied at first use; they follow MaterialColors as it stood then.
     */
    val shadowTint: Color = Color(MaterialColors.shadowTint.toULong())
}
