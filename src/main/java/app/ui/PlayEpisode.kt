package app.ui

import app.episode.EpisodeQueryParams
import chatroom.ChatRoomResult
import com.prinovio.loki.domain.contents.model.Episode

/** A result of the chat room screen: play [episode] with the user's [queryParams]. */
data class PlayEpisode(
    val episode: Episode,
    val queryParams: EpisodeQueryParams,
) : ChatRoomResult
