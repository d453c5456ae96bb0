package repositories

import app.network.unwrap
import com.prinovio.loki.data.core.network.PropertiesApi
import com.prinovio.loki.domain.policy.model.Properties
import com.prinovio.loki.domain.policy.repository.PropertiesRepository

/** The app's properties (minimum build, theme, notices) as the server gives them. */
class PropertiesRepositoryImpl(private val api: PropertiesApi) : PropertiesRepository {

    suspend fun fetchProperties(): Properties = api.getProperties().unwrap().toDomain()
}
