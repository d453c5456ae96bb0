package app.list

import kotlinx.collections.immutable.ImmutableList

/**
 * The items of a list and whether more of them are being loaded.
 */
data class ListState(
    val items: ImmutableList<Any?>,
    val loading: Boolean,
)
