/*
 * Unfollows the character shown by a CharacterProfileViewModel, lowering the follower count before
 * the request is sent. On success it logs an analytics event, broadcasts UNFOLLOWED on the follow
 * event bus and sets Done. On failure it reports the error and raises the count back.
 */
package app.profile2

import app.analytics.event.AiProfileSource as EventSource
import app.analytics.event.UnfollowAi as UnfollowEvent
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import eventbus.EventBus
import eventbus.FollowEvent
import eventtype.FollowEventType
import app.analytics2.TrackingManager as AnalyticsTracker
import uieffect.UiEffect

internal suspend fun unfollowCoroutine(viewModel: CharacterProfileViewModel) {
    val characterProfileId = viewModel.characterProfileId
    // Optimistic update; reverted when the request fails.
    CharacterProfileViewModel.decrementCount(viewModel)
    val result = viewModel.characterProfileUseCase.unfollowCharacter(characterProfileId)
    if (result.isSuccess()) {
        val completion = (result as ServiceResult.Success).data
        val characterName = viewModel.state.value.character.name
        AnalyticsTracker.dispatchEvent(UnfollowEvent(characterProfileId, characterName, EventSource.CHARACTER_PROFILE), null)
        EventBus.followEvents.onNext(FollowEvent(FollowEventType.UNFOLLOWED, characterProfileId))
        viewModel.setState(UiEffect.Done)
    }
    if (result is ServiceResult.Failure) {
        viewModel.setFailure(result)
        // Example: 10 followers show as 9 while the request runs; a failure brings them back to 10
        // and sets isFollowed true again.
        CharacterProfileViewModel.incrementCount(viewModel)
    }
}
