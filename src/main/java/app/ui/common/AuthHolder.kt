package app.ui.common

import app.auth2.FirebaseSignInHelper
import app.auth3.SignInHolder
import com.google.firebase.auth.AuthCredential
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.tasks.await

/**
 * Holder of what a sign-in or login step needs. The login use case fills [loginApi] and [gson]
 * after construction; the login screen's holder carries the Google sign-in client ([instance], a
 * SignInHolder) and the Firebase helper that turns a credential into an ID token.
 */
class AuthHolder(
    @JvmField val instance: Any?,
    @JvmField val helper: FirebaseSignInHelper?,
) {
    constructor() : this(null, null)

    // The login API that the login request is sent through.
    @JvmField
    var loginApi: Any? = null

    // The Gson that builds the login request's body.
    @JvmField
    var gson: Any? = null

    /** The login API under the name the object graph sets it with. */
    var api: Any?
        get() = loginApi
        set(value) {
            loginApi = value
        }

    /**
     * Signs in to Firebase with [credential] and yields the ID token. A holder without a helper
     * throws NullPointerException.
     */
    suspend fun signInWithCredential2(credential: AuthCredential): ServiceResult<String> =
        helper!!.signInWithCredential2(credential)

    /**
     * Signs the Google client out and waits until that has finished, so the next launch of the
     * sign-in screen asks for an account again. instance must be a SignInHolder.
     */
    suspend fun awaitResult() {
        (instance as SignInHolder).signInClient.signOut().await()
    }

    /**
     * [awaitResult] under the short name that its compiled continuation (app.auth3.SuspendContinuation,
     * which keeps this holder across the wait) re-enters: the holder's one suspend step without arguments.
     */
    suspend fun l() = awaitResult()
}
