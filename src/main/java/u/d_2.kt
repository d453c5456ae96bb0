package u

import androidx.compose.animation.core.Animatable

/** animation-core's Animatable under its short name (named without type arguments). */
typealias d_2 = Animatable<*, *>

/** The current value. */
fun Animatable<*, *>.d(): Any? = value
