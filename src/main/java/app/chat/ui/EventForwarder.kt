/*
 * Wraps a clicked item, either a scenario trigger message or a chat item, in a
 * CharacterMessageClick and hands it to the dispatcher.
 */
package app.chat.ui

import app.chat.ChatItem
import app.chat.ScenarioTriggerMessage
import app.chat.ui.EventDispatcher as CallbackDispatcher
import useraction.CharacterMessageClick

class EventForwarder(private val onEvent: CallbackDispatcher, private val caseIndex: Int) : (Any) -> Unit {

    override fun invoke(p0: Any) {
        // caseIndex is fixed at construction and picks the cast, so passing the other kind of
        // object throws ClassCastException.
        when (caseIndex) {
            0 -> {
                val event = p0 as ScenarioTriggerMessage
                onEvent(CharacterMessageClick(event))
            }

            else -> {
                val event = p0 as ChatItem
                onEvent(CharacterMessageClick(event))
            }
        }
    }
}
