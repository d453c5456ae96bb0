package app.cache

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Compose's ComposableLambdaImpl under the short name and with the argument order (key, block,
 * tracked) that the decompiled Java caches construct it with.
 */
class b_2(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by ComposableLambdaImpl(key, tracked, block)
