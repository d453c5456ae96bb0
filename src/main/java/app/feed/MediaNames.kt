package app.feed

/** An image of a post's media, under the name that the feed's mapping and pager use. */
typealias ImageMedia = Image

/** A video of a post's media, under the name that the feed's mapping and pager use. */
typealias VideoMedia = Video
