/*
 * Restores an interrupted gacha draw by loading the saved result, then the draw option it names.
 * Only when both loads succeed does it open the gacha destination and pass both to the callback.
 */
package app.home3

import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult
import androidx.navigation.NavHostController as K_2
import navigation2.Destination
import navigation2.ToMisaTra
import navigator.navigateToDestination

/** Restores an unfinished gacha draw and opens the gacha screen with its result. */
internal suspend fun restoreMisaTra(
    viewModel: HomeViewModel,
    navController: K_2,
    onGachaRestored: (ToMisaTra) -> Unit,
) {
    val restoreResult = viewModel.gachaResultRestoreUseCase.restoreGachaResult()
    // Any failure ends the call silently: no navigation and no error shown.
    if (!restoreResult.isSuccess) {
        return
    }
    val gachaResult = (restoreResult as ServiceResult.Success<GachaResult>).data
    // The option is looked up by the restored result's drawOptionId, so the second call needs the
    // first call's data.
    val optionResult = viewModel.gachaResultRestoreUseCase.getMisaTraOption(gachaResult.drawOptionId)
    if (optionResult.isSuccess) {
        val option = (optionResult as ServiceResult.Success<MisaTraOption>).data
        navigateToDestination(navController, false, Destination.GACHA)
        onGachaRestored(ToMisaTra(option, gachaResult, true))
    }
}
