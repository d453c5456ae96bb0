package app.chat.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.avatar.state.ChatRoomDisplayState

/** The character's still avatar, where the stage shows no Live2D model. */
object AvatarComposables {
    /**
     * A plain tile with the character's initial, scaled by [zoom], with corners of the radius that
     * [cornerRadius] reads (a Dp); [state] is the stage's display state.
     */
    @Composable
    fun AvatarTile(state: ChatRoomDisplayState, characterName: String, zoom: Float, cornerRadius: () -> Any?, modifier: Modifier) {
        Box(
            modifier = modifier.scale(zoom).clip(RoundedCornerShape(cornerRadius() as? Dp ?: 0.dp)).background(Color(0xFF3A3A3A)),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = characterName.take(1), color = Color.White)
        }
    }

    /** [AvatarTile] with an explicit composer, as the stage's content (app.chat.ui.Live2DCharacterContent) calls it. */
    @JvmStatic
    fun Avatar(
        state: ChatRoomDisplayState, characterName: String, zoom: Float, cornerRadius: () -> Any?, modifier: Modifier,
        composer: Composer, changed: Int,
    ) = U.callComposable(composer) { AvatarTile(state, characterName, zoom, cornerRadius, modifier) }
}
