/*
 * Follows the character optimistically: the count rises before the request, success is tracked for
 * analytics and broadcast as a FOLLOWED event, and failure lowers the count again.
 */
package app.profile2

import app.events.LikeEvent
import eventbus.EventBus
import eventbus.FollowEvent as SubscriptionEvent
import eventtype.FollowEventType as FollowAction
import app.analytics2.TrackingManager
import app.analytics.event.FollowAi
import app.analytics.event.FollowSource
import com.prinovio.loki.domain.core.onFailure
import com.prinovio.loki.domain.core.onSuccess

internal suspend fun CharacterProfileViewModel.followCharacter() {
    // Read once so the request, tracking event and bus event all carry the same id.
    val characterProfileId = characterProfileId
    incrementCount()
    characterProfileUseCase.followCharacter(characterId = characterProfileId).onSuccess {
        val followName = state.value.character.name
        TrackingManager.dispatchEvent(
            FollowAi(
                characterId = characterProfileId,
                characterName = followName,
                from = FollowSource.CHARACTER_PROFILE,
            ),
            null,
        )
        EventBus.followEvents.onNext(
            SubscriptionEvent(
                status = FollowAction.FOLLOWED,
                id = characterProfileId,
            )
        )
        setState(LikeEvent)
    }.onFailure {
        setFailure(it)
        // Undoes the earlier incrementCount so the count matches the unfollowed state.
        decrementCount()
    }
}
