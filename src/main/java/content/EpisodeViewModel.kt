package content

/** The view model of an episode played in a chat room. */
typealias EpisodeViewModel = app.content.ChatRoomViewModel
