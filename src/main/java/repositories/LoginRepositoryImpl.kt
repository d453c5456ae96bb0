package repositories

import app.network.unwrap
import app.ui.common.AuthHolder
import com.google.gson.Gson
import com.prinovio.loki.data.core.network.LoginApi
import com.prinovio.loki.domain.account.model.LoginResult
import com.prinovio.loki.domain.account.repository.LoginRepository

/**
 * Logs in to the server with a sign-in provider's ID token, through the login API and the Gson
 * that [holder] carries.
 */
class LoginRepositoryImpl(private val holder: AuthHolder) : LoginRepository {

    override suspend fun loginWithIdToken(idToken: String): LoginResult {
        val body = (holder.gson as Gson).toJsonTree(mapOf("id_token" to idToken)).asJsonObject
        return (holder.loginApi as LoginApi).login(body).unwrap().toDomain()
    }
}
