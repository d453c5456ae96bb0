package app.compose

import androidx.compose.runtime.Composer

/** The composer's node updates that the decompiled layouts call by name. */
object ComposerHelpers {
    /**
     * Stores the group's compound key [hash] in the slot and hands it to the node through
     * [setter] (ComposeUiNode.SetCompositeKeyHash), as Updater.set does when the key changed.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }
}
