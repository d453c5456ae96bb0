/*
 * Turns link screen and chat room results into calls on a NavHostController. NavHostContentBuilder
 * creates one instance of each kind while building the graph and passes in the invalidScheme state
 * it uses itself, so deep link failures from every handler land in one flag. Results that name a
 * screen either build its route string or call a navigation helper from another module.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import callbacks.NavSetupLambda
import chat.navigateToEpisodePlay
import chatroom.ChatRoomResult
import chatroom.FollowDeepLink
import chatroom.NavigateBack
import app.ui.PlayEpisode
import chatroom.ShowEnergyHistory
import chatroom.ShowEpisodes
import chatroom.ShowGemStore
import chatroom.ShowImages
import chatroom.ShowPost
import chatroom.ShowProfile
import chatroom.ShowSharedPosts
import chatroom.ShowShop
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.navigateToProfile
import episodes.navigateToEpisodes
import linkscreen.CloseLinkScreen
import linkscreen.LinkScreenResult
import linkscreen.OpenLink
import main.navigateToMain
import routes.ImageViewerRoute
import routes.PostRoute
import shop.navigateToShop

/**
 * Kind 0 handles results of the link screen; any other kind handles results of the chat room.
 * A deep link that matches no destination is recorded and flags the invalid scheme state.
 */
class ResultNavigationHandler(
    val navController: NavHostController,
    val invalidScheme: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Casts arg by kind, so a result belonging to the other screen's type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> handleLinkScreenResult(arg as LinkScreenResult)
            else -> handleChatRoomResult(arg as ChatRoomResult)
        }
    }

    /** Leaves the screen: the chat room's back arrow and system back hand on [NavigateBack]. */
    fun popBackStack() = invoke(NavigateBack)

    private fun handleLinkScreenResult(result: LinkScreenResult) {
        when (result) {
            is OpenLink -> {
                try {
                    navController.navigate(result.uri)
                } catch (e: IllegalArgumentException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    invalidScheme.value = true
                }
            }
            CloseLinkScreen -> {
                // The Boolean from popBackStack is ignored here, so with nothing to pop, closing
                // the link screen does nothing more.
                navController.popBackStack()
            }
        }
    }

    private fun handleChatRoomResult(result: ChatRoomResult) {
        when (result) {
            is FollowDeepLink -> {
                // Only IllegalArgumentException is caught; any other exception from navigate
                // propagates out of the handler.
                try {
                    navController.navigate(result.uri)
                } catch (e: IllegalArgumentException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    invalidScheme.value = true
                }
            }
            NavigateBack -> {
                // popBackStack returns false when nothing could be popped, for instance when the
                // chat room is the only back stack entry; navigateToMain then opens the main
                // screen instead.
                if (!navController.popBackStack()) {
                    navigateToMain(navController)
                }
            }
            is ShowEpisodes -> navigateToEpisodes(navController, characterId = result.characterId)
            is ShowPost -> navController.navigate(PostRoute(result.post))
            is ShowSharedPosts -> navController.navigate("shared_post_route/" + result.roomId, null)
            is PlayEpisode -> {
                val url = result.episode.url
                // Unlike StartEpisode on the home screen, which passes null, this opens playback
                // with options built from a NavSetupLambda block.
                val options = navOptions(NavSetupLambda(14))
                navigateToEpisodePlay(navController, url, result.queryParams, options)
            }
            is ShowShop -> navigateToShop(navController)
            is ShowEnergyHistory -> navController.navigate("energy_history_route/" + result.characterId, null)
            is ShowGemStore -> navController.navigate("gem_store_route", navOptions(NavSetupLambda(15)))
            is ShowProfile -> navigateToProfile(result.id, navController)
            is ShowImages -> navController.navigate(ImageViewerRoute(result.initialImage, result.images), navOptions = null)
        }
    }
}
