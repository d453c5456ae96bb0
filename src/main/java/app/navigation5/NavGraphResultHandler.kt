/*
 * Registers the app's navigation destinations and sends each destination's result actions either
 * straight to the NavHostController or up to the caller through onNavigationAction. Back and
 * character-profile actions are handled locally on the back stack. Chat room, gacha inventory,
 * home, feed and deep-link actions are passed up. Feature and discover ResultEvents and character
 * route results are first rewrapped as ToChatRoom or ToGachaInventory. addFeed puts the feed
 * composable under the feed_route string, the same route that characterSync navigates to.
 */
package app.navigation5

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.character.navigation.navigateToCharacterProfile
import app.character.navigation.registerCharacterRoute
import app.character.profile.ContentBack
import app.ui.content.ShowChatRoom
import app.ui.content.ShowGachaInventory
import app.ui.content.ShowPostFeed
import app.navigation.destinations.addBackNavigableDestination
import app.navigation3.ToNestedCharacterPost
import app.onboarding.nav.FeedRouteContent
import app.posts.navigation.addDiscoverDestinations
import app.posts.navigation.addFeatureDestinations
import app.posts.viewmodel.ResultEvent

fun NavGraphBuilder.registerNavGraphs(
    navController: NavHostController,
    onNavigationAction: (NavigationAction) -> Unit
) {
    addFeed { action ->
        when (action) {
            // Pops to the previous destination; the Boolean result of popBackStack is ignored.
            NavigateBack -> navController.popBackStack()
            is ToCharacterProfile -> navigateToCharacterProfile(action.characterId, navController)
            is NavigateToFeed -> onNavigationAction(NavigateToFeed)
            // we will bubble these up to the app
            is ToChatRoom -> onNavigationAction(action)
            NavigateToHome -> onNavigationAction(action)
            is ToGachaInventory -> onNavigationAction(action)
            is NavigateDeepLink -> onNavigationAction(action)
        }
    }
    addFeatureDestinations { action ->
        when (action) {
            ResultEvent.Back -> navController.popBackStack()
            is ResultEvent.ToCharacterProfile -> navigateToCharacterProfile(action.characterId, navController)
            is ResultEvent.ToChatRoom -> onNavigationAction(ToChatRoom(action.chatRoomId))
        }
    }
    // Character results: back pops the stack, a focused post opens the nested character post
    // route, and chat and gacha results go to the caller as NavigationActions.
    registerCharacterRoute({
        when (it) {
            ContentBack -> {
                navController.popBackStack()
            }
            is ShowPostFeed -> {
                navController.navigate(ToNestedCharacterPost(it.focusedPostId))
            }
            is ShowChatRoom -> {
                onNavigationAction(ToChatRoom(it.chatRoomId))
            }
            is ShowGachaInventory -> {
                onNavigationAction(ToGachaInventory(it.characterId))
            }
        }
    }, this, true)
    // Generic back-navigable destinations pop the back stack on any result.
    addBackNavigableDestination { navController.popBackStack() }
    addDiscoverDestinations { action ->
        when (action) {
            // Discover back uses navigateUp, while feature destinations use popBackStack.
            ResultEvent.Back -> navController.navigateUp()
            is ResultEvent.ToCharacterProfile -> navigateToCharacterProfile(action.characterId, navController)
            is ResultEvent.ToChatRoom -> onNavigationAction(ToChatRoom(action.chatRoomId))
        }
    }
}

fun NavGraphBuilder.addFeed(
    onNavigationAction: (NavigationAction) -> Unit
) {
    composable("feed_route") {
        FeedRouteContent(
            onNavigationAction = onNavigationAction
        )
    }
}
