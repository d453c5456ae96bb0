package color

import androidx.compose.ui.graphics.Color
import ui.colors.ComposeMaterialColors
import ui.colors.ComposePalette
import ui.colors.MaterialColors

/**
 * Colours of the app's own components that the Material palette does not name.
 */
object AppColors {
    /** Background of the home screen's snackbar: the palette's dark surface. */
    val snackbarBackground: Color = Color(MaterialColors.onSurfaceDark.toULong())

    /** A screen's background. */
    val background: Color = ComposeMaterialColors.background

    /** Main text, and text and icons on bars and buttons. */
    val textPrimary: Color = ComposeMaterialColors.textPrimary
    val digitText: Color = textPrimary
    val barContent: Color = textPrimary
    val buttonContent: Color = textPrimary

    /** Secondary text: the palette's secondary grey. */
    val textSecondary: Color = ComposeMaterialColors.secondary
    val secondaryText: Color = textSecondary

    val iconTint: Color = ComposeMaterialColors.iconTint

    /** The accent colour, for highlighted marks and the first swipe action. */
    val highlight: Color = ComposeMaterialColors.highlight
    val accent: Color = highlight
    val swipeActionPrimary: Color = highlight

    val error: Color = ComposeMaterialColors.error
    val divider: Color = ComposeMaterialColors.dividerColor
    val overlay: Color = ComposeMaterialColors.overlay

    /** Sheets, dialogs, boxes, bars, slots, fields and cards: the dark surface. */
    val sheetBackground: Color = ComposeMaterialColors.surface
    val dialogBackground: Color = sheetBackground
    val boxBackground: Color = sheetBackground
    val barBackground: Color = sheetBackground
    val slotBackground: Color = sheetBackground
    val inputBackground: Color = sheetBackground
    val refreshBackground: Color = sheetBackground
    val CardBackground: Color = sheetBackground

    /** A highlighted row: the lighter surface. */
    val highlightedBackground: Color = ComposeMaterialColors.cardBackground
    val RowHighlight: Color = highlightedBackground

    val gray: Color = ComposePalette.gray
    val lightGray: Color = ComposePalette.grayLight
    val buttonDisabled: Color = ComposePalette.grayDark
    val swipeActionSecondary: Color = ComposeMaterialColors.trackInactive
}
