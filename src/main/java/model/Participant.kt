package model

/** One row of the chat list (a chat room and its character), under the name the chat list screen gives it. */
typealias Participant = state.ChatRoomEntry
