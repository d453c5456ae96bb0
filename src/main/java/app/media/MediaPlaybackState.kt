package app.media

/** The state of a post's video player, as the post pages hand it to PostCard. */
typealias MediaPlaybackState = app.feed.PlayerState
