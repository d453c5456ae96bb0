package repositories

import app.network.unwrap
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.ElectricsApi
import com.prinovio.loki.domain.monetize.model.ChargedElectric
import com.prinovio.loki.domain.monetize.model.Electric
import com.prinovio.loki.domain.monetize.model.ElectricHistoryResult
import com.prinovio.loki.domain.monetize.repository.ElectricsRepository

/**
 * A character's energy (electrics) on the server: the energy packs, charging one for a character,
 * and the pages of the charge history.
 */
class ElectricsRepositoryImpl(private val api: ElectricsApi) : ElectricsRepository {

    /** The electric id goes in the path; the character id in the body. */
    override suspend fun chargeElectrics(electricId: String, characterId: String): ChargedElectric {
        val body = JsonObject()
        body.addProperty("character_id", characterId)
        return api.chargeElectrics(electricId, body).unwrap().toDomain()
    }

    override suspend fun getElectricHistory(characterId: String, prevUrl: String?, limit: String?): ElectricHistoryResult =
        api.getElectricHistory(characterId, prevUrl, limit).unwrap().toDomain()

    override suspend fun getElectrics(): List<Electric> = api.getElectrics().unwrap().map { it.toDomain() }

    // The same three calls under the names that their suspend frames (app/flow RefreshContinuation,
    // ResolveContinuation, UpdateContinuation) give them.
    suspend fun fetchElectrics(): List<Electric> = getElectrics()

    suspend fun chargeElectrics2(electricId: String, characterId: String): ChargedElectric =
        chargeElectrics(electricId, characterId)

    suspend fun fetchElectricHistory(characterId: String, prevUrl: String?, limit: String?): ElectricHistoryResult =
        getElectricHistory(characterId, prevUrl, limit)
}
