package v

/** foundation's ScrollState under its short name. */
typealias I0_2 = androidx.compose.foundation.ScrollState
