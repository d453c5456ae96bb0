package app.callbacks

/**
 * The comment composables' class (CommentComposables.kt) as ToggleTranslatedAction names it: its
 * read of defaultOptions only loads the class (the value is discarded), so it holds nothing.
 */
object CommentComposables {
    val defaultOptions: Any? = null
}
