package home

/** A row of the chat tab's recommended list: a chat room and the character in it. */
typealias Participant = state.ChatRoomEntry
