/*
 * Collects the chat use case's event source through a MappingCollector around
 * ChatRoomEventHandler; run suspends while collecting.
 */
package app.chat3

import app.chat.flow.MappingCollector

class ChatRoomEventCollector(private val vm: ChatRoomViewModel) {
    suspend fun run() {
        val events = vm.roomUseCase.eventSource.observeEvents()
        val collector = MappingCollector(ChatRoomEventHandler(vm), 7)
        events.collect(collector)
    }
}
