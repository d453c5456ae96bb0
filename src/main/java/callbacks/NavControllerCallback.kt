package callbacks

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.login.nav.LoginBusy
import app.login.nav.NavigateHome
import app.login.nav.NavigateOnboarding
import app.state2.AccountResult
import action.NavigateToMain
import action.NavigateToTutorials
import app.episode3.EpisodeIntent
import app.episode3.PlayEpisode
import app.navigation.Back
import app.ui.EnergyHistoryBack
import app.ui.content.Dismiss
import app.ui.content.ShowChatRoom
import app.ui.content.ShowGachaInventory
import app.ui.content.ShowPostFeed
import chat.navigateToChatRoom
import chat.navigateToEpisodePlay
import routes.PostRoute

/**
 * The results of the root graph's screens, handled on [navController]; [kind] names the screen
 * (the kinds that the root graph passes and whose screen is joined):
 * 4 settings, 5 and 7 the gem store (its own route and the shop's), 6 membership, 8 sign-up, 9 energy history, 10 the mileage exchange, 11 the gacha collection, 12 a character's inventory, 13 the gacha draw, 14 the alarm preview, 15 a character's profile, 16 the profile edit and the notifications, 17 the image viewer, 18 a chat room's shared posts, 20 the options of a chat room opened from home,
 * 21 login, 22 the chat room list search, 23 episodes, 24 the episode player, 25 the following list, 26 a post.
 */
