/*
 * Holds a chat room character's identity, optional profile and background image URLs, and the two
 * Compose colors used for its text.
 */
package app.avatar.state

import androidx.compose.ui.graphics.Color

data class ChatRoomCharacterState(
  val id: String,
  val name: String,
  val profileImageUrl: String?,
  val portraitBackgroundImageUrl: String?,
  val chatRoomBackgroundImageUrl: String?,
  val live2dBackgroundImageUrl: String? = null,
  val chatTextColor: Color,
  val annotatedTextColor: Color,
)
