package repositories

import app.network.requireBody
import com.prinovio.loki.data.core.network.EnumsApi
import com.prinovio.loki.domain.policy.model.Enums
import com.prinovio.loki.domain.policy.repository.EnumsRepository

/**
 * The server's enumerations, read from [EnumsApi] in one call and turned into their domain form.
 */
class EnumsRepositoryImpl(private val api: EnumsApi) : EnumsRepository {

    override suspend fun fetchEnums(): Enums = api.getEnums().requireBody().toDomain()
}
