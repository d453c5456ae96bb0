package repositories

import app.network.unwrap
import com.google.gson.Gson
import com.prinovio.loki.data.core.network.PushTokenApi
import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.user.repository.PushTokenRepository
import pairs.PairSource

/**
 * Registers this device's push token with the server. [source] holds the push token API (first)
 * and the Gson that builds the request body (second).
 */
class PushTokenRepositoryImpl(private val source: PairSource) : PushTokenRepository {

    override suspend fun registerPushToken(token: String): Completion {
        val map = LinkedHashMap<String, Any?>()
        map["token"] = token
        val body = (source.second as Gson).toJsonTree(map).asJsonObject
        return (source.first as PushTokenApi).registerPushToken(body).unwrap().toDomain()
    }
}
