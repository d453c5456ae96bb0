package B

/** foundation's LazyListState under its short name. */
typealias E_2 = androidx.compose.foundation.lazy.LazyListState
