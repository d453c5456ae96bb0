package app.chat.state

/**
 * The voice state of a character's chat (app.avatar.state.AvatarState), under the name that the
 * row's restart function (app.chat.ui.ChatRowContent) gives its type.
 */
typealias GhostState = app.avatar.state.AvatarState
