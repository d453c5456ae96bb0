/*
 * Either registers the app's destinations on a NavGraphBuilder or turns a HomeResult into one
 * navigation call, depending on the kind fixed at construction. The graph-building instance
 * creates a kind 1 copy of itself and hands it to the home destination as its result callback.
 * Home results therefore come back into handleHomeResult with the same navController, context and
 * invalidScheme. That invalidScheme MutableState is shared with the two ResultNavigationHandler
 * instances created here, and every one of them sets it to true when a deep link URI cannot be
 * resolved. Several route strings built by hand in handleHomeResult mirror patterns registered in
 * buildNavGraph, so a change to one needs the same change in the other.
 */
package app.navigation2

import account.accountGraph
import account.settingsGraph
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navOptions
import callbacks.NavControllerCallback
import callbacks.NavSetupLambda
import chat.navigateToChatRoom
import chat.navigateToEpisodePlay
import chatroom.DestinationContent
import chatroom.EnergyHistoryContent
import chatroom.SharedPostContent
import collection.CollectionContent
import account.followingListGraph
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinovio.loki.core.graphics.live2d.composable.Live2dSetupLambda
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import com.prinovio.loki.domain.gacha.model.GachaResult
import common.launchExternal
import common.linkScreenGraph
import common.navigateToProfile
import detail.detailGraph
import detail.navigateToDetail
import detail.navigateToDetailRoot
import episodes.episodesGraph
import episodes.navigateToEpisodes
import gachaargs.GachaArgSetupLambda
import graph.GraphSetupLambda
import home.HandleDeepLink
import home.HomeResult
import home.HomeSetupLambda
import home.OpenAlarmPreview
import home.OpenChatRoom
import home.OpenChatRoomListSearch
import home.OpenDetail
import home.OpenDetailRoot
import home.OpenEditProfile
import home.OpenEpisode
import home.OpenEpisodes
import home.OpenExternal
import home.OpenFollowingList
import home.OpenGachaCollection
import home.OpenGachaMultiDraw
import home.OpenElraLin
import home.OpenInviteFriends
import home.OpenNotifications
import home.OpenProfile
import home.OpenSettings
import home.OpenShop
import home.StartEpisode
import home.chatRoomId
import home.id
import home.queryParams
import home.uri
import home.value
import inventory.InventoryContent
import invite.inviteGraph
import kotlinx.serialization.json.Json
import options.NavOptionsLambda
import playback.PlaybackSetupLambda
import post.postGraph
import routes.ImageViewerRoute
import routing.popUpToOptions
import app.ui.ScreenContent
import setup.RouteSetupLambda
import shop.navigateToShop
import shop.shopGraph

/**
 * Kind 0 builds the app's navigation graph; any other kind handles results of the home screen.
 */
