/*
 * Fetches the Firebase messaging token and keeps it in memory for later calls; any exception from
 * the fetch becomes a TokenRequestFail failure.
 */
package app.auth2

import com.google.firebase.messaging.FirebaseMessaging
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import kotlinx.coroutines.tasks.await

class FcmTokenProvider(
    val messaging: FirebaseMessaging
) {

    var cachedToken: String? = null

    suspend fun getToken(): ServiceResult<String> {
        return runCatching {
            cachedToken?.let {
                return ServiceResult.Success(it)
            }

            val token: String = messaging.token.await()
            // Set only after await succeeds, so a failed fetch leaves the cache empty and the next
            // call tries again.
            cachedToken = token
            ServiceResult.Success(token)
        }.getOrElse {
            ServiceResult.Failure(ServiceError.TokenRequestFail(it.message))
        }
    }
}
