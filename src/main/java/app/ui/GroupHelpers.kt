package app.ui

import androidx.compose.runtime.Composer

/** The composer's group ends that the decompiled layouts call in one go. */
object GroupHelpers {
    /** Ends one group per flag, in order: a node for true, a replace group for false. */
    @JvmStatic
    fun closeGroups(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) if (node) composer.endNode() else composer.endReplaceGroup()
    }
}
