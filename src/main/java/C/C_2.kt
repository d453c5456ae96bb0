package C

/** foundation's LazyGridState under its short name. */
typealias C_2 = androidx.compose.foundation.lazy.grid.LazyGridState
