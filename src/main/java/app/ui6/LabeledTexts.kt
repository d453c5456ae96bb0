package app.ui6

import U.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.UserProfileClickAction
import com.prinovio.loki.R

/* Composables that app/ui/compose2's restart lambdas call with an explicit composer. */

/** [text] under its label, the string [labelRes] (TextActionContent kind 0). */
@Suppress("UNUSED_PARAMETER")
fun showLabeledText(labelRes: Int, changed: Int, composer: Composer?, modifier: Modifier, text: String) =
    callComposable(composer!!) {
        Column(modifier) {
            Text(stringResource(labelRes), color = Color.Gray)
            Text(text, color = Color.White)
        }
    }

/**
 * The episodes row (EpisodeClickContent): episode [episodeIndex] of [episodeId], whose tap runs
 * [onEpisodeClick], beside the membership button, which runs [onProfileClick].
 */
@Suppress("UNUSED_PARAMETER")
internal fun showEpisodeRow(
    episodeId: Int, episodeIndex: Int, onProfileClick: UserProfileClickAction, onEpisodeClick: () -> Unit,
    composer: Composer?, changed: Int,
) = callComposable(composer!!) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            "${stringResource(R.string.chat_menu_episodes)} $episodeIndex/$episodeId",
            Modifier.weight(1f).clickable(onClick = onEpisodeClick).padding(16.dp),
            color = Color.White,
        )
        TextButton(onClick = onProfileClick) { Text("★") }
    }
}
