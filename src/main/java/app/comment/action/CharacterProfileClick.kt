/*
 * Comment action for a click on a character profile, identified only by characterId.
 */
package app.comment.action

data class CharacterProfileClick(val characterId: String) : CommentAction
