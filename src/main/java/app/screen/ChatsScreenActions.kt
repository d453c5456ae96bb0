package app.screen

import app.character.screen.ChatsFinish
import app.character.screen.ChatsShowStart
import app.character.screen.MainAction

/*
 * The chats tab's requests by the names its result handler (app.onboarding.nav.InviteNavResultHandler)
 * gives them.
 */

/** Back from the chats tab's first screen: the home screen's activity finishes. */
typealias NavigateBack = ChatsFinish

/** Show the home's start. */
typealias NavigateHome = ChatsShowStart

/** Open the invite-friends screen (in the chats tab's own graph). */
data object OpenInviteFriends : MainAction

/** Open the chat room list search (the root graph's chat_room_list_search_route). */
data object OpenChatRoomListSearch : MainAction
