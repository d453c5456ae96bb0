/*
 * Hands the alpha provider and the transition content to launchAlpha when kind is 0, and to
 * collectionInfoAlpha for any other kind; the provider is passed on without being called.
 */
package app.gacha.ui

import androidx.compose.runtime.Composable
import transitions.collectionInfoAlpha
import transitions.launchAlpha

class AlphaTransitionDispatcher(
    private val alphaProvider: () -> Float,
    private val transition: @Composable () -> Unit,
    private val changedBits: Int,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> launchAlpha(alphaProvider, transition)
            else -> collectionInfoAlpha(alphaProvider, transition)
        }
    }
}
