/*
 * Five handlers that ignore their Composer and Int arguments and pass a fixed navigation result to
 * the injected onAction callback. The first four each send one share type, whatever the action.
 * ActionHandlerLambda4 instead checks the action against two AuthState values and sends
 * SignOutRoute or LogoutRoute.
 */
package app.presets

import androidx.compose.runtime.Composer
import app.events.Action
import app.state2.AuthState
import app.character.ui2.SignOutRoute
import app.character.ui2.LogoutRoute

internal class ActionHandlerLambda(
    private val onAction: (LokiNavigation.NavResult) -> Unit
) : Function3<Action, Composer, Int, Unit> {

    override fun invoke(action: Action, value: Composer, state : Int){
        onAction(ShareTypeOne)
    }
}
internal class ActionHandlerLambda1(
    private val onAction: (LokiNavigation.NavResult) -> Unit
) : Function3<Action, Composer, Int, Unit> {

    override fun invoke(action: Action, value: Composer, state : Int){
        onAction(ShareTypeTwo)
    }
}
internal class ActionHandlerLambda2(
    private val onAction: (LokiNavigation.NavResult) -> Unit
) : Function3<Action, Composer, Int, Unit> {

    override fun invoke(action: Action, value: Composer, state : Int){
        onAction(ShareTypeThree)
    }
}
internal class ActionHandlerLambda3(
    private val onAction: (LokiNavigation.NavResult) -> Unit
) : Function3<Action, Composer, Int, Unit> {

    override fun invoke(action: Action, value: Composer, state : Int){
        onAction(ShareType)
    }
}
internal class ActionHandlerLambda4(
    private val onAction: (LokiNavigation.NavResult) -> Unit
) : Function3<Action, Composer, Int, Unit> {

    override fun invoke(action: Action, value: Composer, state : Int){
        // The when has no else branch, so an action equal to neither AuthState value matches
        // nothing and onAction is not called at all.
        when (action){
            AuthState.SIGNOUT_SUCCESS -> onAction(SignOutRoute)
            AuthState.LOGOUT_SUCCESS -> onAction(LogoutRoute)
        }
    }
}
