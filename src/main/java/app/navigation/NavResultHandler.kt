/*
 * Builds the profile section's navigation graph. Each helper registers one or more destinations
 * and turns that screen's result callbacks into one of two things: a back-stack operation on the
 * shared NavHostController, or a TtsAudioContinuation value passed to the host through onEvent.
 * Moves that stay inside this graph are done directly. Actions this graph cannot finish itself,
 * such as chat rooms, links, sharing, playback or snackbars, are wrapped and forwarded.
 * myProfileNavGraph is a NavGraphBuilder extension, so it runs inside a NavHost builder, and its
 * helpers receive the same controller.
 */
package app.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.character.navigateToCharacterProfile
import app.character.registerCharacterRoute
import app.character.ui2.ScreenState
import app.profile.MyProfileScreen
import app.deeplink.DeepLinkResult
import app.episode3.EpisodeIntent
import app.episode3.PlayEpisode
import app.navigation3.ToCharacterPost
import app.navigation3.ToNestedCharacterPost
import app.notification.registerNotificationSetting
import app.post.addPostDestination
import app.post.addPostDestinationWithOptions
import app.posts.viewmodel.ResultEvent
import app.posts.viewmodel.ToCharacterProfile
import app.posts.viewmodel.ToChatRoom
import app.savedpost.addSavedPost
import app.ui.common.navigateToEpisodes
import app.ui.common.registerEpisodesRoutes
import app.ui.content.Navigation
import app.ui.content.ShowChatRoom
import app.ui.content.ShowGachaInventory
import app.ui.content.ShowPostFeed
import app.ui.settings.SnackBarEvent as SettingsSnackBarEvent

// Registers every destination of the profile graph, in the order the host expects.
fun NavGraphBuilder.myProfileNavGraph(navController: NavHostController, onEvent: (TtsAudioContinuation) -> Unit) {
    // my_profile_route navigates by string to edit_profile_route, saved_posts_route, setting_route
    // and notifications_route, so those destinations must be registered in this same graph for the
    // calls to resolve.
    addMyProfileGraph(navController, onEvent)
    addSavedPostsGraph(navController, onEvent)
    addNestedProfile(navController, onEvent)
    addGalleryGraph(navController, onEvent)
    addFollowingListRoute(navController)
    addPostDetailProfile(navController, onEvent)
    addCharacterDetailProfile(navController, onEvent)
    addEpisodes(navController, onEvent)
    addEditProfileGraph(navController)
    registerSettingRoute(navController, onEvent)
    registerNotificationsRoute(navController)
}

/**
 * Results that only change this graph's back stack use navController. Profile, share, dismiss,
 * deep link, external URL, chat room and alarm preview results go to onEvent instead, so the host
 * decides how to handle them.
 */
private fun NavGraphBuilder.addMyProfileGraph(navController: NavHostController, onEvent: (TtsAudioContinuation) -> Unit) {
    composable("my_profile_route") {
        MyProfileScreen(navResultHandler = { result ->
            when (result) {
                // A null NavOptions pushes the route with default behaviour; among this screen's
                // results, only Settings adds options.
                EditProfile -> navController.navigate("edit_profile_route", null)
                Back -> navController.popBackStack()
                SavedPosts -> navController.navigate("saved_posts_route", null)
                FollowingList -> navController.navigate("profile_following_list_route", null)
                Notifications -> navController.navigate("notifications_route", null)
                Episodes -> navController.navigateToEpisodes()
                is CharacterPost -> navController.navigate(ToCharacterPost(result.characterId))
                // launchSingleTop stops a repeated tap from stacking a second setting_route when
                // one is already on top.
                Settings -> navController.navigate("setting_route") { launchSingleTop = true }
                ProfileTap -> onEvent(NavigateProfile)
                ShareTap -> onEvent(NavigateShare)
                Dismiss -> onEvent(NavigationAction)
                is NavigateDeepLinkRoute -> onEvent(NavigateDeepLinkEvent(deepLink = result.uri))
                is NavigateToExternalUrlRoute -> onEvent(NavigateExternalUrlEvent(url = result.url))
                is ChatRoomRoute -> onEvent(ChatRoomEvent(chatRoomId = result.chatRoomId))
                is AlarmPreviewRoute -> onEvent(AlarmPreviewWithCharactersEvent(characterId = result.characterId))
            }
        })
    }
}

private fun NavGraphBuilder.addSavedPostsGraph(navController: NavHostController, onEvent: (TtsAudioContinuation) -> Unit) {
    // Saved posts, edit profile and settings share this fade setup. exitTransition is left unset,
    // so the NavHost default applies when another screen is pushed over this one.
    composable(
        "saved_posts_route",
        enterTransition = { fadeIn() },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() }
    ) {
        SavedPostsScreen(onResult = { result: SettingsSnackBarEvent ->
            when (result) {
                SettingsSnackBarEvent.Navigation -> navController.popBackStack()
                is SettingsSnackBarEvent.DismissWithSnackBar -> {
                    // The pop runs before the snackbar event is forwarded, so when the host
                    // receives it the saved-posts screen has already left the back stack.
                    navController.popBackStack()
                    onEvent(ShowSnackBarEvent(event = result.event))
                }
            }
        })
    }
}

