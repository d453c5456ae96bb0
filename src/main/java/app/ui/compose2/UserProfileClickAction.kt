/*
 * Click handler that records a ViewStoreMainEvent with the user profile as its source and then
 * navigates to UserProfile. Both kind branches do exactly the same, so kind does not change what
 * happens.
 */
package app.ui.compose2

import app.analytics.event.ViewStoreMainEvent
import app.analytics.event.StoreSource as From
import app.analytics2.TrackingManager
import app.navigation.NavResultHandler
import app.ui.navigation.UserProfile
import app.ui.screen.ScreenState

internal class UserProfileClickAction(private val screenState: ScreenState, private val onAction: NavResultHandler, private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
    0 -> {
            // The event goes out before navigation, with isSubscribed read from the held
            // screenState at click time.
            TrackingManager.dispatchEvent(ViewStoreMainEvent(From.UserProfile, screenState.isSubscribed), null)
            onAction.invoke(UserProfile)
        }
    else -> {
            TrackingManager.dispatchEvent(ViewStoreMainEvent(From.UserProfile, screenState.isSubscribed), null)
            onAction.invoke(UserProfile)
        }
}
    }
}
