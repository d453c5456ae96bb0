/*
 * Drives the login screen by holding one LoginUiState in a MutableStateFlow, and every state
 * change goes through emitEvent or a copy on that flow. On creation it loads properties (tips and
 * theme) and only then starts watching the assets download. In parallel it mirrors the session
 * flow into isLoggedIn. Google sign-in turns an ID token result into a Firebase credential, signs
 * in through authClient and passes the resulting string to login. login stores the user id,
 * tracking id and session, registers the push token and emits LoggedIn, or sends a NewAccount
 * failure to the sign-up path.
 */
package app.login2

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.alert.toUiEffect
import app.analytics.event.OAuthService
import app.analytics.event.SignUpNicknameEvent
import app.analytics.event.SignUpOAuthEvent
import app.analytics2.TrackingManager
import app.auth2.FcmTokenProvider
import app.auth2.AuthProvider
import app.ui.common.AuthHolder
import auth.FirebaseLoginHelper
import app.event2.LoginProvider
import app.login2.state.LoginEvent
import app.login2.state.LoginUiState
import app.login.socialSignIn
import app.provider.LoginProviderHolder
import app.util.asPersistentListOrSelf
import com.google.firebase.auth.GoogleAuthProvider
import com.prinovio.loki.domain.account.usecase.LoginUseCaseImpl
import com.prinovio.loki.domain.account.usecase.SessionUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.model.ServiceError
import com.prinovio.loki.domain.core.onFailure
import com.prinovio.loki.domain.core.onSuccess
import com.prinovio.loki.domain.policy.usecase.PropertiesUseCase
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.PushTokenUseCaseImpl
import com.prinovio.loki.feature.assets.work.AssetsDownloadWorker
import com.prinovio.loki.feature.core.preference.AppPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the login screen.
 * Handles token login, Google sign-in and the assets download state.
 */
