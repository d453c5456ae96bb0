package app.posts.viewmodel

/**
 * What a post screen asks its navigation host to do: go back, open a character's profile or open
 * a chat room.
 */
sealed interface ResultEvent {
    /** Leave the post screen. */
    data object Back : ResultEvent

    /** Open the profile of the character [characterId] (also named [app.posts.viewmodel.ToCharacterProfile]). */
    data class ToCharacterProfile(val characterId: String) : ResultEvent

    /** Open the chat room [chatRoomId] (also named [app.posts.viewmodel.ToChatRoom]). */
    data class ToChatRoom(val chatRoomId: String) : ResultEvent
}

/** The post screen's back result under the name the character tab's graph (navigation3.NavGraphHandler) matches. */
typealias ResultBack = ResultEvent.Back
