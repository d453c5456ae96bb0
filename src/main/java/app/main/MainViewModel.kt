/*
 * Keeps the main screen's app-wide state: a splash loading flag, a ready flag that follows the
 * stored session, an optional update notice, and a flag for the in-app review. The init block
 * launches independent coroutines in viewModelScope. They clear loading after a delay, fetch
 * server properties for the build check and theme, preload enums, and collect the session, review
 * and chat-event flows. Private MutableStateFlows are exposed read-only through stateIn. The
 * public functions each launch one call: a profile check, push-token registration, logout or the
 * install mark.
 */
package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.TrackingManager
import app.feed.flow.SettingsStore
import app.packages.PackageHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.prinovio.loki.domain.account.usecase.SessionUseCaseImpl
import com.prinovio.loki.domain.chat.model.ChatEvent
import com.prinovio.loki.domain.chat.usecase.ChatUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.dataOrNull
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.policy.model.Properties
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.PropertiesUseCase
import com.prinovio.loki.domain.policy.usecase.observeAppReview
import com.prinovio.loki.domain.user.model.User
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.PushTokenUseCaseImpl
import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl
import com.prinovio.loki.feature.core.preference.AppPreference
import services.AppReviewHelper as CharactersServices
import update.UpdateNotice

class MainViewModel internal constructor(
    private val sessionUseCase: SessionUseCaseImpl,
    private val settingUseCase: SettingUseCaseImpl,
    private val chatUseCase: ChatUseCaseImpl,
    private val propertiesUseCase: PropertiesUseCase,
    enumsUseCase: EnumsUseCaseImpl,
    private val dataStore: SettingsStore,
    packageHelper: PackageHelper,
    private val sessionCleaner: PushTokenRefresher,
    val appReviewHolder: CharactersServices,
    private val pushTokenUseCase: PushTokenUseCaseImpl,
    private val meUseCase: MeUseCaseImpl,
    private val appPreference: AppPreference,
) : ViewModel() {

    private val isLoading = MutableStateFlow(true)
    /**
     * WhileSubscribed(5000) keeps the shared flow alive for five seconds after the last collector
     * stops. The initial true matches isLoading's start, so a new collector sees loading until the
     * delay below ends.
     */
    val loading = isLoading.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * Public and mutable; this class only ever writes false to it.
     */
    val isVisible = MutableStateFlow(false)

    @JvmField internal val isReady = MutableStateFlow(false)
    val ready = isReady.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /** Whether a count collected by ServiceResultHandler (type 1) reached 200. */
    @JvmField internal val limitReached = MutableStateFlow(false)

    /**
     * Null means no update is required; it is set only when the server's minimum build is above
     * the installed one.
     */
    private val propertiesState = MutableStateFlow<UpdateNotice?>(null)
    val properties = propertiesState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val isChecked = MutableStateFlow(false)
    val checked = isChecked.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    init {
        viewModelScope.launch {
            // Loading clears after 1000 ms whatever the other coroutines are doing; it does not
            // wait for properties or session.
            delay(1000)
            isLoading.value = false
        }

        viewModelScope.launch {
            val serviceResult = propertiesUseCase.getProperties()
            if (serviceResult.isSuccess()) {
                // The cast depends on isSuccess having returned true on the line above.
                val data: Properties = (serviceResult as ServiceResult.Success<Properties>).data
                val context = packageHelper.context
                // Ask for an update when the installed build is older than the required one
                if (data.minAppBuildNumber > context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode) {
                    propertiesState.update { UpdateNotice(data.message) }
                }
                // The theme is stored whether or not an update is needed; a failed fetch leaves
                // the stored theme unchanged.
                appPreference.theme = data.theme
            }
        }

        viewModelScope.launch {
            // The result is discarded; the call is launched only for its effect.
            enumsUseCase.getEnums()
        }

        viewModelScope.launch {
            // Ready follows the session: a failed read or a null session turns it false again.
            sessionUseCase.observeSession().collect { session ->
                isReady.value = session.dataOrNull() != null
            }
        }

        viewModelScope.launch {
            appReviewHolder.appReview.observeAppReview().collect { shouldReview ->
                isChecked.value = shouldReview
            }
        }

        viewModelScope.launch {
            // Null events are dropped before the type check, so only ChatReceived events reach the
            // collector.
            chatUseCase.repository.observeEvents()
                .filterNotNull()
                .filter { event -> event is ChatEvent.ChatReceived }
                // Each message received asks for the in-app review: the prompt count goes to 1,
                // which checked follows and MainContent answers with the store's review flow.
                .collect(AppReviewTrigger(this@MainViewModel))
        }
    }

    /**
     * Refreshes only when getMe succeeds and the user has no push token; a failed call does
     * nothing.
     */
    fun checkProfile() {
        viewModelScope.launch {
            val serviceResult = meUseCase.getMe()
            if (serviceResult.isSuccess() && (serviceResult as ServiceResult.Success<User>).data.pushToken == null) {
                sessionCleaner.refresh()
            }
        }
    }

    /**
     * Fire-and-forget in viewModelScope; registerPushToken below does the same call in the
     * caller's coroutine instead.
     */
    fun sendPushToken(token: String) {
        viewModelScope.launch {
            pushTokenUseCase.registerPushToken(token)
        }
    }

    fun logout() {
        viewModelScope.launch {
            TrackingManager.reset()
            // Tracking is reset first, then the session is removed, and only then is ready cleared
            // directly, without waiting for the session flow to emit.
            sessionUseCase.removeSession()
            isReady.value = false
        }
    }

    fun markInstalledOnce() {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
            // finishes.
            dataStore.markInstalledOnce()
        }
    }

    /** The app's settings store, for the install check of the main activity. */
    val preferences: SettingsStore
        get() = dataStore

    /** Called when the screen is left (onPause): the app counts as not visible until it is shown again. */
    fun onScreenVisibilityChange() {
        isVisible.value = false
    }

    /** Registers the device's push token with the server, in the caller's coroutine. */
    suspend fun registerPushToken(token: String) {
        pushTokenUseCase.registerPushToken(token)
    }
}
