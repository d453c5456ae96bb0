package chat

/** The view model of a chat room. */
typealias ChatRoomViewModel = app.chat3.ChatRoomViewModel
