package app.character

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import app.character.state.CharacterFrameState
import coil.compose.AsyncImage

/**
 * A character's frame as still images: [state]'s background with its illustration over it, dimmed
 * unless [highlighted]; a tap, while [enabled], hands [state] to [onAction].
 */
@Composable
fun renderCharacterLegacy(
    modifier: Modifier,
    enabled: Boolean,
    highlighted: Boolean,
    onAction: Function1<*, *>,
    state: CharacterFrameState,
) {
    @Suppress("UNCHECKED_CAST")
    val action = onAction as (Any?) -> Any?
    Box(modifier.alpha(if (highlighted) 1f else 0.6f).clickable(enabled = enabled) { action(state) }) {
        AsyncImage(model = state.backgroundImageUrl, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        AsyncImage(model = state.illustrationImageUrl, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
    }
}
