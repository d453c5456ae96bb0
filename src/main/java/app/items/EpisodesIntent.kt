package app.items

import com.prinovio.loki.domain.contents.model.Episode

/**
 * What the user or the screen asks of a chat room's episode list.
 */
sealed interface EpisodesIntent

/** Load the first page of episodes (and, with no target, the characters). */
data object LoadEpisodes : EpisodesIntent

/** Show the loading state. */
data object ShowLoading : EpisodesIntent

/** Show the idle state. */
data object ShowIdle : EpisodesIntent

/** Load the next page of episodes. */
data object LoadMoreEpisodes : EpisodesIntent

/** Load the next page of characters of the filter. */
data object LoadMoreCharacters : EpisodesIntent

/** Open or close the character filter sheet. */
data class ToggleFilterBottomSheet(val visible: Boolean) : EpisodesIntent

/** Show only the episodes of this character. */
data class FilterByCharacterId(val characterId: String?) : EpisodesIntent

/** The user tapped this episode. */
data class ClickEpisodeItem(val episode: Episode) : EpisodesIntent
