/*
 * Collects chatRoomFlow into ChatRoomCollector and never returns normally.
 */
package app.chat3

internal suspend fun ChatRoomViewModel.watchChatRoom(): Nothing =
    chatRoomFlow.collect(
        ChatRoomCollector(this, 0)
    )
