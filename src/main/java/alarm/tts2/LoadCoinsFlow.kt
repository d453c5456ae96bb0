/*
 * Fetches the user's coin balance and reduces it into state; on failure this flow changes nothing.
 */
package alarm.tts2

import app.container.ActionDispatcher
import reducer.StateUpdate
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess

internal suspend fun ActionDispatcher.LoadCoinsFlow(viewModel: AlarmTtsViewModel) {
    val result = viewModel.meUseCase.getMyCoins()
    if (result.isSuccess()) {
        reduce(StateUpdate(20, (result as ServiceResult.Success).data))
    }
}
