/*
 * Scrolls back by offset pixels: an offset of 30 calls scrollBy(-30f).
 */
package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

internal suspend fun ScrollBackLambda(
    scrollState: ScrollState,
    offset: Float
) {
    scrollState.scrollBy(-offset)
}
