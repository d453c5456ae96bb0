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
}
