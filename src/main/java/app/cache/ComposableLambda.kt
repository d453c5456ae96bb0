package app.cache

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * A composable singleton's lambda (Compose's ComposableLambdaImpl) under the name and with the
 * argument order (key, block, tracked) that the decompiled Java caches construct it with.
 */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by ComposableLambdaImpl(key, tracked, block)
