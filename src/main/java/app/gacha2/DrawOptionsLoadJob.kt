/*
 * Loads the draw options and splits them by type into the state's free option and paid list, with
 * loading content before the call and idle or error after it.
 */
package app.gacha2

import app.events.LoadingContent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DrawOptionsLoadJob(
    private val viewModel: GachaViewModel
) {
    suspend fun CoroutineScope.invoke() {
        viewModel.setContent(LoadingContent)
        val result = viewModel.campaignUseCase.getDrawOptions()
        if (result.isSuccess()) {
            val data = result.data as List<MisaTraOption>
            // find keeps the first FREE option, or null if there is none, while filter keeps every
            // PAID option in order; for example, [FREE a, PAID b, FREE c, PAID d] gives free a and
            // paid [b, d].
            viewModel.state3.update { state ->
                state.copy(
                    freeDrawOption = data.find { it.type == MisaTraOption.OptionType.FREE },
                    paidDrawOptions = data.filter { it.type == MisaTraOption.OptionType.PAID }.toImmutableList()
                )
            }
            viewModel.setIdle()
        }
        if (result is ServiceResult.Failure) {
            viewModel.setError(result)
        }
    }
}