class NavControllerCallback(
    val navController: NavHostController,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            4 -> onSettingsResult(arg)
            5, 7 -> onStoreResult(arg)
            6 -> onMembershipResult(arg)
            8 -> onSignUpResult(arg)
            9 -> onEnergyHistoryResult(arg)
            // The mileage exchange's one result, its close (Back), leaves it.
            10 -> if (arg == Back) navController.popBackStack()
            11 -> onGachaCollectionResult(arg)
            12 -> onInventoryResult(arg)
            13 -> onGachaDrawResult(arg)
            14 -> onAlarmPreviewResult(arg)
            15 -> onCharacterProfileResult(arg)
            // The image viewer's one result, its dismissal (Back), leaves it.
            17 -> if (arg == Back) navController.popBackStack()
            18 -> onSharedPostsResult(arg)
            // A chat room opened from home replaces a copy already on top.
            20 -> (arg as NavOptionsBuilder).launchSingleTop = true
            21 -> onLoginResult(arg)
            22 -> onChatRoomListSearchResult(arg)
            23, 24 -> onEpisodesResult(arg)
            // The profile edit's Back, as the following list's; a tapped notification's link.
            16 -> if (arg is home.HandleDeepLink) navigateToLink(arg.deepLink) else onFollowingListResult(arg)
            25 -> onFollowingListResult(arg)
            26 -> onPostResult(arg)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

    private fun onLoginResult(result: Any?) {
        when (result) {
            // The login route leaves the back stack, so back from home does not return to it. The
            // login screen reports NavigateHome on each recomposition while signed in, so home
            // opens once.
            NavigateHome -> navController.navigate("home_route") {
                popUpTo("login_route") { inclusive = true }
                launchSingleTop = true
            }
            NavigateOnboarding -> navController.navigate("sign_up_route", null)
            // Back presses stay with the login screen's own handling; the graph has nothing to
            // change while a request runs.
            is LoginBusy -> Unit
            else -> throw IllegalArgumentException("Unknown login result $result")
        }
    }

    private fun onSettingsResult(result: Any?) {
        when (result) {
            Back -> navController.popBackStack()
            // After logout or account deletion only the login remains on the back stack.
            AccountResult.LOGOUT_SUCCESS, AccountResult.SIGNOUT_SUCCESS -> navController.navigate("login_route") {
                popUpTo(0) { inclusive = true }
            }
            app.settings.TransactionHistoryItem.instance -> navController.navigate("gem_history_route", null)
            // The gem history's results.
            app.membership.HistoryBack -> navController.popBackStack()
            app.membership.HistoryMembership -> navController.navigate("membership_route", null)
            is app.membership.HistoryDeepLink -> navigateToLink(result.uri)
            else -> throw IllegalArgumentException("Unknown settings result $result")
        }
    }

    private fun onStoreResult(result: Any?) {
        when (result) {
            elralin.StoreNavResult.Close -> navController.popBackStack()
            elralin.StoreNavResult.OpenMembership -> navController.navigate("membership_route", null)
            is elralin.StoreNavResult.OpenLink -> navigateToLink(result.uri)
            else -> throw IllegalArgumentException("Unknown store result $result")
        }
    }

    // A link that no route of the graph matches is recorded and left.
    private fun navigateToLink(uri: android.net.Uri) {
        try {
            navController.navigate(uri)
        } catch (e: IllegalArgumentException) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun onMembershipResult(result: Any?) {
        when (result) {
            app.membership.ui.NavResult.GoLogin -> navController.navigate("login_route", null)
            else -> throw IllegalArgumentException("Unknown membership result $result")
        }
    }

    private fun onSignUpResult(result: Any?) {
        when (result) {
            // Sign-up and the login under it leave the back stack; the root graph has no tutorial route
            // of its own, so the chat room destination also starts at home.
            NavigateToMain, NavigateToTutorials -> navController.navigate("home_route") {
                popUpTo("login_route") { inclusive = true }
                launchSingleTop = true
            }
            else -> throw IllegalArgumentException("Unknown sign-up result $result")
        }
    }

    private fun onInventoryResult(result: Any?) {
        when (result) {
            app.character.viewmodel.NavigateBack -> navController.popBackStack()
            else -> throw IllegalArgumentException("Unknown inventory result $result")
        }
    }

    private fun onGachaCollectionResult(result: Any?) {
        when (result) {
            Back -> navController.popBackStack()
            // A card's exchange, on the mileage exchange of that card.
            is tellebex.GoToPurchase -> navController.navigate("gacha_purchase_route/" + result.gacha.id, null)
            else -> throw IllegalArgumentException("Unknown gacha collection result $result")
        }
    }

    private fun onGachaDrawResult(result: Any?) {
        when (result) {
            misatra.Close -> navController.popBackStack()
            app.gacha.event.OpenStoreEvent -> navController.navigate("gem_store_route", null)
            else -> throw IllegalArgumentException("Unknown gacha draw result $result")
        }
    }

    private fun onEnergyHistoryResult(result: Any?) {
        when (result) {
            EnergyHistoryBack -> navController.popBackStack()
            else -> throw IllegalArgumentException("Unknown energy history result $result")
        }
    }

    private fun onAlarmPreviewResult(result: Any?) {
        when (result) {
            app.alarm.preview.result.BackResult, app.alarm.preview.result.DoneResult -> navController.popBackStack()
            home.OpenShop -> shop.navigateToShop(navController)
            else -> throw IllegalArgumentException("Unknown alarm preview result $result")
        }
    }

    private fun onCharacterProfileResult(result: Any?) {
        when (result) {
            Dismiss -> navController.popBackStack()
            is ShowChatRoom -> navigateToChatRoom(navController, result.chatRoomId)
            is ShowGachaInventory -> navController.navigate("gacha_inventory_route/" + result.characterId, null)
            is ShowPostFeed -> navController.navigate(PostRoute(posts = result.focusedPostId))
            else -> throw IllegalArgumentException("Unknown character profile result $result")
        }
    }

    /** The post screen's results: "back", or the route of what it opens. */
    private fun onPostResult(result: Any?) {
        when (result) {
            "back" -> navController.popBackStack()
            is String -> navController.navigate(result)
            else -> throw IllegalArgumentException("Unknown post result $result")
        }
    }

    /** A chat room's shared posts' results: back, or a post opened on the post screen. */
    private fun onSharedPostsResult(result: Any?) {
        when (result) {
            Back -> navController.popBackStack()
            is chatroom.ShowPost -> navController.navigate(PostRoute(result.post))
            else -> throw IllegalArgumentException("Unknown shared posts result $result")
        }
    }

    private fun onChatRoomListSearchResult(result: Any?) {
        when (result) {
            app.navigation.ChatRoomListSearchBack -> navController.popBackStack()
            is app.ui2.MoveToChatRoom -> navigateToChatRoom(navController, result.chatRoomId)
            is app.ui2.MoveToRecommendedCharacter -> common.navigateToProfile(result.characterId, navController)
            else -> throw IllegalArgumentException("Unknown chat room list search result $result")
        }
    }

    private fun onFollowingListResult(result: Any?) {
        when (result) {
            Back -> navController.popBackStack()
            is app.navigation5.ToCharacterProfile -> common.navigateToProfile(result.characterId, navController)
            else -> throw IllegalArgumentException("Unknown following list result $result")
        }
    }

    private fun onEpisodesResult(result: Any?) {
        when (result) {
            EpisodeIntent.CloseTap -> navController.navigateUp()
            is PlayEpisode -> navigateToEpisodePlay(navController, result.episode.url, result.episodeQueryParams, null)
            else -> throw IllegalArgumentException("Unknown episodes result $result")
        }
    }
}
