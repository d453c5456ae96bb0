package app.viewmodel

/** What is done to a sent chat message (app.ui.components.ChatAction), under the name the chat room's rows import. */
typealias ChatAction = app.ui.components.ChatAction
