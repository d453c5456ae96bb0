/*
 * Packs many small deferred actions into one function object. target is the receiver, and kind
 * picks what invoke does with it. Kinds 0 to 8 convert a DTO to its domain form, some kinds read a
 * state value or scale a progress, and others run a callback or emit an event and return Unit. Any
 * kind outside 0 to 28 reads UiCallbacks from a CallbacksHolder. Each branch casts target, so a
 * target that does not match its kind throws ClassCastException.
 */
package app.dto.convert

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.lifecycle.viewModelScope
import app.action.UserAction
import app.avatar.state.ChatRoomSidebarState
import app.avatar.state.CreateChatRoomSuccess
import app.avatar.state.ElectricsBottomSheetState
import alertdialog.ActionButton
import app.callbacks.UiCallbacks
import app.chat.ui.ScoreDeltaLambda
import app.chat3.ElectricsViewModel
import app.chatpage.ChatPageState
import app.chatroom.CreateChatRoomContinuation
import app.holder.CallbacksHolder
import app.login2.state.LoginEvent
import app.login2.LoginViewModel
import navigation2.NavHostContentBuilder
import app.navigation.NavResultHandler2
import app.navigation.ShareType
import app.notification.NotificationActionHandler
import app.notification.NotificationHost
import app.owner.OwnerHandle
import app.screen.ScreenNavigationTarget
import app.ui2.NavigateSettings
import app.ui2.ViewModelActionRunner
import com.prinovio.loki.data.core.dtos.SimpleCharacterDto
import com.prinovio.loki.data.core.dtos.StickerResultDto
import com.prinovio.loki.data.core.dtos.TermsDto
import com.prinovio.loki.data.core.dtos.TtsProductDto
import com.prinovio.loki.data.core.dtos.UnreadEpisodeDto
import com.prinovio.loki.data.core.dtos.UpdateGuideDto
import com.prinovio.loki.data.core.dtos.UserCharacterStyleDto
import com.prinovio.loki.data.core.dtos.UserDto
import com.prinovio.loki.data.core.dtos.UserMembershipDto
import kotlinx.coroutines.launch

class DelegatingAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {

        0 -> (target as SimpleCharacterDto).toDomain()
        1 -> (target as StickerResultDto).toDomain()
        2 -> (target as TermsDto).toDomain()
        3 -> (target as TtsProductDto).toDomain()
        4 -> (target as UnreadEpisodeDto).toDomain()
        5 -> (target as UpdateGuideDto).toDomain()
        6 -> (target as UserCharacterStyleDto).toDomain()
        7 -> (target as UserDto).toDomain()
        8 -> (target as UserMembershipDto).toDomain()
        // ShareType is passed as an object value, and the builder's result is dropped in favour of
        // Unit.
        9 -> { (target as NavHostContentBuilder).invoke(ShareType); Unit }
        // Kinds 10, 11 and 14 read the state when invoke runs, not when the action is built.
        10 -> (target as MutableFloatState).floatValue
        11 -> (target as MutableIntState).intValue
        12 -> (target as () -> Unit)()
        // Each call wraps the host's viewModelStoreOwner in a new OwnerHandle.
        13 -> OwnerHandle((target as NotificationHost).viewModelStoreOwner)
        14 -> (target as MutableLongState).longValue
        // Progress is divided by 400f, so for example 200 gives 0.5.
        15 -> (target as ElectricsBottomSheetState).progress / 400f
        16 -> { (target as NotificationActionHandler).invoke(UserAction); Unit }
        17 -> {
            val viewModel = target as ElectricsViewModel
            // Loading runs in the view model's scope, so invoke returns Unit before it finishes.
            viewModel.viewModelScope.launch { viewModel.loadElectrics() }
            Unit
        }
        // Runs a nested DelegatingAction and drops its result.
        18 -> { (target as DelegatingAction).invoke(); Unit }
        19 -> { (target as NavResultHandler2).invoke(ScreenNavigationTarget); Unit }
        20 -> { (target as NavResultHandler2).invoke(NavigateSettings); Unit }
        21 -> { (target as ViewModelActionRunner).invoke(); Unit }
        22 -> { (target as CreateChatRoomContinuation).invoke(CreateChatRoomSuccess); Unit }
        // Scaled like kind 15, so a progress of 400 gives 1.0.
        23 -> (target as ChatRoomSidebarState).progress / 400f
        24 -> (target as ChatPageState).history
        // Invokes the lambda once. For example, -3 gives 0 and 5 gives 5.
        25 -> (target as ScoreDeltaLambda).let {
            // never below zero
            (it.invoke() as Number).toInt().let { value -> if (value < 0) 0 else value }
        }
        // Unlike kind 25, negatives are kept, so -3 gives -3.0.
        26 -> ((target as ScoreDeltaLambda).invoke() as Number).toFloat()
        27 -> { (target as LoginViewModel).emitEvent(LoginEvent.Default); Unit }
        // Fires the button's onClick and returns Unit.
        28 -> { (target as ActionButton).onClick(); Unit }

        else -> (target as CallbacksHolder).callbacks.value as UiCallbacks
    }
}
