package app.profile

import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update
import state.FetchState

/**
 * Loads the followings list and marks it as loaded; on failure the fetch state is left as it is.
 */
private suspend fun CharacterProfileViewModel.loadFollowings() {
    setFetchState(FetchState.Loading)

    val result = followingHandler.loadFollowings()

    // The fetch state stays Loading, and both flows keep their old values.
    if (!result.isSuccess()) {
        return
    }

    val followings = result.data

    followingsFlow.emit(followings.data.toList())
    isFollowingFlow.update { true }

    // The state returns to Idle only after both flows are updated.
    setFetchState(FetchState.Idle)
}
