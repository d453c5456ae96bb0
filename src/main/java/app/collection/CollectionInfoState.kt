package app.collection

/**
 * The gacha collection's info line as it fades in: its [alpha], the [count] of collected cards
 * (read when shown) and its [label].
 */
data class CollectionInfoState(val alpha: Float, val count: () -> Int, val label: String)
