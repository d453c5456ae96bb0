package app.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.prinovio.loki.domain.account.model.Session
import com.prinovio.loki.domain.account.repository.SessionRepository
import com.prinovio.loki.domain.core.Completion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The session token store: the token of the logged-in user, kept in the app's preferences so
 * that it outlives the process, read by the network layer and cleared on logout.
 */
class SessionRepositoryImpl(
    private val dataStore: DataStore<Preferences>,
) : SessionRepository {

    /**
     * The stored session; emits again whenever the token changes.
     */
    override fun observeSession(): Flow<Session> =
        observeToken().filterNotNull().map { Session(it) }

    /**
     * The session of each login: its callers (the socket, the session use case) take a session, so
     * nothing is emitted while no user is logged in.
     */
    override fun observeLoginState(): Flow<Session> =
        observeToken().filterNotNull().map { Session(it) }

    override fun observeToken(): Flow<String?> =
        dataStore.data
            .map { preferences -> preferences[TOKEN_KEY]?.takeIf { it.isNotEmpty() } }
            .distinctUntilChanged()

    override suspend fun saveSession(session: Session): Completion {
        dataStore.edit { preferences -> preferences[TOKEN_KEY] = session.token }
        return Completion(success = true)
    }

    override suspend fun clearSession(): Completion {
        dataStore.edit { preferences -> preferences.remove(TOKEN_KEY) }
        return Completion(success = true)
    }

    companion object {
        private val TOKEN_KEY = stringPreferencesKey("session_token")
    }
}
