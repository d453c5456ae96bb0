package U

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl

/** Compose's RecomposeScopeImpl (what endRestartGroup gives) under its short name. */
internal typealias q0_2 = RecomposeScopeImpl

/**
 * The scope's restart block: setting it is updateScope, which runs the block with a composer and the
 * changed flags when the scope recomposes. The block is the scope's own; it can only be set.
 */
@Suppress("UNCHECKED_CAST")
internal var RecomposeScopeImpl.d: Function2<*, *, *>?
    get() = throw UnsupportedOperationException("the restart block of a scope is only set")
    set(value) {
        updateScope(value as (Composer, Int) -> Unit)
    }
