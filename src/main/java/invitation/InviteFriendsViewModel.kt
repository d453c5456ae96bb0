package invitation

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.events.DefaultState
import app.events.FetchState
import app.events.LikeEvent
import app.onboarding.action.CopyInvitationCodeAction
import app.onboarding.state.InviteFriendsScreenState
import app.viewmodel.ApplicationScreenViewModel
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.usecase.ReferralUseCase
import com.prinovio.loki.feature.event.intent.InviteFriendsIntent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Invite-friends screen: loads the user's own invitation code, its reward and its rules from the
 * server, and handles the screen's intents (refresh, copy, closing alerts and popups).
 */
@HiltViewModel
class InviteFriendsViewModel @Inject constructor(
    application: Application,
    private val referralUseCase: ReferralUseCase,
) : ApplicationScreenViewModel(application) {

    private val mutableScreenState = MutableStateFlow(InviteFriendsScreenState())

    /** The code, the text to copy, the reward and the rules that the screen shows. */
    val screenState: StateFlow<InviteFriendsScreenState> = mutableScreenState.asStateFlow()

    /** Loading, error and action state shared by every screen. */
    val baseState: StateFlow<DefaultState> = uiState

    init {
        loadInvitationCode()
    }

    /**
     * Asks the server for the user's invitation code. The screen state changes only on success;
     * a failure is shown through [baseState].
     */
    fun loadInvitationCode() {
        viewModelScope.launch {
            setContent(FetchState.Loading)
            when (val result = referralUseCase.getMyInvitationCode()) {
                is ServiceResult.Success -> {
                    val info = result.data
                    mutableScreenState.update {
                        it.copy(
                            invitationCode = info.code ?: "",
                            stringToCopy = info.inviteRule,
                            rewardGems = info.coinCount.toString(),
                            invitationRules = info.inviteMessage,
                        )
                    }
                    setContent(FetchState.Idle)
                }
                is ServiceResult.Failure -> setError(result)
                ServiceResult.Loading -> Unit
            }
        }
    }

    fun onBaseIntent(intent: InviteFriendsIntent) {
        when (intent) {
            InviteFriendsIntent.Refresh -> loadInvitationCode()
            CopyInvitationCodeAction -> setSuccess(CopyInvitationCodeAction)
            InviteFriendsIntent.DismissAlert -> setState(LikeEvent.Idle)
            InviteFriendsIntent.DismissPopup -> setState(LikeEvent.Idle)
        }
    }
}
