package model

/** The chat tab's rooms in list order, under the name that the chat room collector builds them by. */
typealias Participants = state.Participants
