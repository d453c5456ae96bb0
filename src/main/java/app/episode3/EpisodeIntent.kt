package app.episode3

/**
 * What an episodes screen hands to its navigation: close the screen, or play an episode
 * ([PlayEpisode]).
 */
sealed interface EpisodeIntent {
    /** The close button was tapped: the screen is popped. */
    data object CloseTap : EpisodeIntent
}

/** The back press of the episodes screen; the same intent as [EpisodeIntent.CloseTap]. */
typealias EpisodeIntentBack = EpisodeIntent.CloseTap
