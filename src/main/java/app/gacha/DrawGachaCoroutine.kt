/*
 * Signals loading, requests a draw for the given option and, on success, caches the entries not
 * marked skipped and replaces the UI state with a video phase, the full result list and the held
 * campaign. A failure result is reported through a ServerErrorAction event instead. Success and
 * failure are checked separately, so any other result kind does neither.
 */
package app.gacha

import app.alert.toUiEffect
import app.events.ServerErrorAction
import app.events.StartLoading
import app.gacha.state.GachaVideoState
import gacha.state.MisaTraState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import kotlinx.coroutines.flow.update

suspend fun MisaTraViewModel.drawGacha(drawOption: MisaTraOption) {
        sendEvent(StartLoading)

        val result = transactionUseCase.draw(drawOption.id)
        if (result.isSuccess()) {
            gachaResult = result.data
            cache.store(gachaResult!!.gachas.filter { !it.isSkipped })
            uiState2.update {
                // A new MisaTraState is built instead of copying the old one, so any field not
                // passed here takes its default.
                MisaTraState(
                    phase = GachaVideoState(
                        messageId = when (gachaResult!!.type.ordinal) {
                            0 -> 2131886229
                            1 -> 2131886230
                            2 -> 2131886228
                            else -> throw NoWhenBranchMatchedException()
                        },
                    ),
                    gachaList = gachaResult!!.gachas,
                    campaign = campaign,
                )
            }
        }

        if (result is ServiceResult.Failure) {
            sendEvent(ServerErrorAction(result.toUiEffect()))
        }

    }
