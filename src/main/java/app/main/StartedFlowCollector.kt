/*
 * Refreshes the visibility flag from the visibility provider, then collects the loading flow into
 * a ResultCollector bound to the state holder with the value 15. The collect call suspends until
 * the coroutine is cancelled.
 */
package app.main

import app.dispatch2.CompositeHandler as StateHolder
import app.profile.ResultCollector
import com.prinovio.loki.MainActivity
import kotlinx.coroutines.flow.update

internal class StartedFlowCollector(
    private val activity: MainActivity,
    private val stateHolder: StateHolder
) {
    suspend fun run() {
        // 표시 상태 갱신
        val viewModel = activity.viewModel
        viewModel.isVisible.update { viewModel.visibilityProvider.isVisible() }

        // 로딩 상태 수집
        activity.viewModel.loading.collect(ResultCollector(stateHolder, 15))
    }
}
