package B

/** foundation's LazyListScope under its short name. */
typealias i_2 = androidx.compose.foundation.lazy.LazyListScope
