package deeplink

/** The view model of the socket health shown while a deep link opens a chat. */
typealias ChatViewModel = app.deeplink.ChatViewModel
