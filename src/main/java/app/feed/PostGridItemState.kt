/*
 * Immutable value holding a post id, one MediaItem and the isMultiple flag, with equality based on
 * all three fields.
 */
package app.feed

data class PostGridItemState(val postId: String, val media: MediaItem, val isMultiple: Boolean)