class NavHostContentBuilder(
    val navController: NavHostController,
    val context: Context,
    val invalidScheme: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Casts arg to the type its kind expects, so a kind 0 instance given a HomeResult, or a kind 1
     * instance given a NavGraphBuilder, throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> (arg as NavGraphBuilder).buildNavGraph()
            else -> handleHomeResult(arg as HomeResult)
        }
    }

    /**
     * Adds destinations one at a time through Navigation Compose, with nested graphs added by
     * helper functions in between. Each setup object fills the slot the library gives it, a
     * transition or a NavArgumentBuilder block.
     */
    private fun NavGraphBuilder.buildNavGraph() {
        // Only enter and exit transitions are given, so composable reuses them as the pop
        // transitions when returning to or leaving login.
        composable(
            route = "login_route",
            enterTransition = GraphSetupLambda(4),
            exitTransition = GraphSetupLambda(5),
            content = ScreenContent(NavControllerCallback(navController, 21), 5),
        )

        // Unlike login, sign-up supplies its own pop transitions for when the back stack returns
        // to or leaves this screen.
        composable(
            route = "sign_up_route",
            enterTransition = HomeSetupLambda(13),
            exitTransition = HomeSetupLambda(14),
            popEnterTransition = HomeSetupLambda(15),
            popExitTransition = HomeSetupLambda(16),
            content = ScreenContent(NavControllerCallback(navController, 8), 26),
        )

        // Built from the same state as this builder; as the home screen's content callback it
        // receives that screen's HomeResults and routes them through handleHomeResult.
        val onHomeResult = NavHostContentBuilder(navController, context, invalidScheme, 1)
        composable(
            route = "home_route?totalCoinArg={totalCoinArg}&currentCoinArg={currentCoinArg}&chatRoomIdArg={chatRoomIdArg}&initialPageArg={initialPageArg}&refAnalyticsArg={refAnalyticsArg}&shouldNavigateToMembershipArg={shouldNavigateToMembershipArg}",
            arguments = listOf(
                navArgument("totalCoinArg", RouteSetupLambda(27)),
                navArgument("currentCoinArg", HomeSetupLambda(0)),
                navArgument("chatRoomIdArg", HomeSetupLambda(1)),
                navArgument("initialPageArg", HomeSetupLambda(2)),
                navArgument("destinationArg", HomeSetupLambda(3)),
                navArgument("refAnalyticsArg", HomeSetupLambda(4)),
                navArgument("shouldNavigateToMembershipArg", HomeSetupLambda(5)),
            ),
            deepLinks = listOf(
                navDeepLink { uriPattern = "sg-loki://home?destination={destinationArg}&ref={refAnalyticsArg}" },
                navDeepLink { uriPattern = "sg-loki://invite_reward?total_coins={totalCoinArg}&current_coins={currentCoinArg}" },
                navDeepLink { uriPattern = "sg-loki://discord_reward?coins={totalCoinArg}" },
                navDeepLink { uriPattern = "sg-loki://in_app/home?chat_rooms={chatRoomIdArg}" },
            ),
            enterTransition = RouteSetupLambda(28),
            exitTransition = RouteSetupLambda(29),
            content = ScreenContent(onHomeResult, 25),
        )

        // OpenAlarmPreview with character 7 and showCharacters true builds
        // alarm_preview_route/7?showCharactersArg=true, which fills the required path segment and
        // the query value of this pattern.
        composable(
            route = "alarm_preview_route/{characterIdArg}?showCharactersArg={showCharactersArg}",
            arguments = listOf(
                navArgument("characterIdArg", RouteSetupLambda(21)),
                navArgument("showCharactersArg", RouteSetupLambda(22)),
            ),
            content = DestinationContent(NavControllerCallback(navController, 14), 18),
        )

        detailGraph(NavControllerCallback(navController, 15), false)
        // Link screen results go to a kind 0 ResultNavigationHandler, which writes the same
        // invalidScheme state as this builder.
        linkScreenGraph(ResultNavigationHandler(navController, invalidScheme, 0))
        accountGraph(NavControllerCallback(navController, 16))

        // Its FollowDeepLink branch raises the same invalidScheme flag as HandleDeepLink below.
        val onChatRoomResult = ResultNavigationHandler(navController, invalidScheme, 1)
        composable(
            route = "chat_room_route?chatRoomIdArg={chatRoomIdArg}&chatIdToFocusArg={chatIdToFocusArg}&autoPlayRecentEpisode={autoPlayRecentEpisode}&episodeIdToFocusArg={episodeIdToFocusArg}&chatRoomInitialEntryArg={chatRoomInitialEntryArg}&shouldNavigateToMembershipArg={shouldNavigateToMembershipArg}",
            arguments = listOf(
                navArgument("chatRoomIdArg", NavSetupLambda(4)),
                navArgument("chatIdToFocusArg", NavSetupLambda(5)),
                navArgument("autoPlayRecentEpisode", NavSetupLambda(6)),
                navArgument("episodeIdToFocusArg", NavSetupLambda(7)),
                navArgument("chatRoomInitialEntryArg", NavSetupLambda(8)),
                navArgument("shouldNavigateToMembershipArg", NavSetupLambda(9)),
            ),
            deepLinks = listOf(
                navDeepLink { uriPattern = "sg-loki://chat_room?chat_rooms={chatRoomIdArg}" },
                navDeepLink { uriPattern = "sg-loki://chat_room_scenario_chat?chat_rooms={chatRoomIdArg}&chats={chatIdToFocusArg}" },
                navDeepLink { uriPattern = "sg-loki://new_character_chat_room?characters={characterIdArg}" },
            ),
            content = DestinationContent(onChatRoomResult, 0),
        )

        // Type-safe destination: its route and arguments come from the ImageViewerRoute class.
        // ResultNavigationHandler reaches it by passing an ImageViewerRoute instance instead of a
        // string.
        composable<ImageViewerRoute>(
            enterTransition = PlaybackSetupLambda(16),
            popEnterTransition = PlaybackSetupLambda(17),
            popExitTransition = PlaybackSetupLambda(18),
            content = ScreenContent(NavControllerCallback(navController, 17), 9),
        )

        // ShowSharedPosts reaches this by appending the room id as the path segment.
        composable(
            route = "shared_post_route/{chatRoomIdArg}",
            arguments = listOf(navArgument("chatRoomIdArg", NavSetupLambda(12))),
            content = SharedPostContent(NavControllerCallback(navController, 18), 0),
        )

        composable(
            route = "chat_room_list_search_route",
            enterTransition = NavSetupLambda(2),
            exitTransition = NavSetupLambda(3),
            content = ScreenContent(NavControllerCallback(navController, 22), 3),
        )

        episodesGraph(NavControllerCallback(navController, 23))

        // Reached through navigateToEpisodePlay, from StartEpisode here and from PlayEpisode in
        // the chat room handler.
        composable(
            route = "episode_play_route/{episodeUrlArg}",
            arguments = listOf(navArgument("episodeUrlArg", PlaybackSetupLambda(1))),
            enterTransition = PlaybackSetupLambda(2),
            exitTransition = PlaybackSetupLambda(3),
            popEnterTransition = PlaybackSetupLambda(4),
            popExitTransition = PlaybackSetupLambda(5),
            content = ScreenContent(NavControllerCallback(navController, 24), 8),
        )

        followingListGraph(NavControllerCallback(navController, 25))
        postGraph(NavControllerCallback(navController, 26), true)
        inviteGraph(NavControllerCallback(navController, 3))
        settingsGraph(onNavigate = NavControllerCallback(navController, 4))

        composable(
            route = "gem_store_route",
            deepLinks = listOf(
                navDeepLink { uriPattern = "sg-loki://store_coin_product?coin_products={productIdArg}&store_keys={storeKeyArg}" },
                navDeepLink { uriPattern = "sg-loki://gem_store" },
            ),
            content = DestinationContent(NavControllerCallback(navController, 5), 24),
        )

        composable(
            route = "membership_route",
            deepLinks = listOf(navDeepLink { uriPattern = "sg-loki://membership" }),
            content = DestinationContent(NavControllerCallback(navController, 6), 23),
        )

        shopGraph(NavControllerCallback(navController, 7))

        composable(
            route = "energy_history_route/{characterIdArg}",
            arguments = listOf(navArgument("characterIdArg", NavSetupLambda(11))),
            content = EnergyHistoryContent(NavControllerCallback(navController, 9), 0),
        )

        // The gacha id is a required path segment, so a bare gacha_purchase_route does not match.
        composable(
            route = "gacha_purchase_route/{gachaIdArg}",
            arguments = listOf(navArgument("gachaIdArg", Live2dSetupLambda(10))),
            content = DestinationContent(NavControllerCallback(navController, 10), 11),
        )

        composable(
            route = "gacha_collection_route",
            content = CollectionContent(NavControllerCallback(navController, 11), 1),
        )

        composable(
            route = "gacha_inventory_route/{characterIdArg}",
            arguments = listOf(navArgument("characterIdArg", GachaArgSetupLambda(15))),
            content = InventoryContent(NavControllerCallback(navController, 12), 1),
        )

        // Arguments are separated by ? rather than &. The OpenGachaMultiDraw branch builds its
        // string with the same separators, so the two must stay in step for each value to land in
        // its argument.
        composable(
            route = "gacha_multi_draw_route?gacha_result_arg={gacha_result_arg}?draw_id_arg={draw_id_arg}?show_result_only_arg={show_result_only_arg}",
            arguments = listOf(
                navArgument("gacha_result_arg", GraphSetupLambda(1)),
                navArgument("draw_id_arg", GraphSetupLambda(2)),
                navArgument("show_result_only_arg", GraphSetupLambda(3)),
            ),
            content = ScreenContent(NavControllerCallback(navController, 13), 4),
        )
    }

    /**
     * Maps each HomeResult to one navigation call. Object results are matched by identity;
     * data-carrying results are matched with is, and their fields feed the call.
     */
    private fun handleHomeResult(result: HomeResult) {
        when (result) {
            is OpenDetail -> navigateToDetail(result.target, navController)
            is OpenNotifications -> navController.navigate("notifications_route", null)
            // The root graph's id goes to popUpToOptions to build the NavOptions for this
            // navigation.
            OpenDetailRoot -> navigateToDetailRoot(navController, popUpToOptions(navController.graph.id))
            is OpenChatRoom -> {
                // navOptions runs the callback as a NavOptionsBuilder block to produce the options
                // for opening the chat room.
                val options = navOptions(NavControllerCallback(navController, 20))
                navigateToChatRoom(
                    navController,
                    result.chatRoomId,
                    shouldNavigateToMembership = result.shouldNavigateToMembership,
                    navOptions = options,
                )
            }
            OpenChatRoomListSearch -> navController.navigate("chat_room_list_search_route", null)
            OpenEditProfile -> navController.navigate("edit_profile_route", null)
            OpenFollowingList -> navController.navigate("profile_following_list_route", null)
            // No episode id is passed here; OpenEpisode below passes one.
            OpenEpisodes -> navigateToEpisodes(navController)
            // Supplies a NavOptionsBuilder block instead of null, so this call uses navigate's
            // builder overload. The other string routes here use the NavOptions overload with no
            // options.
            OpenSettings -> navController.navigate("setting_route", NavOptionsLambda(8))
            is HandleDeepLink -> {
                // navigate(Uri) throws IllegalArgumentException when no destination matches the
                // URI. That exception is recorded in Crashlytics as non-fatal and sets
                // invalidScheme for whoever observes it; any other exception still propagates.
                try {
                    navController.navigate(result.uri)
                } catch (e: IllegalArgumentException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    invalidScheme.value = true
                }
            }
            OpenElraLin -> navController.navigate("gem_store_route", null)
            OpenInviteFriends -> navController.navigate("invite_friends_nav_route", null)
            OpenShop -> navigateToShop(navController)
            OpenGachaCollection -> navController.navigate("gacha_collection_route", null)
            is OpenGachaMultiDraw -> {
                // Uri.encode escapes braces, quotes, colons and question marks. For example,
                // {"a":1} becomes %7B%22a%22%3A1%7D, so the JSON cannot be split at the route's ?
                // separators.
                val json = Json
                // The Json default instance encodes the result as JSON text, which is then
                // URI-encoded into the route string.
                val resultArg = "?gacha_result_arg=" + Uri.encode(json.encodeToString(GachaResult.serializer(), result.gachaResult))
                val drawIdArg = "?draw_id_arg=" + Uri.encode(json.encodeToString(MisaTraOption.serializer(), result.drawOption))
                // The boolean is appended as true or false without encoding, since neither
                // contains reserved characters.
                val showResultOnlyArg = "?show_result_only_arg=" + result.showResultOnly
                // Produces
                // gacha_multi_draw_route?gacha_result_arg=…?draw_id_arg=…?show_result_only_arg=true,
                // with each encoded JSON value in place, matching the registered pattern part by
                // part.
                navController.navigate("gacha_multi_draw_route" + resultArg + drawIdArg + showResultOnlyArg, null)
            }
            is OpenProfile -> navigateToProfile(result.id, navController)
            is OpenEpisode -> navigateToEpisodes(navController, episodeId = result.id)
            is StartEpisode -> navigateToEpisodePlay(navController, result.episode.url, result.queryParams, null)
            is OpenExternal -> launchExternal(context, result.value)
            is OpenAlarmPreview -> navController.navigate(
                "alarm_preview_route/" + result.characterId + "?showCharactersArg=" + result.showCharacters,
                null,
            )
        }
    }
}
