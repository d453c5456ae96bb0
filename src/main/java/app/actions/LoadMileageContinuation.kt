/*
 * Fetches the mileage for the action row and stores it in the screen state, or shows a server
 * error on failure.
 */
package app.actions

import app.alert.toUiEffect
import app.events.ServerErrorFetchState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update

// region Continuation Function: Load Mileage
internal suspend fun GachaCollectionViewModel.loadMileage() {
    // Retrieve mileage data.
    val result = campaignUseCase.getMileages()
    if (result.isSuccess()) {
        val mileageData = result.data
        // Only the mileage field is replaced, so counts and draw options set by the other loads
        // stay as they are.
        _state.update { it.copy(mileage = mileageData.mileage) }
    }
    if (result is ServiceResult.Failure) {
        setContent(ServerErrorFetchState(result.toUiEffect()))
    }
}
// endregion
