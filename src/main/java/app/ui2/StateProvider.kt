/*
 * Returns one chat room state field by kind: 0 gives the profile name, 1 the messages, and any
 * other kind the rapport score, or 0 when rapport is null.
 */
package app.ui2

import app.avatar.state.ChatRoomScreenState

internal class StateProvider(private val state: ChatRoomScreenState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> state.profile.name
            1 -> state.messages
            2 -> state.rapport?.currentScore ?: 0
            else -> state.rapport?.currentScore ?: 0
        }
    }
}
