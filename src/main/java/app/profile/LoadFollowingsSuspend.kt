package app.profile

import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.flow.update
import app.alert.toUiEffect
import app.events.FetchState
import app.events.ServerErrorFetchState
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.user.model.FollowingsResult

/**
 * Loads the followings list and marks it as loaded; on failure the fetch state shows the server error.
 */
internal suspend fun CharacterProfileViewModel.loadFollowings() {
    setContent(FetchState.Loading)

    val result = followingHandler.advance()

    // The fetch state shows the server error (with a retry), and both flows keep their old values.
    if (!result.isSuccess()) {
        setContent(ServerErrorFetchState((result as ServiceResult.Failure).toUiEffect()))
        return
    }

    val followings = (result as ServiceResult.Success).data as FollowingsResult

    followingsFlow.emit(followings.data.toList())
    isFollowingFlow.update { true }

    // The state returns to Idle only after both flows are updated.
    setContent(FetchState.Idle)
}
