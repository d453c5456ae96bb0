package t

/** animation's ExitTransition under its short name. */
typealias J_2 = androidx.compose.animation.ExitTransition

/** ExitTransition.None. */
val androidx.compose.animation.ExitTransition.Companion.b: androidx.compose.animation.ExitTransition
    get() = androidx.compose.animation.ExitTransition.None
