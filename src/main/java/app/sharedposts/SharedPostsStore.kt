package app.sharedposts

/** The page of a chat room's shared posts that was loaded last, kept for the process ([current]). */
class SharedPostsStore {
    var posts: List<Any?> = emptyList()

    companion object {
        val current = SharedPostsStore()
    }
}
