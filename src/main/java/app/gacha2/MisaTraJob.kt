/*
 * Performs one draw for the given option: it clears any dialog, signals loading and calls the draw
 * use case. On success it updates the gacha list with non-duplicate results, saves the draw id,
 * refreshes coins and then publishes the result. A failed draw sends a server error event and
 * stops before any update.
 */
package app.gacha2

import app.alert.toUiEffect
import app.chat.preferences.GachaResultRestoreRepositoryImpl.Companion.DRAW_ID_KEY
import app.gacha.draw
import app.gacha.gachas
import app.events.LoadingAction
import app.events.ServerErrorAction
import app.state.ResultState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope

class MisaTraJob(
    private val viewModel: GachaViewModel,
    private val option: MisaTraOption
) {
    suspend fun CoroutineScope.invoke() {
        viewModel.clearDialog()
        viewModel.sendEvent(LoadingAction)
        val result = viewModel.transactionUseCase.draw(option.id)
        if (!result.isSuccess()) {
            if (result is ServiceResult.Failure) {
                viewModel.sendEvent(ServerErrorAction(result.toUiEffect()))
            }
            return
        }
        val data = result.data as GachaResult
        val updatedGachas = data.gachas.filterNot { it.isDuplicate }
        viewModel.listUpdater.updateGachas(updatedGachas)
        viewModel.resultRestoreUseCase.repository.dataStore.edit { preferences ->
            preferences[DRAW_ID_KEY] = data.id
        }
        // Refresh the coin balance before the result is shown
        viewModel.viewModelScope.launch { with(CoinLoadJob(viewModel)) { invoke() } }.join()
        viewModel.setSuccess(ResultState(option, data))
    }
}
