package transitions

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The gacha collection's launch transition: [content] at the alpha that [alphaProvider] gives,
 * read when the layer draws, so a running fade redraws without recomposing.
 */
@Composable
fun launchAlpha(alphaProvider: () -> Float, content: @Composable () -> Unit) {
    Box(Modifier.graphicsLayer { alpha = alphaProvider() }) { content() }
}

/** The gacha collection's info (title and count) fading in as [launchAlpha] does. */
@Composable
fun collectionInfoAlpha(alphaProvider: () -> Float, content: @Composable () -> Unit) =
    launchAlpha(alphaProvider, content)
