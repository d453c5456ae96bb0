package app.home

import alarm.preview.AlarmPreviewScreenState
import alarm.tts2.ResetSelectionFlow
import alarm.tts2.SaveAlarm
import alarm.tts2.SelectTtsProduct
import app.alarm.tts.TtsSelectionViewModel
import app.container.StateCollector
import app.container.StateUpdate
import app.mvi.launchIntent
import app.container.StateScope
import app.intent.IntentScope
import com.prinovio.loki.domain.contents.model.TtsProduct
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * The alarm preview's intents under the class names that its event collectors, InitializeLambda
 * and AlarmTtsActionLambda construct; the build holds their bodies as AlarmTtsViewModel's and
 * StateCollector's extension functions of the same files (UserLoadContinuation.kt ...).
 */

/**
 * The preview container's state as a [MutableStateFlow] for a bridged body: [value] is the
 * container's current state, and a set made from it ([compareAndSet]) goes into the container at
 * once, only if no other intent changed the state in between, so that each of the body's updates
 * builds on the state as it is then. Collecting it sees the sets made through it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
private class ContainerStateFlow(
    private val scope: IntentScope,
    private val sets: MutableStateFlow<Any?> = MutableStateFlow(scope.state),
) : MutableStateFlow<Any?> by sets {
    override var value: Any?
        get() = scope.state
        set(value) = update { value }

    override fun compareAndSet(expect: Any?, update: Any?): Boolean {
        var set = false
        // The container's reduce doesn't suspend, so it has run when startCoroutine returns.
        suspend {
            scope.reduce { if (state === expect) (update as AlarmPreviewScreenState).also { set = true } else state }
        }.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
        if (set) sets.value = update
        return set
    }
}

/**
 * Runs [block] with a state flow and an effect channel that stand for this intent's state and
 * side effects: each state that the block sets is reduced into the preview's container as it is
 * set, on the container's state as it is then ([ContainerStateFlow]), and each effect that it
 * sends is posted to the screen.
 */
internal suspend fun IntentScope.bridge(block: suspend (MutableStateFlow<Any?>, SendChannel<Any?>) -> Unit) {
    val states = ContainerStateFlow(this)
    val effects = Channel<Any?>(Channel.UNLIMITED)
    coroutineScope {
        val forwardEffects = launch { for (effect in effects) if (effect != null) postSideEffect(effect) }
        try {
            block(states, effects)
        } finally {
            effects.close()
            forwardEffects.join()
        }
    }
}

/** [bridge] for a body written against a [StateCollector] of the preview's state. */
@Suppress("UNCHECKED_CAST")
internal suspend fun IntentScope.collecting(block: suspend StateCollector<AlarmPreviewScreenState>.() -> Unit) =
    bridge { states, effects -> StateCollector(states as MutableStateFlow<AlarmPreviewScreenState>, effects).block() }

/** [bridge] for a body written against a [StateScope]. */
internal suspend fun IntentScope.scoped(block: suspend (StateScope) -> Unit) =
    bridge { states, effects -> block(StateScope(states, effects)) }

/** Loads the user and whether they are a member ([loadUser]). */
class UserLoadContinuation(private val viewModel: AlarmTtsViewModel) : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { viewModel.loadUser(this) }
}

/** Loads the alarm's membership offer ([loadBottomModal]). */
class BottomModalLoadContinuation(private val viewModel: AlarmTtsViewModel) : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { viewModel.loadBottomModal(this) }
}

/** Loads [characterId]'s default style ([loadCharacterStyle]). */
class CharacterStyleLoadContinuation(
    private val viewModel: AlarmTtsViewModel,
    private val characterId: String,
) : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = viewModel.loadCharacterStyle(characterId, scope)
}

/** Sends FirstSignal ([emitFirstSignal]). */
class EmitFirstSignalContinuation : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { emitFirstSignal() }
}

/** Sends SecondSignal ([emitSecondSignal]): the refresh that AlarmTtsActionLambda kind 1 sends with FirstSignal. */
class RefreshEmitCollector : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { emitSecondSignal() }
}

/** The preview sheet opens ([emitStateFour]). */
class StateEmitFourContinuation : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { emitStateFour() }
}

/** The notice that the overlay permission is denied opens ([emitStateFive]). */
class StateEmitFiveContinuation : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { emitStateFive() }
}

