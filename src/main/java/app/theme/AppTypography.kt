package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/**
 * The app's text styles: the theme's [LkTypography] (Typography2's, with the font families of
 * FontFamilies) and the single styles of TextStyles, under the names the screens use.
 */
object AppTypography {
    /** The label typeface (FontFamilies.labelFonts). */
    val labelFontFamily: FontFamily = AppFontFamilies.labelFonts

    /** Every style of the theme, as Typography2 builds it. */
    val typography: LkTypography = Typography2.typography

    /** The app's text styles themselves, for callers that read them as the current ones. */
    val current: AppTypography
        get() = this

    /** Same as [current]. */
    val instance: AppTypography
        get() = this

    /** TextStyles.labelStyle: 16 sp, semibold. */
    val label: TextStyle = TextStyles.labelStyle

    /** TextStyles.captionStyle: 12 sp, regular. */
    val caption: TextStyle = TextStyles.captionStyle

    /** TextStyles.headlineStyle: the label style with a 20.8 sp line height. */
    val headline: TextStyle = TextStyles.headlineStyle

    /** Same as [label]. */
    val labelStyle: TextStyle = label

    /** Same as [label]. */
    val labelText: TextStyle = label

    /** Running text: the theme's bodyMedium. */
    val body: TextStyle = typography.bodyMedium

    /** Same as [body]. */
    val bodyStyle: TextStyle = body

    /** Text typed into a field: running text, with a line height the comment input centres its line by. */
    val input: TextStyle = body.copy(lineHeight = 20.sp)

    /** A screen's or a section's title: the theme's titleMedium. */
    val title: TextStyle = typography.titleMedium

    /** Same as [title]. */
    val titleStyle: TextStyle = title

    val titleLarge: TextStyle = typography.titleLarge
    val titleMedium: TextStyle = typography.titleMedium
    val bodyLarge: TextStyle = typography.bodyLarge
    val bodyMedium: TextStyle = typography.bodyMedium
    val bodySmall: TextStyle = typography.bodySmall
    val labelLarge: TextStyle = typography.labelLarge
    val labelMedium: TextStyle = typography.labelMedium

    /** A commenter's name over the comment. */
    val username: TextStyle = label.copy(fontSize = 13.sp)

    /** The note of an empty list. */
    val emptyState: TextStyle = body

    /** A bold headline (an empty grid's title). */
    val headlineMediumBold: TextStyle = typography.titleMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
    /** A text field's hint: running text. */
    val hint: TextStyle = body

    /** Plain running text, as in a code cell or a label. */
    val regular: TextStyle = body
}
