package app.player

import androidx.compose.runtime.State

/** A Lottie state's value (the animation's progress, the loaded composition), as the compiled lambdas read it through the getter's JVM name. */
internal fun <T> State<T>.getValue(): T = value
