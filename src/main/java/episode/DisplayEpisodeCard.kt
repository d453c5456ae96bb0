package episode

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prinovio.loki.domain.contents.model.Episode

/** The card of [episode] that a chat hands on (app.episode3's EpisodeCard). */
@Composable
fun DisplayEpisodeCard(episode: Episode, modifier: Modifier) = app.episode3.EpisodeCard(episode, modifier)
