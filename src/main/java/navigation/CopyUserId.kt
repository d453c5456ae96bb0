/*
 * An Action data class carrying one user id string, compared by value.
 */
package navigation

import app.events.Action

data class CopyUserId(val id: String): Action
