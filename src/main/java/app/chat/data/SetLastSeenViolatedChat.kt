/*
 * Stores a room's last-seen violated chat id in preferences under edit, under the key that
 * ViolatedChatsFetcher and RemoveLastSeenViolatedChat use.
 */
package app.chat.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SetLastSeenViolatedChat(
    private val chatRoomId: String,
    private val lastSeenChatId: String,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("lastSeenViolatedChatId:$chatRoomId")] = lastSeenChatId
    }
}
