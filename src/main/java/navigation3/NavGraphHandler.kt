/*
 * Handles callbacks of the character tab graph, one instance per mode. Mode 2 receives the graph
 * builder and registers the tab route and the profile, post and episode routes. It gives each one
 * a new handler with the same controller and onEvent, in modes 3, 4, 0 and 1. The other modes cast
 * the action to the result type of their screen. They handle moves inside the graph on
 * navController and forward the rest to onEvent as NavigationRoute values.
 */
package navigation3

import app.compose.CharacterTabContent
import app.episode3.EpisodeIntent
import app.episode3.EpisodeIntentBack
import app.episode3.PlayEpisode
import app.navigation3.ToNestedCharacterPost
import app.posts.registerPostRoutes
import app.posts.viewmodel.ResultBack
import app.posts.viewmodel.ResultEvent
import app.ui.common.navigateToEpisodes
import app.ui.common.registerEpisodesRoutes
import app.ui.content.Navigation as NavContentSwitch
import app.ui.content.NavigationBack
import app.ui.content.ShowChatRoom
import app.ui.content.ShowGachaInventory
import app.ui.content.ShowPostFeed
import app.ui.profile.navigateToCharacterProfile
import app.ui.profile.registerCharacterProfileRoutes
import l3.F_2
import l3.I_2
import l3.K_2
import navigation2.ActionHandler
import navigation2.NavTransition

/**
 * Callbacks of the character tab nav graph; [mode] selects which screen's results are handled
 * (2 builds the graph itself).
 */
internal class NavGraphHandler(
    private val navController: K_2,
    private val onEvent: ActionHandler,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(action: Any) {
        val nav = navController
        val handler = onEvent

        // Each branch casts action unchecked, so a value of another type throws
        // ClassCastException; any mode other than 0 to 3, including 4 from the profile routes,
        // falls to the else branch.
        when (mode) {
            0 -> {
                val result = action as ResultEvent
                when (result) {
                    is ResultBack -> nav.popBackStack()
                    is app.posts.viewmodel.ToCharacterProfile -> navigateToCharacterProfile(result.characterId, nav)
                    is app.posts.viewmodel.ToChatRoom -> handler(ToChatRoom(result.chatRoomId))
                }
            }

            // Episode screens go back with navigateUp, while post and content results use
            // popBackStack.
            1 -> {
                val result = action as EpisodeIntent
                when (result) {
                    is EpisodeIntentBack -> nav.navigateUp()

                    is PlayEpisode -> {
                        handler(ToPlayEpisode(
                            episode = result.episode,
                            episodeQueryParams = result.episodeQueryParams))
                    }
                }
            }

            2 -> {
                val builder = action as I_2
                // Results from the tab content come back through a mode 3 handler.
                val onTabResult = NavGraphHandler(nav, handler, 3)
                F_2.f(
                    builder, "character_tab_route", null, null, NavTransition(17), NavTransition(18), null, null,
                    c0.b_2(1866898295, CharacterTabContent(onTabResult, 27), true), 230
                )
                registerCharacterProfileRoutes(NavGraphHandler(nav, handler, 4), builder, true)
                registerPostRoutes(builder, NavGraphHandler(nav, handler, 0))
                registerEpisodesRoutes(builder, NavGraphHandler(nav, handler, 1))
            }

            3 -> {
                val result = action as NavigationRoute
                // Opening a profile or an episode list stays within this controller; every other
                // route is passed unchanged to onEvent.
                if (result is ToCharacterProfile) {
                    navigateToCharacterProfile(result.characterId, nav)
                } else if (result is ToEpisodeList) {
                    navigateToEpisodes(nav, characterId = result.characterId)
                } else {
                    handler(result)
                }
            }

            else -> {
                val result = action as NavContentSwitch
                when (result) {
                    is NavigationBack -> nav.popBackStack()

                    is ShowPostFeed -> {
                        // The post feed opens as a nested route on this same controller, keyed by
                        // the focused post id.
                        val nestedRouteArg = ToNestedCharacterPost(focusedPostId = result.focusedPostId)
                        nav.navigate(nestedRouteArg, null)
                    }

                    is ShowChatRoom -> {
                        // Chat room and inventory requests leave the graph through onEvent as new
                        // route objects.
                        handler(ToChatRoom(chatRoomId = result.chatRoomId))
                    }

                    is ShowGachaInventory -> {
                        handler(ToInventory(characterId = result.characterId))
                    }
                }
            }
        }
    }

}
