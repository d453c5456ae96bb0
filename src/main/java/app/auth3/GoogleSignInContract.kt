package app.auth3

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.ui.common.AuthHolder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.f_2
import com.google.android.gms.common.api.ApiException
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError

/**
 * Turns a launch with an Int input into the sign-in ID token, or a SignInFail failure.
 */
class GoogleSignInContract(
    private val provider: AuthHolder
) : ActivityResultContract<Int, ServiceResult<String>>() {

    override fun createIntent(context: Context, input: Int): Intent {
        // provider.instance must be a SignInHolder; any other type throws ClassCastException here.
        val client = (provider.instance as SignInHolder).signInClient

        val applicationContext: Context = client.applicationContext
        val j: Int = client.c()
        // A zero from c() is rejected up front, since the branches below switch on that value
        // minus one.
        if (j == 0) {
            throw NullPointerException()
        }
        val intent: Intent
        // Only c() values 4 and 3 are matched (3 and 2 after subtracting one). Every other nonzero
        // value gets the NO_IMPL action.
        when (j - 1) {
            3 -> {
                intent = f_2.a(applicationContext, client.apiOptions as GoogleSignInOptions?)
            }
            2 -> {
                val options: GoogleSignInOptions? = client.apiOptions as GoogleSignInOptions?
                val objArray: Array<out Any> = arrayOf()
                f_2.a.a("getFallbackSignInIntent()", *objArray)
                intent = f_2.a(applicationContext, options)
                intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
            }
            else -> {
                val options: GoogleSignInOptions? = client.apiOptions as GoogleSignInOptions?
                val objArray: Array<out Any> = arrayOf()
                f_2.a.a("getNoImplementationSignInIntent()", *objArray)
                intent = f_2.a(applicationContext, options)
                intent.action = "com.google.android.gms.auth.NO_IMPL"
            }
        }
        // The launch input travels with the intent under the "input" extra.
        return intent.putExtra("input", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ServiceResult<String> {
        // Any result code other than RESULT_OK yields the canceled failure, not only
        // RESULT_CANCELED.
        return if (resultCode == Activity.RESULT_OK) {
            runCatching {
                // getResult rethrows ApiException, and runCatching turns it, or any other throw,
                // into SignInFail with its message. A missing idToken gives SignInFail(null).
                GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException::class.java).idToken?.let {
                    ServiceResult.Success(it)
                } ?: ServiceResult.Failure(ServiceError.SignInFail(null))
            }.getOrElse {
                ServiceResult.Failure(ServiceError.SignInFail(it.message))
            }
        } else {
            ServiceResult.Failure(ServiceError.SignInFail("Activity is canceled"))
        }
    }

}