@HiltViewModel
class LoginViewModel @Inject internal constructor(
        application: Application,

        private val loginUseCase: LoginUseCaseImpl,
        private val meUseCase: MeUseCaseImpl,
        private val sessionUseCase: SessionUseCaseImpl,
        private val pushTokenUseCase: PushTokenUseCaseImpl,
        private val propertiesUseCase: PropertiesUseCase,
        val tokenProvider: FcmTokenProvider,
        val authClient: AuthHolder,
        val preferenceStore: FirebaseLoginHelper,
        private val appPreference: AppPreference,
) : ViewModel() {

    /**
     * Internal so that the collectors in this package can write to it directly. Only the latest
     * event is kept, so a newer event replaces one the screen has not yet handled.
     */
    internal val mutableState = MutableStateFlow(LoginUiState())
    /**
     * Keeps collecting for 5 seconds after the last subscriber leaves and starts from a default
     * LoginUiState. StateCollector2 reads its value to avoid emitting DownloadProgress again.
     */
    val state = mutableState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LoginUiState())

    init {
        viewModelScope.launch {
            // A failed properties request is ignored: tips and theme keep their defaults, and
            // observeDownloadProgress still runs because it follows the call whatever its outcome.
            propertiesUseCase.getProperties()
                    .onSuccess { properties ->
                        mutableState.update {
                            it.copy(
                                    tips = properties.tipMessages.asPersistentListOrSelf()
                            )
                        }
                        appPreference.theme = properties.theme
                    }
            // The download is observed once the properties request has finished
            observeDownloadProgress(application)
        }
        // Runs in its own coroutine so that session updates are not held back by the properties
        // request or the download observer.
        viewModelScope.launch {
            sessionUseCase.observeSession().collect(StateCollector(this@LoginViewModel))
        }
    }

    /**
     * Connects the Google sign-in to the backend login: a successful result is used as the auth
     * token for login, and a failure becomes a ShowError event.
     */
    private fun ServiceResult<String>.handleResult() {
        onSuccess { login(it) }
        onFailure { failure ->
            emitEvent(LoginEvent.ShowError(failure.toUiEffect()))
        }
    }

    /**
     * Suspends, so login finishes this step before it emits LoggedIn. A failure to get the token
     * is ignored and no registration happens.
     */
    suspend fun fetchPushToken() {
        val tokenResult = tokenProvider.getToken()

        tokenResult.onSuccess { token ->
            pushTokenUseCase.registerPushToken(token)
        }
    }

    /**
     * Emits Loading first, and that event stays until the outcome replaces it.
     */
    fun login(authToken: String) {
        viewModelScope.launch {
            emitEvent(LoginEvent.Loading)
            loginUseCase.login(authToken)
                    .onSuccess { result ->
                        meUseCase.saveUserId(result.userId)
                        TrackingManager.setUserId(result.userId)
                        TrackingManager.dispatchEvent(
                                SignUpNicknameEvent("login_complete", null, 6), null
                        )
                        // LoggedIn is emitted only when saving the session succeeds, and only
                        // after the push token step has finished.
                        sessionUseCase.saveSession(result.session)
                                .onSuccess {
                                    fetchPushToken()
                                    emitEvent(LoginEvent.LoggedIn)
                                }
                    }
                    .onFailure { failure ->
                        if (failure.error is ServiceError.NewAccount) {
                            // Keeps the token in preferences so that the new-account flow can
                            // continue with the same token.
                            appPreference.loginAuthToken = authToken
                            emitEvent(LoginEvent.NewAccountRequired())
                        } else {
                            emitEvent(LoginEvent.ShowError(failure.toUiEffect()))
                        }
                    }
        }
    }

    /**
     * Replaces whatever event the state held, and update applies the change atomically even when
     * collectors call it concurrently.
     */
    fun emitEvent(event: LoginEvent) {
        mutableState.update { state ->
            state.copy(
                    event = event
            )
        }
    }

    /**
     * Shows Loading at once, and a failed ID token result becomes SignInFailed rather than an
     * error dialog.
     */
    fun signInWithGoogle(idToken: ServiceResult<String>) {
        viewModelScope.launch {
            emitEvent(LoginEvent.Loading)
            idToken
                .onSuccess {
                    TrackingManager.dispatchEvent(SignUpOAuthEvent(OAuthService.Google), null)
                    val credential = GoogleAuthProvider.getCredential(it, null)
                    val result = authClient.signInWithCredential2(credential)
                    result.handleResult()
                }
                .onFailure {
                    emitEvent(LoginEvent.SignInFailed)
                }
        }
    }

    /**
     * Google sign-in that records the login provider and reports failures as errors.
     */
    fun continueWithGoogle(idToken: ServiceResult<String>) {
        // Unlike signInWithGoogle, it records GOOGLE as the login provider, emits no Loading and
        // reports a failed ID token result through ShowError.
        viewModelScope.launch {
            idToken
                .onSuccess {
                    LoginProviderHolder.update(LoginProvider.GOOGLE)
                    TrackingManager.dispatchEvent(SignUpOAuthEvent(OAuthService.Google), null)
                    val credential = GoogleAuthProvider.getCredential(it, null)
                    val result = authClient.signInWithCredential2(credential)
                    result.handleResult()
                }
                .onFailure { failure ->
                    emitEvent(LoginEvent.ShowError(failure.toUiEffect()))
                }
        }
    }

    /**
     * Starts the Google sign-in again after its ID token could not be obtained; the result comes
     * back through the launcher's callback.
     */
    fun retrySignIn(launcher: ActivityResultLauncher<Int>) {
        emitEvent(LoginEvent.Loading)
        // Loading is set before launching so that the screen shows progress until the launcher's
        // result arrives.
        launcher.launch(1)
    }

    /**
     * Signs in with Apple or X through the provider flow, then logs in with the ID token.
     */
    suspend fun signIn(activity: Activity, provider: AuthProvider) {
        socialSignIn(this, activity, provider)
    }

    /**
     * Collection starts only after the properties request in init, so download events cannot
     * appear before that request has finished.
     */
    private fun observeDownloadProgress(application: Application) {
        viewModelScope.launch {
            WorkManager.getInstance(application)
                .getWorkInfoByIdFlow(AssetsDownloadWorker.uniqueWorkId)
                .collect(StateCollector2(this, this@LoginViewModel))
        }
    }
}
