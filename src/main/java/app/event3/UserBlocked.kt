/*
 * Action carrying one userVisibleId string; equal ids make equal instances.
 */
package app.event3

import app.events.Action

data class UserBlocked(val userVisibleId: String) : Action
