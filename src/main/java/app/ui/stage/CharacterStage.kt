/*
 * Shows the character's picture from options.imageUrl across the whole box, scaled to fit, and
 * sends any tap on the box to onTap.
 */
package app.ui.stage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.chat3.DisplaySettings
import app.chatroom.model.StageOptions
import coil.compose.AsyncImage

/**
 * The room's character stage: the character's picture; a tap goes to [onTap].
 */
@Composable
fun CharacterStage(
    settings: DisplaySettings,
    options: StageOptions,
    roomId: () -> String,
    onVoiceEnd: () -> Unit,
    currentOptions: () -> StageOptions,
    onLoaded: () -> Unit,
    onTap: () -> Unit,
    modifier: Modifier,
) {
    // The interaction source is remembered so it survives recomposition. The null indication means
    // a tap shows no ripple or highlight.
    Box(
        modifier = modifier.clickable(remember { MutableInteractionSource() }, null, onClick = onTap),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Fit keeps the whole picture inside the box, leaving empty bands where its proportions
        // differ from the box's.
        AsyncImage(
            model = options.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
