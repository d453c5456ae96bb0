package app.navigation3

/**
 * The nested post route that shows the posts from [focusedPostId] on, under the argument name the
 * character tab's graph (navigation3.NavGraphHandler) gives it; the same route as
 * ToNestedCharacterPost(focusedPostId), which the chats tab's graph builds.
 */
fun ToNestedCharacterPost(focusedPostId: String) = ToNestedCharacterPost(posts = focusedPostId)
