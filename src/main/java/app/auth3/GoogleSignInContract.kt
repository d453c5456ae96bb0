/*
 * Hands Google sign-in to the activity-result API. createIntent builds the sign-in intent from a
 * client held by the provider. parseResult turns the returned intent into a ServiceResult holding
 * the ID token, or a SignInFail error.
 */
package app.auth3

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.ui.common.AuthHolder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError

class GoogleSignInContract(
    private val provider: AuthHolder
) : ActivityResultContract<Int, ServiceResult<String>>() {

    override fun createIntent(context: Context, input: Int): Intent {
        // The cast throws ClassCastException when the provider's instance is not a SignInHolder.
        val client = (provider.instance as SignInHolder).signInClient

        // The client picks the sign-in screen that fits the Play services on the device.
        val intent: Intent = client.signInIntent
        // The contract's Int input travels only as the "input" extra on the sign-in intent.
        return intent.putExtra("input", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ServiceResult<String> {
        return if (resultCode == Activity.RESULT_OK) {
            runCatching {
                // getResult throws ApiException when sign-in failed, and runCatching turns that or
                // any other throwable into SignInFail with its message; a missing idToken gives
                // SignInFail(null).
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
