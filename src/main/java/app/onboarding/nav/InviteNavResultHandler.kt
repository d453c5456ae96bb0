/*
 * Handles navigation results for the chats, character and post destinations through one class
 * whose mode comes from switchingMap. Mode 1 builds the graph and creates the handlers for the
 * other three modes, all sharing the same onEvent and navController. Each result mode casts its
 * input to the type that mode expects. It then either acts with navController or forwards a
 * MainAction to onEvent.
 */
package app.onboarding.nav

import app.character.ui2.NavResultCallback
import app.compose.helpers.BaseMetadataDecoder
import app.font.util.FontUtils
import app.navigation3.ToNestedCharacterPost
import app.posts.viewmodel.ResultEvent.Back as Dismiss
import app.posts.viewmodel.ResultEvent
import app.posts.viewmodel.ToCharacterProfile
import app.posts.viewmodel.ToChatRoom
import app.character.screen.MainAction
import app.character.screen.MoveToChatRoom
import app.character.screen.MoveToGachaInventory
import app.character.screen.MoveToRecommendedCharacter
import app.screen.NavigateBack
import app.character.screen.NavigateDeepLink
import app.screen.NavigateHome
import app.character.screen.NavigateToExternalUrl
import app.screen.OpenInviteFriends
import app.screen.OpenChatRoomListSearch
import app.ui.components.ComposeUtils
import app.ui.content.Navigation
import app.ui.content.ShowChatRoom
import app.ui.content.ShowGachaInventory
import app.ui.content.ShowPostFeed
import app.ui.content.Dismiss as DismissContent
import l3.F_2
import l3.I_2
import l3.K_2
import l3.r_2
import l3.p
import l3.r
import l3.t
import model.Participant

// switchingMap selects the job: 0 = post screen results, 1 = nav graph setup,
// 2 = chats screen results, anything else = character screen results.
class InviteNavResultHandler(
    val onEvent: (MainAction) -> Unit,
    val navController: K_2,
    val switchingMap: Int
) : (Any?) -> Unit {

    /**
     * Takes navController first and swaps the arguments into the primary order; the mode 0 and
     * mode 3 handlers are built through it.
     */
    constructor(
        navController: K_2,
        onEvent: (MainAction) -> Unit,
        switchingMap: Int
    ) : this(onEvent, navController, switchingMap)

    /** A chat list row's request: open its chat room. */
    fun onEvent(room: Participant) = onEvent.invoke(MoveToChatRoom(room.id))

    /** Back from the chat list. */
    fun onBack() = onEvent.invoke(NavigateBack)

    override fun invoke(result: Any?) {
        when (switchingMap) {
            0 -> {
                // A result of another type makes this cast throw ClassCastException; the casts in
                // the other modes behave the same way.
                val event = result as ResultEvent
                val c: r_2 = navController
                val onEvent = onEvent
                when (event) {
                    Dismiss -> c.t()
                    is ToCharacterProfile -> BaseMetadataDecoder.navigateToCharacterProfile(event.characterId, c)
                    is ToChatRoom -> onEvent(MoveToChatRoom(event.chatRoomId))
                }
            }
            1 -> {
                val builder = result as I_2
                val onEvent = onEvent
                val navController = navController
                // The chats handler shares this handler's onEvent and navController, so chat list
                // events reach the same callback.
                val chatsResultHandler = InviteNavResultHandler(
                    onEvent,
                    navController,
                    2
                )
                // The mode 2 handler is handed to the chats content that is registered under
                // chats_route.
                val list = ChatsRouteContent(0, chatsResultHandler)
                val chatRoom = "chats_route"
                F_2.f(builder, chatRoom, null, null, null, null, null, null, c0.b_2(-592110230, list, true), 254)
                BaseMetadataDecoder.registerCharacterRoute(
                    InviteNavResultHandler(navController, onEvent, 3),
                    builder,
                    true
                )
                ComposeUtils.addPostDestination(builder, InviteNavResultHandler(
                    navController,
                    onEvent,
                    0
                ))
                val onRpgRoute = NavResultCallback(navController, 5)
                FontUtils.addRoute(builder, onRpgRoute)
            }
            2 -> {
                val event = result as MainAction
                // Objects are matched with == and classes with is; a MainAction that matches no
                // branch is ignored.
                when {
                    // NavigateBack, NavigateHome, the search and the last three actions go to
                    // onEvent unchanged, and a chat room request is rebuilt with the same id; only
                    // a recommended character and the invite screen are handled with navController
                    // here.
                    event == NavigateBack -> onEvent(NavigateBack)
                    event is MoveToChatRoom -> onEvent(MoveToChatRoom(event.chatRoomId))
                    event is MoveToRecommendedCharacter -> BaseMetadataDecoder.navigateToCharacterProfile(
                        event.characterId,
                        navController
                    )
                    event == NavigateHome -> onEvent(NavigateHome)
                    // OpenInviteFriends is the one event here that passes a route string,
                    // invite_friends_nav_route, to navController.
                    event == OpenInviteFriends -> navController.p("invite_friends_nav_route", null)
                    // The search is a route of the root graph, so it goes to onEvent.
                    event == OpenChatRoomListSearch -> onEvent(event)
                    event is MoveToGachaInventory -> onEvent(event)
                    event is NavigateDeepLink -> onEvent(event)
                    event is NavigateToExternalUrl -> onEvent(event)
                }
            }
            else -> {
                // Mode 3, the character screen: a post feed result becomes a nested post route,
                // while chat room and gacha inventory results become MainActions for onEvent.
                val event = result as Navigation
                val c: r_2 = navController
                val onEvent = onEvent
                when (event) {
                    DismissContent -> c.t()
                    is ShowPostFeed -> {
                        // The focused post id becomes the argument of ToNestedCharacterPost.
                        val homeDestinationHandler = event.focusedPostId
                        r_2.r(c, ToNestedCharacterPost(homeDestinationHandler), null, 6)
                    }
                    is ShowChatRoom -> onEvent(MoveToChatRoom(event.chatRoomId))
                    is ShowGachaInventory -> onEvent(MoveToGachaInventory(event.characterId))
                }
            }
        }
    }
}
