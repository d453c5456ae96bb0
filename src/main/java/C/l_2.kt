package C

/** foundation's LazyGridItemScope under its short name. */
typealias l_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
