/*
 * Adapts an upstream flow for one chat room, and mode decides what reaches the wrapped collector.
 * Mode 0 passes on only the ChatEvent.ElectricChanged values for this room. Every other mode reads
 * a room-keyed entry from a DataStore Preferences snapshot and emits it.
 */
package app.chat.flow

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.prinovio.loki.domain.chat.model.ChatEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each mode casts value to its own type, so a value of the wrong type for the mode throws
 * ClassCastException.
 */
class PreferenceFilteringCollector(private val collector: FlowCollector<Any?>, private val chatRoomId: String, private val mode: Int) :
    FlowCollector<Any?> {
    /** The room's energy changes (mode 0) handed to [internalCollector], as the room's collection starter builds it. */
    constructor(chatRoomId: String, internalCollector: FlowCollector<Any?>) : this(internalCollector, chatRoomId, 0)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Events for other rooms are dropped, and nothing is emitted for them.
            0 -> if ((value as ChatEvent.ElectricChanged).chatRoomId == chatRoomId) {
                collector.emit(value)
            }

            1 -> {
                val preferences = value as Preferences
                // Emits null when this key is absent.
                collector.emit(preferences[stringPreferencesKey("lastSeenViolatedChatId:$chatRoomId")])
            }

            2 -> {
                val preferences2 = value as Preferences
                // The key is the room id followed directly by the suffix, with no separator; a
                // missing entry gives 0.
                val serializable = preferences2[intPreferencesKey(chatRoomId + "chat_room_view_mode")] ?: 0

                collector.emit(serializable)
            }

            else -> {
                val preferences3 = value as Preferences
                // Any mode other than 0, 1 or 2 lands here, including negative ones; a missing
                // entry gives 1.
                val serializable2 = preferences3[intPreferencesKey(chatRoomId + "live2d_zoom_mode")] ?: 1

                collector.emit(serializable2)
            }
        }
    }
}
