package app.home4

import android.app.Application
import androidx.lifecycle.ViewModel
import app.alert.toUiEffect
import app.auth2.FcmTokenProvider
import app.events.Action
import app.events.ActionDone
import app.events.ActionState
import app.events.LikeEvent
import app.events.ServerErrorAction
import app.notification.NotificationHost
import app.rewards.RewardAdManager
import app.signup2.ChooseDestination
import app.signup2.InvitationStep
import app.signup2.Page
import app.signup2.SignUpFields
import app.signup2.SignUpScreenState
import com.prinovio.loki.domain.chat.model.ChatRoom
import com.prinovio.loki.domain.account.usecase.SessionUseCaseImpl
import com.prinovio.loki.domain.account.usecase.SignUpUseCaseImpl
import com.prinovio.loki.domain.assets.usecase.AssetsUseCaseImpl
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.BottomModalsUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.onSuccess
import com.prinovio.loki.domain.monetize.usecase.DailyBonusUseCaseImpl
import com.prinovio.loki.domain.policy.model.Enums
import com.prinovio.loki.domain.policy.usecase.EnumsUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.PropertiesUseCase
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.PushTokenUseCaseImpl
import com.prinovio.loki.domain.user.usecase.ReferralUseCaseImpl
import com.prinovio.loki.feature.core.preference.AppPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import repository.AdRepository

/**
 * ViewModel of the sign-up flow, from the age step to completion. [uiState] holds the current
 * step and the action state; the step functions of this package (SignUpProcessor, applyLocale,
 * fetchCoin, ...) load from the use cases, post to the sign-up API and move the step on.
 */
class SignUpViewModel internal constructor(
    val application: Application,
    internal val chatRoomUseCase: ChatRoomUseCaseImpl,
    internal val signUpUseCase: SignUpUseCaseImpl,
    internal val sessionUseCase: SessionUseCaseImpl,
    internal val charactersUseCase: CharactersUseCaseImpl,
    internal val pushTokenUseCase: PushTokenUseCaseImpl,
    internal val dailyBonusUseCase: DailyBonusUseCaseImpl,
    internal val propertiesUseCase: PropertiesUseCase,
    internal val meUseCase: MeUseCaseImpl,
    internal val enumsUseCase: EnumsUseCaseImpl,
    internal val referralUseCase: ReferralUseCaseImpl,
    internal val assetsUseCase: AssetsUseCaseImpl,
    internal val bottomModalsUseCase: BottomModalsUseCaseImpl,
    internal val tokenProvider: FcmTokenProvider,
    bannersRepository: NotificationHost,
    gachaTransactionRepository: RewardAdManager,
    internal val eventTracker: AdRepository,
    val appPreference: AppPreference,
) : ViewModel() {

    /** The sign-up screen: the characters to choose from, the current step and the action state. */
    val uiState: MutableStateFlow<SignUpScreenState> = MutableStateFlow(SignUpScreenState.DEFAULT)

    /** The user id returned by the sign-up request; empty until sign-up succeeds. */
    var userId: String = ""

    /** The policy enums, once loaded by loadEnums. */
    var enumsValue: Enums? = null

    /** The step shown now. */
    val currentPage: Page?
        get() = uiState.value.step

    /** Shows [screen] as the current step. */
    fun setCurrentPage(screen: Page) {
        uiState.update { it.withStep(screen) }
    }

    /** Goes back one step; a step that has no earlier one is kept. */
    fun navigateBack() {
        uiState.update { state ->
            val page = state.step as? InvitationStep ?: return@update state
            state.withStep(page.previous())
        }
    }

    fun setState(actionState: ActionState) {
        uiState.update { it.copy(actionState = actionState) }
    }

    /** Marks an action as started, as the other screens' view models do. */
    fun setLoading() = setState(LikeEvent)

    fun setSuccess(action: Action) {
        uiState.update { it.copy(actionState = ActionDone(action)) }
    }

    fun setFailure(failure: ServiceResult.Failure) {
        uiState.update { it.copy(actionState = ServerErrorAction(failure.toUiEffect())) }
    }

    fun setError(failure: ServiceResult.Failure) = setFailure(failure)

    /**
     * Ends the bonus and offer steps: the flow goes on to the destination choice (tutorials or
     * main) with the fields already entered. A step without them is kept.
     */
    fun showSignUpTutorials() {
        uiState.update { state ->
            val page = state.step as? SignUpFields ?: return@update state
            state.withStep(ChooseDestination(page.character, page.nickname, page.gender, page.age))
        }
    }

    /**
     * Creates the chat room of [roomCode] (the chosen character) and returns it; a failed request
     * goes to setFailure and returns null.
     */
    suspend fun createChatRoom(roomCode: String): ChatRoom? {
        val result = chatRoomUseCase.createChatRoom(roomCode)
        if (result is ServiceResult.Failure) {
            setFailure(result)
        }
        return (result as? ServiceResult.Success<ChatRoom>)?.data
    }

    /** Registers this device's push token for the new user; a failed token fetch is dropped. */
    suspend fun uploadPushToken() {
        tokenProvider.getToken().onSuccess { token ->
            pushTokenUseCase.registerPushToken(token)
        }
    }
}

/** The same screen state showing [step]. */
fun SignUpScreenState.withStep(step: Page): SignUpScreenState = copy(step = step)
