package signup.ui

import analytics.SelectTarget
import app.analytics.event.SignUpFinalSelect
import com.prinovio.loki.domain.account.model.SignUpInfo
import app.loader.SignUpLambda
import event.DestinationSelected
import state.SignUpStep
import app.analytics2.TrackingManager

/**
 * Each path dispatches the analytics event before calling onNavigate.
 */
object NavigateAfterSignUp {
    fun openChatroom(screenState: SignUpStep.SignUpResultState, onNavigate: SignUpLambda) {
        TrackingManager.dispatchEvent(
            SignUpFinalSelect(
                characterId = screenState.character.id,
                characterName = screenState.character.characterName,
                SelectTarget.Chatroom
            ),
            null
        )
        // SelectTarget.Chatroom is paired with Destination.ChatRoom.
        onNavigate(DestinationSelected(SignUpInfo.Destination.ChatRoom))
    }

    fun openFeed(screenState: SignUpStep.SignUpResultState, onNavigate: SignUpLambda) {
        TrackingManager.dispatchEvent(
            SignUpFinalSelect(
                characterId = screenState.character.id,
                characterName = screenState.character.characterName,
                SelectTarget.Feed
            ),
            null
        )
        // SelectTarget.Feed is paired with Destination.Home, not a feed-named destination.
        onNavigate(DestinationSelected(SignUpInfo.Destination.Home))
    }
}
