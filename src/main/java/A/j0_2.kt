package A

/** foundation-layout's PaddingValues under one of its short names. */
typealias j0_2 = androidx.compose.foundation.layout.PaddingValues

/** calculateBottomPadding: the padding at the bottom, in dp. */
fun androidx.compose.foundation.layout.PaddingValues.a(): Float = calculateBottomPadding().value
