/*
 * An action reporting that the user with this visible id was blocked.
 */
package app.social.moderation

import app.events.Action

data class UserBlocked(
  val userVisibleId: String
) : Action
