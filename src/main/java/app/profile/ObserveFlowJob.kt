/*
 * Collects the badge-info stream while the calling coroutine runs and copies each value into the
 * home view model's badgeFlow.
 */
package app.profile

import com.prinovio.loki.domain.user.model.BadgeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ObserveFlowJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the scope is cancelled, so this job does
        // not return while badges are being observed.
        val flow = viewModel.badgeUseCase.observeBadgeInfo()
        val collector = FlowCollector<BadgeInfo> { info -> viewModel.badgeFlow.update { info } }
        // Each badge value overwrites badgeFlow (kind 0 of the R8-merged ResultCollector).
        flow.collect(collector)
    }
}
