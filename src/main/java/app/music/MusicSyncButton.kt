package app.music

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.character.MusicSyncAction

/** The music sync button: a round mark, pink while [synced] and grey otherwise; a tap runs [action]. */
@Composable
fun MusicSyncButtonContent(synced: Boolean, action: MusicSyncAction) {
    Box(
        Modifier.size(32.dp)
            .background(if (synced) Color(0xFFFF5C8A) else Color(0xFF9E9E9E), CircleShape)
            .clickable { action() },
    )
}

/** [MusicSyncButtonContent] as its restart lambda (app.callbacks.RecomposeAdapter) calls it, with an explicit composer. */
fun MusicSyncButton(synced: Boolean, action: MusicSyncAction, composer: Composer, changed: Int) =
    U.callComposable(composer) { MusicSyncButtonContent(synced, action) }
