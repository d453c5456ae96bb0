package app.navigation

/**
 * What the chat room list search (app.ui2.ViewModelScreen) asks of the root graph: open a room
 * (app.ui2.MoveToChatRoom), a character's profile (app.ui2.MoveToRecommendedCharacter), or go back.
 */
interface CreateChatRoomContinuation

/** Back from the chat room list search. */
data object ChatRoomListSearchBack : CreateChatRoomContinuation
