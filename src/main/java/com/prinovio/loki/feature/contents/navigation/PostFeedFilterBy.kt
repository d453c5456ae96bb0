package com.prinovio.loki.feature.contents.navigation

import kotlinx.serialization.Serializable

/**
 * Which posts a post feed shows: all of them, one character's, or the user's bookmarks.
 */
@Serializable
enum class PostFeedFilterBy {
    ALL,
    CHARACTER,
    BOOKMARK,
}
