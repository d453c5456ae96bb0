/*
 * Follows the same path as following, but for unfollowing. It calls unfollowCharacter on the use
 * case, and on success rewrites followingsFlow with withFollowingToggled and the entry's
 * withFollowing(false) result. It then dispatches an UnfollowAi event tagged FOLLOW_LIST.
 */
package app.profile

import app.analytics2.TrackingManager
import com.prinovio.loki.domain.core.isSuccess
import com.prinovio.loki.domain.user.model.CharacterFollowing
import app.analytics.event.UnfollowAi
import app.analytics.event.AiProfileSource as UnfollowSource
import kotlinx.coroutines.flow.update
import util.withFollowingToggled

private suspend fun CharacterProfileViewModel.unfollowCharacter(following: CharacterFollowing) {
    val useResult = characterProfileUseCase.unfollowCharacter(following.id)

    // A failed call returns early, leaving both the list and analytics untouched.
    if (!useResult.isSuccess()) {
        return
    }

    followingsFlow.update {

        val mapped = withFollowingToggled(it, following, following.withFollowing(false))

        mapped
    }

    // UnfollowSource is an import alias of AiProfileSource, so FOLLOW_LIST here is that enum's
    // value.
    TrackingManager.dispatchEvent(
        UnfollowAi(
            characterId = following.id,
            characterName = following.name,
            from = UnfollowSource.FOLLOW_LIST
        ),
        null
    )
}

/** [unfollowCharacter], for the followings list's unfollow. */
internal suspend fun CharacterProfileViewModel.unfollowCharacterAt(following: CharacterFollowing) = unfollowCharacter(following)
