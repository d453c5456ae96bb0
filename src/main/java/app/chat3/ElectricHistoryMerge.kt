/*
 * When the loader reports another page, appends the result of its peek to the view model's history
 * list, with the state at Loading during the request.
 */
package app.chat3

import app.events.Idle
import app.events.Loading
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.ElectricHistoryResult
import kotlinx.coroutines.flow.update

class ElectricHistoryMerge(private val vm: ElectricsViewModel) {
    suspend fun run() {
        val loader = vm.electricHistoryLoader
        if (!loader.hasNext()) return
        vm.setState(Loading)
        val result = loader.peek()

        if (result is ServiceResult.Success<*>) {
            val data = (result as ServiceResult.Success<*>).data as ElectricHistoryResult
            // update merges into the current list, so 20 shown entries plus a 10-entry page give
            // 30, in order.
            vm.history.update { it + data.data as List<Any> }
            vm.setState(Idle)
        }

        if (result is ServiceResult.Failure) {
            vm.setState(Idle)
        }
    }
}
