package app.intent

/**
 * What the episodes collection screen asks of its view model: the next page, the character
 * filter sheet, a character to filter by, an episode to play, or that the played episode's player
 * was opened.
 */
sealed interface EpisodesCollectionIntent {
    /** The end of the list was reached: the next page is requested. */
    data object LoadMore : EpisodesCollectionIntent

    /** Shows or hides the sheet that filters the list by character. */
    data class ToggleFilter(val visible: Boolean) : EpisodesCollectionIntent

    /** Filters the list by a character; null shows the episodes of every character. */
    data class FilterByCharacter(val characterId: String?) : EpisodesCollectionIntent

    /** An episode was tapped. */
    data class ClickEpisode(val episodeId: String) : EpisodesCollectionIntent

    /** The screen has opened the player of the tapped episode: the navigation is done with. */
    data object EpisodeOpened : EpisodesCollectionIntent
}
