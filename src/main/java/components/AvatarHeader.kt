package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.avatar.state.AvatarState

/**
 * The voice control over a character's chat bubble, by [avatarState]: none while the chat has no
 * voice, else a round mark (grey to play, amber while loading, pink while playing); a tap calls
 * [onClick].
 */
@Composable
fun AvatarHeader(avatarState: AvatarState, modifier: Modifier, onClick: () -> Unit) {
    if (avatarState == AvatarState.NOT_PLAYABLE) return
    val color = when (avatarState) {
        AvatarState.LOADING -> Color(0xFFFFC107)
        AvatarState.PLAYING -> Color(0xFFFF5C8A)
        else -> Color(0xFF9E9E9E)
    }
    Box(modifier.size(24.dp).background(color, CircleShape).clickable(onClick = onClick))
}
