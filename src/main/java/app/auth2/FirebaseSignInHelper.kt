/*
 * Signs a user into Firebase Authentication and returns a freshly requested ID token.
 * signInWithProvider runs the provider's sign-in activity and passes its credential to
 * signInWithCredential2, which signs in and calls linkAccount to get the token. When the provider
 * flow hits a user collision, its updated credential is kept in pendingCredential, and the next
 * successful linkAccount links it to the signed-in user.
 */
package app.auth2

import android.app.Activity
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.OAuthProvider
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import java.util.Locale
import kotlinx.coroutines.tasks.await

class FirebaseSignInHelper {

    // Credential kept from a user collision; linked to the account on the next successful sign-in.
    var pendingCredential: AuthCredential? = null

    suspend fun signInWithCredential2(credential: AuthCredential): ServiceResult<String> {
        return runCatching {
            val authResult = FirebaseAuth.getInstance().signInWithCredential(credential).await()
            // This return leaves the whole method, so the failure skips getOrElse.
            val user = authResult.user ?: return ServiceResult.Failure(
                ServiceError.SignInFail("Firebase user is null")
            )
            linkAccount(user)
        }.getOrElse {
            ServiceResult.Failure(ServiceError.SignInFail(it.message))
        }
    }

    suspend fun linkAccount(user: FirebaseUser): ServiceResult<String> {
        return runCatching {
            // Passing true forces a refresh; the token is fetched before linking, and a failed
            // link still turns the call into a failure.
            val token = user.getIdToken(true).await().token
                ?: return ServiceResult.Failure(ServiceError.SignInFail("Firebase id token is null"))
            pendingCredential?.let {
                user.linkWithCredential(it).await()
                // Cleared only after linking succeeds, so a failed link keeps the credential for
                // another try.
                pendingCredential = null
            }
            ServiceResult.Success(token)
        }.getOrElse {
            val error = when (it) {
                is FirebaseAuthUserCollisionException -> ServiceError.LinkAccountFail
                else -> ServiceError.SignInFail(it.message)
            }
            ServiceResult.Failure(error)
        }
    }

    suspend fun signInWithProvider(
        activity: Activity,
        providerId: String,
        scopes: List<String>
    ): ServiceResult<String> {
        val auth = FirebaseAuth.getInstance()
        val params = OAuthProvider.newBuilder(providerId, auth).apply {
            if (scopes.isNotEmpty()) setScopes(scopes)
            // Sends the device language as the provider's locale parameter.
            addCustomParameter("locale", Locale.getDefault().language)
        }.build()

        return runCatching {
            val result = FirebaseAuth.getInstance().startActivityForSignInWithProvider(activity, params).await()
            val credential = result.credential ?: return ServiceResult.Failure(
                ServiceError.SignInFail("Firebase auth credential is null")
            )
            // This call turns its own exceptions into results, so the handler below only sees
            // errors from the provider activity.
            signInWithCredential2(credential)
        }.getOrElse {
            val error = when (it) {
                is FirebaseAuthUserCollisionException -> {
                    pendingCredential = it.updatedCredential
                    ServiceError.LinkAccount
                }
                else -> ServiceError.SignInFail(it.message)
            }
            ServiceResult.Failure(error)
        }
    }
}
