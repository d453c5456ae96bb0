/*
 * Plays two roles, and the constructor that runs decides which one. The callback-first constructor
 * sets kind 0, which registers five home tab destinations on a NavGraphBuilder. The activity-first
 * constructor sets kind 1, which handles profile NavRoute events. In kind 0, each destination gets
 * four transition lambdas plus a composable content lambda that wraps an event handler. The
 * profile destination's handler is a new kind-1 instance built from the same five dependencies, so
 * both roles share one activity, callback, scope, controller and snackbar state. Kind 1 maps each
 * event to an activity finish, a snackbar coroutine, a nav controller navigation or one callback
 * action.
 */
package navigation2

import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import navigation2.HomeTabContent as NavContentSwitch
import app.compose.ScreenLambda
import app.home3.NavigationCallback
import app.navigation.AlarmPreviewWithCharactersEvent
import app.navigation.BackEvent
import app.navigation.ChatRoomEvent
import app.navigation.CloseDialogEvent
import app.navigation.FeedEvent
import app.navigation.GachaInventoryEvent
import app.navigation.HomeEvent
import app.navigation.NavRoute
import app.navigation.NavigateDeepLinkEvent
import app.navigation.NavigateExternalUrlEvent
import app.navigation.NavigateToPlayEpisode
import app.navigation.OpenCharacterListEvent
import app.navigation.ProfileFinish
import app.navigation.ProfileTransition
import app.navigation.ResultEvent
import app.navigation.ShowSnackBarEvent
import app.navigation.StartEvent
import navigation2.OtherTabContent as NavigationAction
import app.notice.ui.SwitchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavHostContentBuilder : Function1<Any?, Any> {

    /**
     * 0 means graph registration and 1 means profile event handling. Only the constructors set it,
     * and invoke reads it.
     */
    val kind: Int
    val activity: ComponentActivity
    val callback: NavigationCallback
    val scope: CoroutineScope
    val navController: NavHostController
    val snackbarHostState: SnackbarHostState

    /**
     * The two constructors differ only in the order of their first two parameters. Swapping
     * activity and callback at a call site therefore changes which role is built.
     */
    constructor(
        activity: ComponentActivity,
        callback: NavigationCallback,
        scope: CoroutineScope,
        navController: NavHostController,
        snackbarHostState: SnackbarHostState,
    ) {
        this.kind = 1
        this.activity = activity
        this.callback = callback
        this.scope = scope
        this.navController = navController
        this.snackbarHostState = snackbarHostState
    }

    /**
     * Putting the callback first selects kind 0, the graph registration role.
     */
    constructor(
        callback: NavigationCallback,
        activity: ComponentActivity,
        scope: CoroutineScope,
        navController: NavHostController,
        snackbarHostState: SnackbarHostState,
    ) {
        this.kind = 0
        this.callback = callback
        this.activity = activity
        this.scope = scope
        this.navController = navController
        this.snackbarHostState = snackbarHostState
    }

    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                // In this role the argument must be the graph under construction. Unit is returned
                // once all five destinations are added.
                val graphBuilder = p as NavGraphBuilder
                // The character tab uses NavRouteBuilder kinds 19 to 22: entering and pop-entering
                // fade in, while exit and pop-exit have no animation.
                graphBuilder.composable(
                    route = "character_tab_top_route",
                    enterTransition = NavRouteBuilder(19).asEnter(),
                    exitTransition = NavRouteBuilder(20).asExit(),
                    popEnterTransition = NavRouteBuilder(21).asEnter(),
                    popExitTransition = NavRouteBuilder(22).asExit(),
                    content = composableLambdaInstance(
                        -903252955,
                        true,
                        NavContentSwitch(
                            ActionHandler(callback, 0),
                            28
                        )
                    ).asContent()
                )
                graphBuilder.composable(
                    route = "feed_top_route",
                    enterTransition = SwitchLambda(15).asEnter(),
                    exitTransition = SwitchLambda(16).asExit(),
                    popEnterTransition = SwitchLambda(17).asEnter(),
                    popExitTransition = SwitchLambda(18).asExit(),
                    content = composableLambdaInstance(
                        2051474480,
                        true,
                        NavigationAction(
                            3,
                            ActivityResultHandler(activity, callback, 1)
                        )
                    ).asContent()
                )
                graphBuilder.composable(
                    route = "chats_top_route",
                    enterTransition = SwitchLambda(3).asEnter(),
                    exitTransition = SwitchLambda(4).asExit(),
                    popEnterTransition = SwitchLambda(5).asEnter(),
                    popExitTransition = SwitchLambda(6).asExit(),
                    content = composableLambdaInstance(
                        1789227374,
                        true,
                        NavigationAction(
                            1,
                            ActivityResultHandler(activity, callback, 2)
                        )
                    ).asContent()
                )
                graphBuilder.composable(
                    route = "profile_top_route",
                    enterTransition = ScreenLambda(25).asEnter(),
                    exitTransition = ScreenLambda(28).asExit(),
                    popEnterTransition = ScreenLambda(29).asEnter(),
                    popExitTransition = ProfileTransition(0).asExit(),
                    content = composableLambdaInstance(
                        5067575,
                        true,
                        NavContentSwitch(
                            NavHostContentBuilder(
                                activity,
                                callback,
                                scope,
                                navController,
                                snackbarHostState
                            ),
                            2
                        )
                    ).asContent()
                )
                graphBuilder.composable(
                    route = "gacha_top_route",
                    enterTransition = SwitchLambda(20).asEnter(),
                    exitTransition = SwitchLambda(21).asExit(),
                    popEnterTransition = SwitchLambda(22).asEnter(),
                    popExitTransition = SwitchLambda(23).asExit(),
                    content = composableLambdaInstance(
                        -1564085520,
                        true,
                        NavigationAction(
                            4,
                            ActivityResultHandler(activity, callback, 0)
                        )
                    ).asContent()
                )
                return Unit
            }
            else -> {
                // In the event role the argument must be a NavRoute. ProfileFinish is the only
                // event that finishes the activity.
                val result = p as NavRoute
                if (result == ProfileFinish) {
                    activity.finish()
                } else if (result is ChatRoomEvent) {
                    // The second ChatRoomAction argument is always false for profile events.
                    callback.invoke(ChatRoomAction(result.chatRoomId, false))
                } else if (result == OpenCharacterListEvent) {
                    callback.invoke(OpenCharacterList)
                } else if (result == CloseDialogEvent) {
                    callback.invoke(ShowCloseDialog)
                } else if (result == HomeEvent) {
                    callback.invoke(ShowHome)
                } else if (result == FeedEvent) {
                    callback.invoke(ShowFeed)
                } else if (result is ShowSnackBarEvent) {
                    // The snackbar is shown in a coroutine launched on scope, so invoke returns
                    // without waiting for the snackbar to appear or be dismissed.
                    scope.launch(block = ShowSnackbarTask(snackbarHostState, result, null))
                } else if (result is NavigateDeepLinkEvent) {
                    // Links the graph cannot resolve are handed to the callback instead.
                    try {
                        navController.navigate(result.deepLink)
                    } catch (e: IllegalArgumentException) {
                        // Only IllegalArgumentException is caught here. Any other exception from
                        // navigate reaches the caller of invoke.
                        callback.invoke(DeepLinkAction(result.deepLink))
                    }
                } else if (result == ResultEvent) {
                    callback.invoke(ShowResult)
                } else if (result == BackEvent) {
                    callback.invoke(ShowBack)
                } else if (result == StartEvent) {
                    callback.invoke(ShowStart)
                } else if (result is GachaInventoryEvent) {
                    callback.invoke(GachaInventoryAction(result.characterId))
                } else if (result is NavigateToPlayEpisode) {
                    // PlayEpisodeAction receives the episode and its query parameters as they
                    // arrive, with no checks or changes.
                    callback.invoke(
                        PlayEpisodeAction(
                            result.episode,
                            result.episodeQueryParams
                        )
                    )
                } else if (result is NavigateExternalUrlEvent) {
                    callback.invoke(ExternalUrlAction(result.url))
                } else {
                    // AlarmPreviewWithCharactersEvent is the last accepted route, and any other
                    // NavRoute throws. It maps to ToAlarmPreview with true as the second argument.
                    if (result !is AlarmPreviewWithCharactersEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    callback.invoke(ToAlarmPreview(result.characterId, true))
                }
                return Unit
            }
        }
    }
}
