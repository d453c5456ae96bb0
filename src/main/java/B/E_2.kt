package B

/** foundation's LazyListState under its short name. */
typealias E_2 = androidx.compose.foundation.lazy.LazyListState

/** firstVisibleItemIndex: the index of the first item that the list shows. */
fun androidx.compose.foundation.lazy.LazyListState.h(): Int = firstVisibleItemIndex
