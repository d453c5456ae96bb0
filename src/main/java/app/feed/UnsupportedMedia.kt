package app.feed

/**
 * A media item of a post whose content type the feed cannot show.
 */
data object UnsupportedMedia : MediaItem
