package U

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import kotlinx.coroutines.CoroutineScope

/** Compose's CompositionScopedCoroutineScopeCanceller (what rememberCoroutineScope remembers) under its short name. */
internal typealias w_2 = CompositionScopedCoroutineScopeCanceller

/** The remembered coroutine scope. */
internal val CompositionScopedCoroutineScopeCanceller.a: CoroutineScope get() = coroutineScope