/** [emitStateSix]. */
class StateEmitSixContinuation : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { emitStateSix() }
}

/** [emitStateSeven], on the preview sheet's entry and dismissal. */
class StateEmitSevenContinuation : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { emitStateSeven() }
}

/** The dialog that deletes the alarm opens ([emitStateEight]). */
class StateEmitEightContinuation : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { emitStateEight() }
}

/** [emitStateTen], when the chosen clip changes. */
class StateEmitTenContinuation : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { emitStateTen() }
}

/** [product] becomes the clip that the preview offers ([emitTtsProduct]). */
class TtsProductEmitContinuation(private val product: TtsProduct) : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { emitTtsProduct(product) }
}

/** The sheet's option: a member gets PremiumPrompt, anyone else the membership sheet ([checkPremium]). */
class OptionIntent : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { checkPremium() }
}

/** The sheet's cancel: the dialog that deletes the alarm opens ([emitStateEight]). */
class CancelIntent : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) = scope.collecting { emitStateEight() }
}

/** The purchase pop-up opens for the clip in purchaseData. */
class ShowPurchasePopUp : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) {
        scope.reduce { state.copy(isPurchaseDialogVisible = true) }
    }
}

/** The preview sheet closes. */
class DismissActionContinuation : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) {
        scope.reduce { state.copy(isAlarmPreviewBottomSheetVisible = false) }
    }
}

/** The stored alarm, or none when the alarm cache is empty, becomes the preview's alarm. */
class AlarmCacheCheckCollector(private val viewModel: AlarmTtsViewModel) : suspend (IntentScope) -> Unit {
    override suspend fun invoke(scope: IntentScope) {
        val preference = viewModel.alarmPreference
        val alarm = if (preference.isAlarmCacheEmpty) null else preference.getAlarm()
        scope.reduce { state.copy(alarmData = alarm) }
    }
}

/** The preview's character (its default style) loads again, on the preview sheet's entry. */
class PreviewLoadTask(private val viewModel: AlarmTtsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadCharacter(viewModel.characterId).join()
    }
}

/** Opens the preview sheet. */
fun AlarmTtsViewModel.showAlarmPreviewSheet(): Job = launchTask(true, StateEmitFourContinuation())

/** Opens the notice that the overlay permission is denied. */
fun AlarmTtsViewModel.showPermissionDeniedNoticeSheet(): Job = launchTask(true, StateEmitFiveContinuation())

/*
 * launchTask for the intents written against a StateScope.
 */

fun AlarmTtsViewModel.launchTask(registerIdling: Boolean, block: AlarmSyncLambda): Job =
    launchTask(registerIdling) { it.scoped { scope -> block(scope) } }

fun AlarmTtsViewModel.launchTask(registerIdling: Boolean, block: LoadCharacterNameLambda): Job =
    launchTask(registerIdling) { it.scoped { scope -> block(scope) } }

fun AlarmTtsViewModel.launchTask(registerIdling: Boolean, block: CharacterLanguageLambda): Job =
    launchTask(registerIdling) { it.scoped { scope -> block(scope) } }

fun AlarmTtsViewModel.launchTask(registerIdling: Boolean, block: ApplyNavigationLambda): Job =
    launchTask(registerIdling) { it.scoped { scope -> block(scope) } }

/** Waits for the job (the user's load, before the other loads of InitializeLambda). */
suspend fun Job.u() = join()

/** Applies one of the preview's merged reducers. */
suspend fun IntentScope.reduce(reducer: ConfigSwitchFunction) {
    reduce { reducer(StateUpdate(state)) as AlarmPreviewScreenState }
}

/*
 * launchInScope: runs one of the alarm set-up's intents in its container and returns its Job; with
 * registerIdling the intent counts as busy for UI tests while it runs.
 */

fun TtsSelectionViewModel.launchInScope(registerIdling: Boolean, block: ResetSelectionFlow): Job =
    launchIntent(registerIdling) { block(it) }

fun TtsSelectionViewModel.launchInScope(registerIdling: Boolean, block: SelectTtsProduct): Job =
    launchIntent(registerIdling) { block(it) }

fun TtsSelectionViewModel.launchInScope(registerIdling: Boolean, block: SaveAlarm): Job =
    launchIntent(registerIdling) { block(it) }
