package app.gacha

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events.ActionState
import app.events.Loading
import app.gacha.confirm.ConfirmMisaTra
import app.gacha.confirm.GachaConfirmAction
import app.gacha.dialog.Hidden
import app.gacha.state.GachaVideoState
import app.gacha.update.GachaListUpdater
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.gacha.model.GachaCampaign
import com.prinovio.loki.domain.gacha.model.GachaResult
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.usecase.GachaCampaignUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaResultRestoreUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaTransactionUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import gacha.state.MisaTraResultScreenState
import gacha.state.MisaTraState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * View model of the gacha draw screen (MisaTra): it shows the result of a draw, from its video to
 * its cards, redraws with the same option and checks the coin balance before a redraw.
 */
class MisaTraViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
    val cache: GachaListUpdater,
    val transactionUseCase: GachaTransactionUseCaseImpl,
    val meUseCase: MeUseCaseImpl,
    val resultRestoreUseCase: GachaResultRestoreUseCaseImpl,
    val campaignUseCase: GachaCampaignUseCaseImpl,
) : ScreenViewModel() {

    /** The option the draw was made with, from the route's draw_id_arg. */
    val drawOption: MisaTraOption =
        Json.decodeFromString(MisaTraOption.serializer(), requireNotNull(savedStateHandle.get<String>("draw_id_arg")))

    /** The last draw's result: the route's gacha_result_arg, then each redraw's answer. */
    var gachaResult: GachaResult? =
        savedStateHandle.get<String>("gacha_result_arg")?.let { Json.decodeFromString(GachaResult.serializer(), it) }

    /** The route asks for the result cards only, without the draw video. */
    val showResultOnly: Boolean = savedStateHandle.get<Any>("show_result_only_arg")?.toString().toBoolean()

    /** The campaign the draw belongs to, once loaded. */
    var campaign: GachaCampaign = GachaCampaign.empty()

    /** The user has an update waiting. */
    var pendingUpdate: Boolean = false

    /** The draw screen's state: the phase shown, the drawn cards, the campaign and the dialog. */
    internal val uiState2: MutableStateFlow<MisaTraState> = MutableStateFlow(initialState())

    init {
        viewModelScope.launch { fetchCampaign() }
    }

    /** Posts a one-shot action state (an error of a draw, for example) to the screen's state. */
    fun sendEvent(event: ActionState) = setState(event)

    /** Posts [Loading] as a view event, as screens do when work starts. */
    fun sendEvent(event: Loading) = super.sendEvent(event)

    /**
     * The answer of the redraw dialog: a confirmed draw closes the dialog and draws with the option
     * on the server; a refusal only closes the dialog.
     */
    fun onConfirmAction(action: GachaConfirmAction) {
        dismissDialog()
        if (action is ConfirmMisaTra) {
            viewModelScope.launch { drawGacha(action.drawOption) }
        }
    }

    /** Opens the redraw dialog once the coin balance is known. */
    fun requestRedraw() {
        viewModelScope.launch { checkCoinBalance() }
    }

    /** Closes the dialog. */
    fun dismissDialog() {
        uiState2.update { it.copy(misaTraDialogState = Hidden) }
    }

    /** Leaves the video for the result cards. */
    fun showResult() {
        val result = gachaResult ?: return
        uiState2.update { it.copy(phase = resultPhase(result)) }
    }

    private fun initialState(): MisaTraState {
        val result = gachaResult ?: return MisaTraState(emptyList(), GachaVideoState(videoOf(GachaResult.DrawVideoType.NORMAL)), campaign)
        val phase = if (showResultOnly) resultPhase(result) else GachaVideoState(videoOf(result.type))
        return MisaTraState(result.gachas, phase, campaign)
    }

    private fun resultPhase(result: GachaResult) = MisaTraResultScreenState(
        campaign = campaign,
        gachaList = result.gachas,
        misaTraOption = drawOption,
        background = result.background,
        isRedrawEnabled = !showResultOnly,
    )

    private fun videoOf(type: GachaResult.DrawVideoType): Int = when (type.ordinal) {
        0 -> 2131886229
        1 -> 2131886230
        2 -> 2131886228
        else -> throw NoWhenBranchMatchedException()
    }
}
