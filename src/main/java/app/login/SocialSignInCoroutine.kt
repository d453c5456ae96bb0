/*
 * Signs in through one of two external providers, chosen by the AuthProvider's ordinal, and
 * reports the outcome to the view model. Ordinal 0 is handled as Apple and 1 as X. On success the
 * code records the provider, sends a sign-up tracking event and logs in with the returned string;
 * on failure it emits a LoginEvent. Any other ordinal throws before sign-in starts.
 */
package app.login

import android.app.Activity
import android.content.Context
import app.alert.toUiEffect
import app.analytics.event.OAuthService
import app.analytics.event.SignUpOAuthEvent
import app.analytics2.TrackingManager
import app.auth2.FirebaseSignInHelper
import app.auth2.AuthProvider
import app.event2.LoginProvider
import app.login2.LoginViewModel
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import app.login2.state.LoginEvent
import app.provider.LoginProviderHolder

suspend fun `socialSignIn`(viewModel: LoginViewModel, parent: Activity, receiver: AuthProvider) {
    val coroutine = viewModel.preferenceStore

    // The view model's preferenceStore supplies both the Context that reads the provider name
    // strings and the FirebaseSignInHelper.
    val dispatcher = coroutine.context as Context

    val name2: String
    when (receiver.ordinal) {
        0 -> {
            name2 = dispatcher.getString(2131952541)
        }
        1 -> {
            name2 = dispatcher.getString(2131952543)
        }
        else -> {
            throw NoWhenBranchMatchedException()
        }
    }

    // The helper receives the provider name plus the email and name scopes, and its result must be
    // a ServiceResult or the cast throws.
    val result = (coroutine.firebaseSignIn as FirebaseSignInHelper)
        .signInWithProvider(parent, name2, listOf("email", "name")) as ServiceResult<*>

    when (receiver.ordinal) {
        0 -> {
            val token = result as? ServiceResult.Success<*>
            if (token != null) {
                val id = token.data
                LoginProviderHolder.update(LoginProvider.APPLE)
                TrackingManager.dispatchEvent(SignUpOAuthEvent(OAuthService.Apple), null)
                viewModel.login(id as String)
            }

            // The Success and Failure checks are independent, so a result of any other
            // ServiceResult type emits nothing.
            val recovererAccount = result as? ServiceResult.Failure
            if (recovererAccount != null) {
                viewModel.emitEvent(LoginEvent.ShowError(recovererAccount.toUiEffect()))
            }

            Unit
        }
        1 -> {
            val token = result as? ServiceResult.Success<*>
            if (token != null) {
                val now = token.data
                LoginProviderHolder.update(LoginProvider.X)
                TrackingManager.dispatchEvent(SignUpOAuthEvent(OAuthService.X), null)
                viewModel.login(now as String)
            }

            val recovererAccount = result as? ServiceResult.Failure
            if (recovererAccount != null) {
                val eventState: LoginEvent

                // Only the X path turns a LinkAccount error into LoginEvent.LinkAccount; the Apple
                // path shows every failure as an error.
                if (recovererAccount.error is ServiceError.LinkAccount) {
                    eventState = LoginEvent.LinkAccount
                } else {
                    eventState = LoginEvent.ShowError(recovererAccount.toUiEffect())
                }

                viewModel.emitEvent(eventState)
            }

            Unit
        }
        else -> {
            throw NoWhenBranchMatchedException()
        }
    }
}
