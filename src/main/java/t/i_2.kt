@file:JvmName("I_2ContentScopeKt")

package t

/** animation's AnimatedContentScope under its short name. */
typealias i_2 = androidx.compose.animation.AnimatedContentScope
