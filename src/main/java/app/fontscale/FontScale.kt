package app.fontscale

/**
 * The screen that a character's chat row hands its taps to (chatscreen.ChatViewModel), under the
 * name that the row's restart function (app.chat.ui.ChatRowContent) gives its type.
 */
typealias FontScale = chatscreen.ChatViewModel
