/*
 * Suspends for 1200 ms, then sets isShowListDialog to true; cancellation during the wait leaves it
 * unchanged.
 */
package app.gacha.ui4

import androidx.compose.runtime.MutableState as Z_2
import kotlinx.coroutines.delay

private suspend fun showAfterDelay(isShowListDialog: Z_2<Boolean>) {
    delay(1200L)
    isShowListDialog.value = true
}
