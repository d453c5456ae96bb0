/*
 * Suspends while a_2.e runs with the drag scope and SheetValue.Hidden.
 */
package app.callbacks

import androidx.compose.foundation.gestures.a_2

public suspend fun AwaitHiddenState(dragScope: x.u_2) {
    a_2.e(dragScope, SheetValue.Hidden)
}
