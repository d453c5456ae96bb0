/*
 * Asks characterProfileUseCase to follow a character by id. Only on success does it rewrite
 * followingsFlow through withFollowingToggled and dispatch a FollowAi tracking event tagged
 * FOLLOW_LIST.
 */
package app.profile

import app.analytics2.TrackingManager
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.CharacterFollowing
import app.analytics.event.FollowAi
import app.analytics.event.FollowSource
import kotlinx.coroutines.flow.update
import util.withFollowingToggled

internal suspend fun CharacterProfileViewModel.followCharacter(following: CharacterFollowing) {
    val useResult = characterProfileUseCase.followCharacter(following.id)

    // On failure nothing changes: the list keeps its old entry and no event is sent.
    if (useResult.isSuccess()) {

        // update may rerun this lambda if the flow changes at the same time, so the lambda must
        // stay free of side effects.
        followingsFlow.update {

            val mapped = withFollowingToggled(it, following, following.withFollowing(true))

            mapped
        }

        TrackingManager.dispatchEvent(FollowAi(
            characterId = following.id,
            characterName = following.name,
            from = FollowSource.FOLLOW_LIST
        ), null)
    }
}
