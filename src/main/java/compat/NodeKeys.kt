package compat

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** The node's composite key hash, as emitted layout code writes it. */
internal object NodeKeys {
    /** Remembers [value] and sets it on the node being emitted through [setter] (Compose's Updater.set for the key hash). */
    @JvmStatic
    fun updateCompositeKeyHash(value: Int, composer: Composer, key: Int, setter: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(value, setter)
    }
}
