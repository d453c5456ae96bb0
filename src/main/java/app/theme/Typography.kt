/*
 * Groups the app's text styles into one value with twenty-four TextStyle slots in the title, body,
 * label and decor families, in sizes from XXLarge to XSmall, some with Strong variants.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * As a data class it compares by value, and copy() can swap one style while keeping all the
 * others.
 */
data class LkTypography(
    val titleXLarge: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val titleXSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMediumStrong: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val bodyXSmall: TextStyle,
    val labelLargeStrong: TextStyle,
    val labelLarge: TextStyle,
    val labelMediumStrong: TextStyle,
    val labelMedium: TextStyle,
    val labelSmallStrong: TextStyle,
    val labelSmall: TextStyle,
    val labelXSmall: TextStyle,
    val labelXLarge: TextStyle,
    val decorXXLarge: TextStyle,
    val decorXLarge: TextStyle,
    val decorLarge: TextStyle,
    val decorMedium: TextStyle,
    val decorSmall: TextStyle,
    val decorXSmall: TextStyle
)
