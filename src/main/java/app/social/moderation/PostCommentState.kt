/*
 * Names a post by id, with the id and name of its character.
 */
package app.social.moderation

data class PostCommentState(
  val postId: String,
  val characterId: String,
  val characterName: String
)
