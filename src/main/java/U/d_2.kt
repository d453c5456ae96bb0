package U

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.updateChangedFlags
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Compose runtime's top-level functions (Updater, RecomposeScopeImpl, SnapshotState, Effects,
 * SnapshotFlow) under the short names that the decompiled code calls. The composable ones run with
 * the composer that the code passes.
 */
@Suppress("UNCHECKED_CAST")
object d_2 {
    /** Updater.set: applies block with value to the current node when inserting or when value changed. */
    @JvmStatic
    fun a0(block: Function2<*, *, *>, composer: Composer, value: Any?) {
        Updater<Any?>(composer).set(value, block as Function2<Any?, Any?, Unit>)
    }

    /** updateChangedFlags. */
    @JvmStatic
    fun e0(flags: Int): Int = updateChangedFlags(flags)

    /** mutableStateOf(value, policy). */
    @JvmStatic
    fun S(value: Any?, policy: SnapshotMutationPolicy<*>): MutableState<Any?> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)

    /** mutableFloatStateOf(value). */
    @JvmStatic
    fun P(value: Float): MutableFloatState = mutableFloatStateOf(value)

    /** mutableIntStateOf(value). */
    @JvmStatic
    fun P(value: Int): MutableIntState = mutableIntStateOf(value)

    /** derivedStateOf(calculation). */
    @JvmStatic
    fun H(calculation: Function0<*>): State<Any?> = derivedStateOf(calculation as () -> Any?)

    /** snapshotFlow(block). */
    @JvmStatic
    fun b0(block: Function0<*>): Flow<Any?> = snapshotFlow(block as () -> Any?)

    /** The context that rememberCoroutineScope gives its scope by default: none beyond the composition's. */
    @JvmStatic
    fun D(@Suppress("UNUSED_PARAMETER") composer: Composer): CoroutineContext = EmptyCoroutineContext

    /** LaunchedEffect(key1, block). */
    @JvmStatic
    fun f(block: Function2<*, *, *>, composer: Composer, key1: Any?) {
        callComposable(composer) { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
    }

    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic
    fun g(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        callComposable(composer) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    }

    /** DisposableEffect(key1, effect). */
    @JvmStatic
    fun c(key1: Any?, effect: Function1<*, *>, composer: Composer) {
        callComposable(composer) {
            DisposableEffect(key1, effect as DisposableEffectScope.() -> DisposableEffectResult)
        }
    }

    /** SideEffect(effect). */
    @JvmStatic
    fun j(effect: Function0<*>, composer: Composer) {
        callComposable(composer) { SideEffect(effect as () -> Unit) }
    }

    /** rememberCompositionContext. */
    @JvmStatic
    fun V(composer: Composer): CompositionContext = callComposable(composer) { rememberCompositionContext() }

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun W(value: Any?, composer: Composer): State<Any?> = callComposable(composer) { rememberUpdatedState(value) }

    /**
     * collectAsState: a StateFlow starts from its own value, any other flow from initial; mask bit 1
     * leaves the context at its default.
     */
    @JvmStatic
    fun x(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer, changed: Int, mask: Int): State<Any?> {
        val ctx = if (mask and 2 != 0 || context == null) EmptyCoroutineContext else context
        return callComposable(composer) {
            if (flow is StateFlow<*>) (flow as StateFlow<Any?>).collectAsState(ctx)
            else (flow as Flow<Any?>).collectAsState(initial, ctx)
        }
    }
}
