package androidx.compose.runtime.internal

import U.callComposable
import androidx.compose.runtime.Composer

/** rememberComposableLambda(key, tracked, block), run with [composer], as decompiled composables call it from plain code. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    callComposable(composer) { rememberComposableLambda(key, tracked, block) }
