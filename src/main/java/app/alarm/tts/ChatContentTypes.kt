package app.alarm.tts

import app.chat.ChatMessages

/**
 * The content type of the room's message at an index (app/ui2/ChatListBuilder, kind 2): the
 * message's class, so rows of one kind share their compositions.
 */
@Suppress("UNUSED_PARAMETER")
fun ListSupplierLambda(messages: ChatMessages, kind: Int): (Int) -> Any? = { index -> messages.items[index].javaClass }
