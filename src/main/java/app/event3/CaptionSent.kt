/*
 * Action carrying one chatRoomId; two instances with equal ids compare equal.
 */
package app.event3

import app.events.Action

data class CaptionSent(val chatRoomId: String) : Action
