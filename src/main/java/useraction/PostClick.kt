/*
 * A view event that carries the id of the clicked post.
 */
package useraction

data class PostClick(val postId: String) : ViewEvent()
