package app.episode3

/**
 * What the episode player hands to its navigation when the episode page answers 404: the player
 * is closed, as with [EpisodeIntent.CloseTap].
 */
val EpisodeNotFoundNavigation: EpisodeIntent get() = EpisodeIntent.CloseTap
