/*
 * Destination carrying a post id, with data-class equality comparing only that id.
 */
package app.navigation

public data class SavedPostRoute(
    public final val postId: String,
) : NavDestination {
    public override fun toString(): String = "ToSavedPost(postId=$postId)"
}
