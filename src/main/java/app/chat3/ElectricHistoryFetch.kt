/*
 * Replaces the view model's history with one page fetched by its paging loader, holding the screen
 * state at Loading while the request runs.
 */
package app.chat3

import app.events.Idle
import app.events.Loading
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.monetize.model.ElectricHistoryResult

class ElectricHistoryFetch(private val vm: ElectricsViewModel) {
    suspend fun run() {
        vm.setState(Loading)
        val result = vm.electricHistoryLoader.advance()

        if (result is ServiceResult.Success<*>) {
            val data = (result as ServiceResult.Success<*>).data as ElectricHistoryResult
            vm.history.emit(data.data as List<Any>)
            vm.setState(Idle)
        }

        // A failure keeps the previous list and only returns the state to Idle.
        if (result is ServiceResult.Failure) {
            vm.setState(Idle)
        }
    }
}
