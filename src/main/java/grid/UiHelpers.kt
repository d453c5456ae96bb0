package grid

/** Lazy grid helpers as the decompiled code calls them. */
object UiHelpers {
    /** The packed value of GridItemSpan(lines) (the line count): an item that spans [lines] lines. */
    @JvmStatic
    fun spanOf(lines: Int): Long = lines.toLong()
}
