/*
 * Suspends while the given Material 3 sheet state runs its hide.
 */
package app.chat.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Hides the given sheet. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun AwaitCoroutine(listState: SheetState) {
    listState.hide()
}
