/*
 * Ends sign-up by sending the user either to a chat room or to the home feed. Each method first
 * dispatches a SignUpFinalSelect analytics event tagged with the character's id, its name and the
 * chosen option. It then hands the matching destination action to the navigation callback, so
 * tracking always happens before navigation.
 */
package signup.ui

import app.analytics.event.SignUpSelect
import app.analytics.event.SignUpFinalSelect
import com.prinovio.loki.domain.account.model.SignUpInfo
import app.loader.SignUpLambda
import app.signup.action.SelectDestination as DestinationSelected
import app.signup2.SharedPostsContinuation
import app.analytics2.TrackingManager

object NavigateAfterSignUp {
    fun openChatroom(screenState: SharedPostsContinuation, onNavigate: SignUpLambda) {
        TrackingManager.dispatchEvent(
            SignUpFinalSelect(
                charId = screenState.character.id,
                charName = screenState.character.character.name,
                SignUpSelect.Chatroom
            ),
            null
        )
        onNavigate(DestinationSelected(SignUpInfo.Destination.ChatRoom))
    }

    fun openFeed(screenState: SharedPostsContinuation, onNavigate: SignUpLambda) {
        TrackingManager.dispatchEvent(
            SignUpFinalSelect(
                charId = screenState.character.id,
                charName = screenState.character.character.name,
                SignUpSelect.Feed
            ),
            null
        )
        // The feed option maps to the Home destination, not to a destination named after the feed.
        onNavigate(DestinationSelected(SignUpInfo.Destination.Home))
    }
}
