package app.viewport

/**
 * Where the list's viewport stands relative to the loaded pages: how many items are shown before
 * and after it, and the offsets of its first and last page.
 */
data class ViewportHint(
    val presentedItemsBefore: Int,
    val presentedItemsAfter: Int,
    val originalPageOffsetFirst: Int,
    val originalPageOffsetLast: Int,
)
