/*
 * Holds the account screen's state as a flow of LogoutScreenState, lets callers replace that state
 * with a new action event, and starts a user refresh routine when the model is created. The
 * routine receives the model itself, which exposes every constructor dependency as a public
 * property.
 */
package app.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ActionState as AppEvent
import app.alarm.AlarmController
import app.state2.LogoutScreenState
import com.prinovio.loki.domain.account.usecase.LogoutUseCaseImpl
import com.prinovio.loki.domain.account.usecase.SessionUseCaseImpl
import com.prinovio.loki.domain.account.usecase.SignOutUseCaseImpl
import com.prinovio.loki.domain.chat.usecase.ChatPersonaUseCaseImpl
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl
import com.prinovio.loki.feature.core.preference.AppPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountViewModel(
    val meUseCase: MeUseCaseImpl,
    val sessionUseCase: SessionUseCaseImpl,
    val logoutUseCase: LogoutUseCaseImpl,
    val signOutUseCase: SignOutUseCaseImpl,
    val settingUseCase: SettingUseCaseImpl,
    val chatPersonaUseCase: ChatPersonaUseCaseImpl,
    val appPreference: AppPreference,
    val userStateStore: AlarmController,
    val chatRoomUseCase: ChatRoomUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(LogoutScreenState())
    /**
     * With WhileSubscribed(5000), collection of _state pauses five seconds after the last
     * collector leaves, so a brief recomposition or rotation does not restart it.
     */
    val state = _state.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = LogoutScreenState()
    )


    /**
     * Starts as null and can be set directly by any holder of the model, since the flow itself is
     * public and mutable.
     */
    val selectedContent = MutableStateFlow<Any?>(null)

    init {
        // Launched in viewModelScope, so the routine is cancelled when the model is cleared.
        viewModelScope.launch {
            refreshUserRoutine(this@AccountViewModel)
        }
    }

    fun updateState(event: AppEvent) {
        // A fresh LogoutScreenState is built rather than a copy, so any field other than
        // actionState returns to its constructor default on each event.
        _state.update {
            LogoutScreenState(
                actionState = event
            )
        }
    }
}
