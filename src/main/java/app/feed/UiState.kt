package app.feed

/**
 * One item of the feed as the screen shows it: a post or a promotion.
 */
sealed interface UiState
