/*
 * Action that carries one user visible id; equality compares that id.
 */
package feed

import app.events.Action

data class UserBlocked(val userVisibleId: String) : Action
