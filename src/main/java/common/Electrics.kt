package common

import app.feed.MediaItem
import kotlinx.collections.immutable.ImmutableList

/** The media items of a post, in the order the post shows them. */
typealias Electrics = ImmutableList<MediaItem>
