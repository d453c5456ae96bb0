/*
 * Removes a room's last-seen violated chat id from preferences under edit, using the same key that
 * SetLastSeenViolatedChat writes.
 */
package app.chat.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class RemoveLastSeenViolatedChat(
    private val chatRoomId: String,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(stringPreferencesKey("lastSeenViolatedChatId:" + chatRoomId))
    }
}
