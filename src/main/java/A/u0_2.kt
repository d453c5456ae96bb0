package A

/** foundation-layout's PaddingValues under one of its short names. */
typealias u0_2 = androidx.compose.foundation.layout.PaddingValues
