package repositories

import app.network.unwrap
import com.prinovio.loki.data.core.network.LogoutApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.domain.account.repository.LogoutRepository
import com.prinovio.loki.domain.account.repository.SignOutRepository
import com.prinovio.loki.domain.core.Completion

/** Ends the session on the server (log out). */
class LogoutRepositoryImpl(private val api: LogoutApi) : LogoutRepository {

    override suspend fun logout(): Completion = api.logout().unwrap().toDomain()
}

/** Deletes the user's account on the server (sign out for good). */
class SignOutRepositoryImpl(private val api: MeApi) : SignOutRepository {

    override suspend fun signOut(): Completion = api.signOut().unwrap().toDomain()
}
