/*
 * A view event raised with the episode that was clicked.
 */
package useraction

import com.prinovio.loki.domain.contents.model.Episode

data class EpisodeClick(val episode: Episode) : ViewEvent()
