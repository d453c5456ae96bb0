package t

/** animation's EnterTransition under its short name. */
typealias I_2 = androidx.compose.animation.EnterTransition

/** EnterTransition.None. */
val androidx.compose.animation.EnterTransition.Companion.b: androidx.compose.animation.EnterTransition
    get() = androidx.compose.animation.EnterTransition.None
