package c0

import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Compose's ComposableLambdaImpl (a composable lambda with its group key) under its short name. */
internal typealias b_2 = ComposableLambdaImpl

/** ComposableLambdaImpl(key, tracked, block), with the arguments in the order that the decompiled code passes them. */
internal fun b_2(key: Int, block: Any, tracked: Boolean): ComposableLambdaImpl = ComposableLambdaImpl(key, tracked, block)
