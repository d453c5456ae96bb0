package app.posts.viewmodel

/**
 * What a post screen asks its navigation host to do: go back, open a character's profile or open
 * a chat room.
 */
sealed interface ResultEvent {
    /** Leave the post screen. */
    data object Back : ResultEvent
}

/** The post screen's back result under the name the character tab's graph (navigation3.NavGraphHandler) matches. */
typealias ResultBack = ResultEvent.Back
