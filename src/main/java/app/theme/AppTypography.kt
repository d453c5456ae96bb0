package app.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFontFamily

/**
 * The app's text styles: the theme's [LkTypography] (the styles that Typography2 lists, with the
 * font families of FontFamilies) and the single styles of TextStyles, under the names the screens use.
 */
object AppTypography {
    /** The label typeface (FontFamilies.labelFonts). */
    val labelFontFamily: FontFamily = AppFontFamilies.labelFonts

    /** A style of the theme: no font padding, and a line height where one is given. */
    private fun style(
        size: TextUnit,
        weight: FontWeight,
        family: FontFamily,
        lineHeight: TextUnit = TextUnit.Unspecified,
        includeFontPadding: Boolean? = false
    ): TextStyle = TextStyle(
        fontSize = size,
        fontWeight = weight,
        fontFamily = family,
        lineHeight = lineHeight,
        platformStyle = includeFontPadding?.let { PlatformTextStyle(includeFontPadding = it) }
    )

    /** Every style of the theme, in the order LkTypography declares them (as Typography2 builds it). */
    val typography: LkTypography = AppFontFamily.let { body ->
        LkTypography(
            titleXLarge = style(TextUnit.Unspecified, FontWeight.SemiBold, body),
            titleLarge = style(23.sp, FontWeight.SemiBold, body),
            titleMedium = style(20.sp, FontWeight.SemiBold, body),
            titleSmall = style(18.sp, FontWeight.SemiBold, body),
            titleXSmall = style(16.sp, FontWeight.SemiBold, body),
            bodyLarge = style(18.sp, FontWeight.Normal, body),
            bodyMediumStrong = style(16.sp, FontWeight.Medium, body),
            bodyMedium = style(16.sp, FontWeight.Normal, body),
            bodySmall = style(14.sp, FontWeight.Normal, body, lineHeight = 21.sp, includeFontPadding = null),
            bodyXSmall = style(13.sp, FontWeight.Normal, body),
            labelLargeStrong = style(16.sp, FontWeight.SemiBold, body),
            labelLarge = style(16.sp, FontWeight.Medium, body),
            labelMediumStrong = style(14.sp, FontWeight.SemiBold, body, includeFontPadding = null),
            labelMedium = style(14.sp, FontWeight.Medium, body, lineHeight = 19.6.sp),
            labelSmallStrong = style(13.sp, FontWeight.SemiBold, body),
            labelSmall = style(13.sp, FontWeight.Normal, body),
            labelXSmall = style(11.sp, FontWeight.Normal, body),
            labelXLarge = style(18.sp, FontWeight.SemiBold, body),
            decorXXLarge = style(20.sp, FontWeight.ExtraBold, labelFontFamily),
            decorXLarge = style(18.sp, FontWeight.ExtraBold, labelFontFamily),
            decorLarge = style(16.sp, FontWeight.ExtraBold, labelFontFamily),
            decorMedium = style(14.sp, FontWeight.ExtraBold, labelFontFamily),
            decorSmall = style(13.sp, FontWeight.ExtraBold, labelFontFamily),
            decorXSmall = style(11.sp, FontWeight.ExtraBold, labelFontFamily)
        )
    }

    /** The app's text styles themselves, for callers that read them as the current ones. */
    val current: AppTypography
        get() = this

    /** TextStyles.labelStyle: 16 sp, semibold. */
    val label: TextStyle = style(16.sp, FontWeight.SemiBold, AppFontFamily)

    /** TextStyles.captionStyle: 12 sp, regular. */
    val caption: TextStyle = style(12.sp, FontWeight.Normal, AppFontFamily)

    /** TextStyles.headlineStyle: the label style with a 20.8 sp line height. */
    val headline: TextStyle = style(16.sp, FontWeight.SemiBold, AppFontFamily, lineHeight = 20.8.sp)

    /** Same as [label]. */
    val labelStyle: TextStyle = label

    /** Same as [label]. */
    val labelText: TextStyle = label

    /** Running text: the theme's bodyMedium. */
    val body: TextStyle = typography.bodyMedium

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
}
