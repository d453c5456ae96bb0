package r3

import androidx.compose.runtime.Composer
import U.callComposable

/**
 * Compose code that R8 outlined from the decompiled composables into one class, under the short names
 * that the code calls. Each does what the inlined library code does at that point.
 */
@Suppress("UNCHECKED_CAST")
object a_2 {
    /**
     * The end of a layout node's composite key hash update (ComposeUiNode.SetCompositeKeyHash through
     * Updater.set): remembers the hash and applies it to the node.
     */
    @JvmStatic
    fun n(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }

    /** Runs the node's content with its changed flags, then ends the node (or the group when isNode is false). */
    @JvmStatic
    fun o(changed: Int, content: Function2<*, *, *>, composer: Composer, isNode: Boolean) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }

    /** Ends the current group (a node when isNode), starts the replace group key and gives its remembered value. */
    @JvmStatic
    fun e(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
    /** stringResource(id) in its own replace group [key] (the composer is handed twice), as R8 outlined it. */
    @JvmStatic
    fun i(composer: Composer, key: Int, id: Int, composer2: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = callComposable(composer2) { androidx.compose.ui.res.stringResource(id) }
        composer.endReplaceGroup()
        return text
    }
}
