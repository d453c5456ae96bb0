package app.profile

import kotlinx.coroutines.CoroutineScope

class ObserveFlowJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.badgeUseCase.observeBadgeInfo()
        val collector = ResultCollector(viewModel, 0)
        // Each badge value overwrites badgeFlow through kind 0.
        flow.collect(collector)
    }
}
