package app.navigation

/**
 * What the profile tab asks of the home screen that hosts it: leave the app, open another tab or
 * screen, show a snackbar, follow a link, or play an episode. The home tab graph turns each one
 * into a home action.
 */
sealed interface NavRoute

/** The events of the profile tab's graph that go to its host, as the graph names them. */
typealias TtsAudioContinuation = NavRoute

/** Finish the activity. */
data object ProfileFinish : NavRoute

/** Open the list of characters. */
data object OpenCharacterListEvent : NavRoute

/** Ask whether to close the app. */
data object CloseDialogEvent : NavRoute

/** Show the home tab. */
data object HomeEvent : NavRoute

/** Show the feed tab. */
data object FeedEvent : NavRoute

/** Show the result screen of the host. */
data object ResultEvent : NavRoute

/** Go back in the host. */
data object BackEvent : NavRoute

/** Show the host's start screen. */
data object StartEvent : NavRoute

/** Play an episode, with the query parameters of its player page. */
typealias NavigateToPlayEpisode = ToPlayEpisode
