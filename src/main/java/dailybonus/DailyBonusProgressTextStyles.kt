/*
 * Pairs the text styles for emphasized and secondary progress items.
 */
package dailybonus

import androidx.compose.ui.text.TextStyle

internal data class DailyBonusProgressTextStyles(
    val emphasizedItemTextStyle: TextStyle,
    val secondaryItemTextStyle: TextStyle,
)
