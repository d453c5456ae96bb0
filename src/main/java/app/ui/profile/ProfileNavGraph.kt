/*
 * Builds the profile edit navigation graph and handles profile events through one single-argument
 * function type, where arity selects the role. With arity 0 it registers the summary and detail
 * destinations. The summary screen gets a fresh instance with arity 1, which turns that screen's
 * events into a dismiss action or a navigation to the detail route. Both roles share the same
 * event sink and nav controller.
 */
package app.ui.profile

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.ui.profile.ProfileEventSink
import app.ui.nav.NavLambda
import app.ui.screens.ScreenContentLambda

public class ProfileNavGraph(
    private val onEvent: ProfileEventSink,
    private val navController: NavHostController,
    public val arity: Int,
) : Function1<Any, Unit> {
    public override operator fun invoke(input: Any) {
        // Any arity other than 0 casts the input to ProfileEvent, so an input of the wrong type
        // throws ClassCastException.
        when (this.arity) {
            0 -> {
                this.invoke(input as NavGraphBuilder)
            }
            else -> {
                invoke(input as ProfileEvent)
            }
        }
    }

    public operator fun invoke(result: ProfileEvent) {
        // Events matching neither branch fall through with no effect.
        when (result) {
            OnBackClick -> {
                this.onEvent.invoke(DismissAction)
            }
            is OnItemClick -> {
                // The ordinal fills the editDetailArg slot, e.g. ordinal 2 gives
                // "edit_detail_route/2", so reordering the enum constants changes which detail
                // each route opens.
                this.navController.navigate("edit_detail_route/" + result.type.ordinal, null)
            }
        }
    }

    public operator fun invoke(navGraphBuilder: NavGraphBuilder) {
        // No popEnterTransition is given for the summary route, so the navigation library's
        // default applies when returning to it.
        navGraphBuilder.composable(
            "edit_summary_route",
            enterTransition = NavLambda(8),
            exitTransition = NavLambda(9),
            popExitTransition = NavLambda(10),
            content = ScreenContentLambda(ProfileNavGraph(this.onEvent, this.navController, 1), 12),
        )
        navGraphBuilder.composable(
            "edit_detail_route/{editDetailArg}",
            arguments = listOf(navArgument("editDetailArg", NavLambda(3))),
            enterTransition = NavLambda(4),
            exitTransition = NavLambda(5),
            popEnterTransition = NavLambda(6),
            popExitTransition = NavLambda(7),
            content = ScreenContentLambda(ProfileEventSink(this.navController, 27), 11),
        )
    }
}
