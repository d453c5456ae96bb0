package app.feedevents

/** The feed's navigation requests, as the feed's pages hand them on. */
typealias FeedEventHandler = app.navigation5.NavGraphResultHandler
