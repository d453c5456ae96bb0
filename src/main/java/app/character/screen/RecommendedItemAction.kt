/*
 * Turns the actions of one recommended participant's chat item into screen effects. Some become
 * navigation actions passed to onMainAction, one also switches tabs, and the rest set a dialog
 * state so that dialog opens. The follow dialogs receive the character id and name, while the
 * remove dialog receives the participant id.
 */
package app.character.screen

import androidx.compose.runtime.MutableState
import event.TabEvent
import home.Participant
import tab.HomeTab

class RecommendedItemAction(
    private val onMainAction: (MainAction) -> Unit,
    private val participant: Participant,
    private val showUnfollowDialog: MutableState<Pair<String, String>?>,
    private val showFollowDialog: MutableState<Pair<String, String>?>,
    private val showRemoveChatDialog: MutableState<String?>,
) : (ChatItemAction) -> Unit {
    override operator fun invoke(action: ChatItemAction) {
        val characterId = participant.characterId
        when (action) {
            ProfileClick -> onMainAction(MoveToRecommendedCharacter(characterId))
            FollowClick -> {
                val characterName = participant.characterName
                // When following is disabled, neither dialog opens and the click does nothing;
                // otherwise, the current follow state picks the unfollow or the follow dialog.
                if (!participant.isFollowDisabled && participant.isFollowing) {
                    showUnfollowDialog.value = Pair(characterId, characterName)
                } else if (!participant.isFollowDisabled && !participant.isFollowing) {
                    showFollowDialog.value = Pair(characterId, characterName)
                }
            }
            // Navigates by participant id rather than character id, then selects the DM tab.
            ChatClick -> {
                onMainAction(MoveToChatRoom(participant.id))
                TabEvent.select(HomeTab.DM_TAB)
            }
            RemoveClick -> showRemoveChatDialog.value = participant.id
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
