/*
 * Restores gacha draws in two ways: it fetches a draw option by its id, and it re-fetches the last
 * draw result using a draw id kept in Preferences DataStore.
 */
package app.chat.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import campaign.CampaignApis
import network.responseBody
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult
import com.prinovio.loki.domain.gacha.repository.GachaResultRestoreRepository
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * GachaResultRestoreRepository interface is implemented in here
 */
class GachaResultRestoreRepositoryImpl(
    private val apis: CampaignApis,
    val dataStore: DataStore<Preferences>,
) : GachaResultRestoreRepository {
    override suspend fun getDrawOption(optionId: String): MisaTraOption {
        return apis.campaignApi.getDrawOption(optionId).responseBody().toDomain()
    }

    override suspend fun getLastDrawResult(): GachaResult? {
        // Only the first emission of the preferences is read. A missing draw_id key or an empty
        // flow returns null without making any network call.
        val drawId = dataStore.data.map { it[DRAW_ID_KEY] }.firstOrNull() ?: return null
        return apis.campaignApi.getDrawResult(drawId).responseBody().toDomain()
    }

    companion object {
        /**
         * Public, so any code that stores the draw id can use this same key.
         */
        @JvmField val DRAW_ID_KEY = stringPreferencesKey("draw_id")
    }
}
