/*
 * Resets a room's chat history on the server, deleting the local history only when the server
 * reports success, and clears stored preference flags whose names start with
 * persona_config_shown_once.
 */
package app.chat.data

import kotlin.text.startsWith
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.chat.db.CharacterDao
import app.network.requireBody
import app.network4.ChatDependencies
import com.prinovio.loki.domain.chat.repository.ChatPersonaRepository
import com.prinovio.loki.domain.core.Completion
import app.flow2.u
import kotlinx.coroutines.flow.map

class ChatPersonaRepositoryImpl(
    private val remoteDataSource: ChatDependencies,
    private val dataStore: DataStore<Preferences>,
    private val localDataSource: CharacterDao
) : ChatPersonaRepository {

    override suspend fun resetHistoryWithRapport(
        roomId: String,
        rapportReset: Boolean
    ): Completion {
        val body = LinkedHashMap<String, Any>()
        body["rapport_reset"] = rapportReset
        val json = remoteDataSource.gson.toJsonTree(body).asJsonObject
        val reset = remoteDataSource.api.resetHistory(roomId, json).requireBody().toDomain()
        // A failed server reset leaves the local history in place, so local data is not dropped
        // while the server still has it.
        if (reset.success) {
            localDataSource.deleteHistory(roomId)
        }
        return reset
    }

    override suspend fun clearPersonaConfigShownOnce() {
        // Collect every stored key that belongs to the "shown once" persona flags
        val keysToRemove = dataStore.data.map { it.asMap().keys }.u()?.filter {
            // The prefix match is case-sensitive because ignoreCase is false.
            it.name.startsWith("persona_config_shown_once", false)
        }
        // If the read yields null, keysToRemove is null and the edit removes nothing; keys written
        // between the read and this edit are not removed.
        dataStore.edit { preferences -> keysToRemove?.forEach { preferences.remove(it) } }
    }
}
