package u

import androidx.compose.animation.core.Animatable

/** animation-core's Animatable under its short name, and its members that the decompiled code calls under short names. */
typealias d_2 = Animatable<*, *>

/** value: the animatable's current value. */
fun Animatable<*, *>.d(): Any? = value
