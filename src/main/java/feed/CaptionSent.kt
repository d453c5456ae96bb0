/*
 * Action that carries one chat room id; equality compares that id.
 */
package feed

import app.events.Action

data class CaptionSent(val chatRoomId: String) : Action
