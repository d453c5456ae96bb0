/*
 * Picks what a lazy list item emits from an integer variant: PRIMARY emits a 21dp horizontal
 * spacer, and every other variant emits the app version text.
 */
package app.character.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.app.ui.components.HorizontalSpace
import app.ui5.AppVersionText

/** Content of a lazy list item, chosen by [variant]. */
class ListItemContent(val variant: Int) {

    companion object {
        private const val VARIANT_PRIMARY = 0
        private const val VARIANT_SECONDARY = 1

        val PRIMARY = ListItemContent(VARIANT_PRIMARY)
        val SECONDARY = ListItemContent(VARIANT_SECONDARY)
    }

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Any value other than 0 reaches else, so SECONDARY and arbitrary integers render the
        // same.
        when (variant) {
            VARIANT_PRIMARY -> HorizontalSpace(21.dp)

            else -> AppVersionText()
        }
    }
}
