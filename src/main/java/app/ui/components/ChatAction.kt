package app.ui.components

/**
 * What is done to a sent chat message (app.chat.ui's Delete and Resend, each of a chat's message).
 */
abstract class ChatAction
