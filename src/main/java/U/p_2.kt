package U

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl

/**
 * Compose's ComposerImpl under the short name that the decompiled code uses, and the members that the
 * code calls on it under their short names, each handing on to the public member.
 */
internal typealias p_2 = ComposerImpl

/** getSkipping: whether the current group may be skipped. */
internal fun ComposerImpl.B(): Boolean = skipping

/** skipToGroupEnd. */
internal fun ComposerImpl.P() = skipToGroupEnd()

/** compoundKeyHash. */
internal val ComposerImpl.P: Int get() = compoundKeyHash

/** getInserting: whether new nodes are being inserted. */
internal val ComposerImpl.O: Boolean get() = inserting

/** currentCompositionLocalMap. */
internal fun ComposerImpl.m(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode. */
internal fun ComposerImpl.Z() = startReusableNode()

/** createNode with the node's factory. */
internal fun ComposerImpl.l(factory: Function0<*>) = createNode(factory)

/** useNode. */
internal fun ComposerImpl.i0() = useNode()

/** rememberedValue. */
internal fun ComposerImpl.K(): Any? = rememberedValue()

/** updateRememberedValue. */
internal fun ComposerImpl.f0(value: Any?) = updateRememberedValue(value)

/** nextSlot. */
internal fun ComposerImpl.D(): Any? = nextSlot()

/** updateValue. */
internal fun ComposerImpl.g0(value: Any?) = updateValue(value)

/** startReplaceGroup. */
internal fun ComposerImpl.V(key: Int) = startReplaceGroup(key)

/** startReplaceableGroup. */
internal fun ComposerImpl.W(key: Int) = startReplaceableGroup(key)

/** end(isNode): endNode for a node, else the end of a replace group. */
internal fun ComposerImpl.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** startRestartGroup. */
internal fun ComposerImpl.X(key: Int): ComposerImpl = startRestartGroup(key) as ComposerImpl

/** endRestartGroup: the scope to give the restart lambda, or null. */
internal fun ComposerImpl.t(): RecomposeScopeImpl? = endRestartGroup() as RecomposeScopeImpl?

/** consume: the current value of a composition local. */
internal fun <T> ComposerImpl.k(local: CompositionLocal<T>): T = consume(local)

/** changed(Any?). */
internal fun ComposerImpl.f(value: Any?): Boolean = changed(value)

/** changedInstance. */
internal fun ComposerImpl.h(value: Any?): Boolean = changedInstance(value)

/** changed(Boolean). */
internal fun ComposerImpl.g(value: Boolean): Boolean = changed(value)

/** changed(Long). */
internal fun ComposerImpl.e(value: Long): Boolean = changed(value)

/** changed(Int). */
internal fun ComposerImpl.d(value: Int): Boolean = changed(value)

/** changed(Float). */
internal fun ComposerImpl.c(value: Float): Boolean = changed(value)

/** getDefaultsInvalid. */
internal fun ComposerImpl.z(): Boolean = defaultsInvalid

/** startDefaults. */
internal fun ComposerImpl.R() = startDefaults()

/** endDefaults. */
internal fun ComposerImpl.q() = endDefaults()

/** apply: runs [block] on the current node with [value] (as Updater.set's update does). */
@Suppress("UNCHECKED_CAST")
internal fun ComposerImpl.b(value: Any?, block: Function2<*, *, Unit>) = apply(value, block as Any?.(Any?) -> Unit)
