package format

/** A count as the comments show it (1.2K, 3.4M), by app.util's rule. */
fun formatCount(count: Int): String = app.util.formatCount(count)
