package app.ui

import chatroom.ChatRoomResult

/** The chat room's deep link to follow ([chatroom.FollowDeepLink]), under the name app/ui2/EventHandler sends it. */
typealias DeepLinkNavigate = chatroom.FollowDeepLink

/** A chat room dialog's two answers (app/ui2/EventHandler). */
enum class DialogAction {
    DISMISS,
    CONFIRM,
}

/** The chat room's dialog was dismissed: the room's navigation is told, and stays where it is. */
data object DialogDismissed : ChatRoomResult