private fun NavGraphBuilder.addGalleryGraph(navController: NavHostController, onEvent: (TtsAudioContinuation) -> Unit) {
    addSavedPost(onEvent = { event ->
        when (event) {
            is DeepLinkResult.DeepLinkUri -> {
                try {
                    navController.navigate(event.uri)
                } catch (e: IllegalArgumentException) {
                    // No destination in this graph matches the link; let the host handle it.
                    onEvent(NavigateDeepLinkEvent(deepLink = event.uri))
                }
            }
            // With no link to open, navigateUp returns to the previous destination instead.
            DeepLinkResult.DeepLinkNone -> navController.navigateUp()
        }
    })
}

private fun NavGraphBuilder.addFollowingListRoute(navController: NavHostController) {
    // The only behaviour supplied here is a callback that pops the back stack; no onEvent is
    // passed, so this destination raises no host events.
    com.google.android.material.sidesheet.a_2.V(this) { navController.popBackStack() }
}

private fun NavGraphBuilder.addNestedProfile(navController: NavHostController, onEvent: (TtsAudioContinuation) -> Unit) {
    addPostDestinationWithOptions(
        fullScreenEnabled = true,
        onEvent = { p0 ->
            when (p0) {
                // Back here goes through navigateUp, while the destination registered by
                // addPostDestination pops the stack for the same ResultEvent.Back.
                ResultEvent.Back -> navController.navigateUp()
                is ToCharacterProfile -> navController.navigateToCharacterProfile(characterId = p0.characterId)
                is ToChatRoom -> onEvent(ChatRoomEvent(chatRoomId = p0.chatRoomId))
            }
        }
    )
}

private fun NavGraphBuilder.addPostDetailProfile(navController: NavHostController, onEvent: (TtsAudioContinuation) -> Unit) {
    addPostDestination(onEvent = { event ->
        when (event) {
            ResultEvent.Back -> navController.popBackStack()
            is ToCharacterProfile -> navController.navigateToCharacterProfile(characterId = event.characterId)
            is ToChatRoom -> onEvent(ChatRoomEvent(chatRoomId = event.chatRoomId))
        }
    })
}

private fun NavGraphBuilder.addCharacterDetailProfile(navController: NavHostController, onEvent: (TtsAudioContinuation) -> Unit) {
    registerCharacterRoute(onEvent = { event ->
        when (event) {
            // ShowPostFeed pushes ToNestedCharacterPost, a different route object from the
            // ToCharacterPost that my_profile_route uses for CharacterPost.
            Navigation.Back -> navController.popBackStack()
            is ShowPostFeed -> navController.navigate(ToNestedCharacterPost(characterId = event.characterId))
            is ShowChatRoom -> onEvent(ChatRoomEvent(chatRoomId = event.chatRoomId))
            is ShowGachaInventory -> onEvent(GachaInventoryEvent(characterId = event.characterId))
        }
    }, fullScreenEnabled = true)
}

private fun NavGraphBuilder.addEpisodes(navController: NavHostController, onEvent: (TtsAudioContinuation) -> Unit) {
    registerEpisodesRoutes { event ->
        when (event) {
            // Closing only moves up within this graph. Playback is wrapped in ToPlayEpisode
            // together with its query params and handed to the host rather than navigated here.
            EpisodeIntent.CloseTap -> navController.navigateUp()
            is PlayEpisode -> onEvent(ToPlayEpisode(event.episode, event.episodeQueryParams))
        }
    }
}

private fun NavGraphBuilder.addEditProfileGraph(navController: NavHostController) {
    composable(
        "edit_profile_route",
        enterTransition = { fadeIn() },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() }
    ) {
        // Edit profile reports no results other than back, so it needs neither onEvent nor any
        // route beyond its own.
        EditProfileScreen(onBack = { navController.popBackStack() })
    }
}

private fun NavGraphBuilder.registerSettingRoute(navController: NavHostController, onEvent: (TtsAudioContinuation) -> Unit) {
    composable(
        "setting_route",
        enterTransition = { fadeIn() },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() }
    ) {
        SettingScreen(onResult = { event: ScreenState ->
            when (event) {
                // Only ScreenClose changes the back stack. ScreenProfile and ScreenSettings are
                // forwarded unchanged as CreateChatRoomContinuation and NavigateShare, and deep
                // links go to the host like those from my_profile_route.
                ScreenState.ScreenClose -> navController.popBackStack()
                ScreenState.ScreenProfile -> onEvent(CreateChatRoomContinuation)
                ScreenState.ScreenSettings -> onEvent(NavigateShare)
                is ScreenState.NavigateToDeepLink -> onEvent(NavigateDeepLinkEvent(deepLink = event.uri))
            }
        })
    }
}

private fun NavGraphBuilder.registerNotificationsRoute(navController: NavHostController) {
    // The notification settings screen's single button pops back; no other result comes from that
    // destination.
    registerNotificationSetting(onButtonClick = { navController.popBackStack() })
}
