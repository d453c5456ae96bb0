/*
 * Drives the gacha screen: handleIntent turns each intent into a dialog change, a launched job, an
 * analytics event or navigation. Screen state lives in state3 and is exposed as uiState3. In this
 * class only the dialog field is changed directly; the load and draw jobs receive the view model
 * itself and work through it. Paid draws first show a confirmation dialog, while free draws start
 * right away.
 */
package app.gacha2

import androidx.lifecycle.viewModelScope
import app.gacha.draw.ClickFreeDraw
import app.gacha.draw.ClickPaidDraw
import app.gacha.draw.ConfirmDrawGacha
import app.gacha.draw.GachaIntent
import app.gacha.draw.LogDrawEvent
import app.destination.NavigationTarget
import app.events.ActionState
import app.events.Loading
import app.gacha.state.Dialog
import app.gacha.state.GachaState
import app.gacha.update.GachaListUpdater
import app.viewmodel.ScreenViewModel
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.usecase.GachaCampaignUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaResultRestoreUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaTransactionUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics2.TrackingManager
import app.analytics.event.ClickGacha10xDrawStartEvent
import app.analytics.event.Gacha1xDrawStartEvent
import app.analytics.event.GachaFreeDrawStartEvent

class GachaViewModel(
    val cache: GachaListUpdater,
    val meUseCase: MeUseCaseImpl,
    val campaignUseCase: GachaCampaignUseCaseImpl,
    val transactionUseCase: GachaTransactionUseCaseImpl,
    val resultRestoreUseCase: GachaResultRestoreUseCaseImpl
) : ScreenViewModel() {

    /**
     * Writable source of screen state; update applies copy as an atomic read-modify-write, so
     * concurrent updates don't overwrite each other.
     */
    val state3 = MutableStateFlow(GachaState())

    /**
     * Read-only view of state3, kept active in viewModelScope while collected and for 5 seconds
     * after the last collector leaves; it holds a fresh GachaState() until it starts.
     */
    val uiState3 = state3
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            GachaState()
        )

    /** Posts a one-shot action state (an error of a load or a draw, for example) to the screen's state. */
    fun sendEvent(event: ActionState) = setState(event)

    /** Posts [Loading] as a view event, as screens do when work starts. */
    fun sendEvent(event: Loading) = super.sendEvent(event)

    /** Leaves the gacha screen: the navigation host goes back. */
    fun navigateBack() = setSuccess(NavigationTarget)

    /** Closes the gacha screen, the same way as going back. */
    fun close() = setSuccess(NavigationTarget)

    /**
     * Setting Dialog.None hides whichever dialog is showing; DismissDialog routes here.
     */
    fun clearDialog() {
        state3.update { it.copy(dialog = Dialog.None) }
    }

    fun handleIntent(intent: GachaIntent) {
        // The six loads run as separate coroutines with no order between them, so none may rely on
        // another having finished; viewModelScope is supervised, so one failing doesn't cancel the
        // rest.
        if (intent == GachaIntent.LoadAll) {
            viewModelScope.launch { with(CoinLoadJob(this@GachaViewModel)) { invoke() } }
            viewModelScope.launch { with(UserLoadJob(this@GachaViewModel)) { invoke() } }
            viewModelScope.launch { with(CampaignLoadJob(this@GachaViewModel)) { invoke() } }
            viewModelScope.launch { with(ListReloadJob(this@GachaViewModel)) { invoke() } }
            viewModelScope.launch { with(DrawOptionsLoadJob(this@GachaViewModel)) { invoke() } }
            viewModelScope.launch { with(ItemsLoadJob(this@GachaViewModel)) { invoke() } }
        } else if (intent is ClickFreeDraw) {
            // A free draw skips the dialog and starts the draw job at once with the chosen option.
            viewModelScope.launch {
                with(MisaTraJob(
                    this@GachaViewModel,
                    intent.drawOption
                )) { invoke() }
            }
        } else if (intent is ClickPaidDraw) {
            val drawOption = intent.drawOption
            // Example: 100 coins against a price of 100 gives canExchange true, and 99 gives
            // false; the dialog shows either way, and the draw starts only on ConfirmDrawGacha.
            val canExchange = intent.currentCoin >= drawOption.price
            state3.update { it.copy(dialog = Dialog.DrawOption(canExchange, drawOption)) }
        } else if (intent == GachaIntent.DismissDialog) {
            clearDialog()
        } else if (intent is ConfirmDrawGacha) {
            viewModelScope.launch {
                with(MisaTraJob(
                    this@GachaViewModel,
                    intent.drawOption
                )) { invoke() }
            }
        } else if (intent == GachaIntent.Back) {
            navigateBack()
        } else if (intent == GachaIntent.Close) {
            close()
        } else if (intent is LogDrawEvent) {
            val event = intent.event
            // Only KEY_EVENT and PAID reward types are logged, and PAID only for draw counts 1 and
            // 10; any other case sends nothing. Campaign name and id are read from the current
            // uiState3 value.
            when (event.drawOption.rewardType) {
                MisaTraOption.RewardType.KEY_EVENT -> {
                    val coins = event.drawOption.coins
                    TrackingManager.dispatchEvent(
                        GachaFreeDrawStartEvent(
                            uiState3.value.campaign.name,
                            uiState3.value.campaign.id,
                            event.drawOption.subtitle
                        )
                    , null)
                }

                MisaTraOption.RewardType.PAID -> {
                    val drawCount = event.drawOption.drawCount
                    val coin = event.drawOption.price
                    when (drawCount) {
                        1 -> TrackingManager.dispatchEvent(
                            Gacha1xDrawStartEvent(
                                uiState3.value.campaign.name,
                                uiState3.value.campaign.id,
                                coin
                            )
                        , null)

                        10 -> TrackingManager.dispatchEvent(
                            ClickGacha10xDrawStartEvent(
                                uiState3.value.campaign.name,
                                uiState3.value.campaign.id,
                                coin
                            )
                        , null)
                    }
                }
            }
            // Every LogDrawEvent ends by leaving the screen, whether or not an analytics event was
            // sent.
            navigateBack()
        }
    }
}
