package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

/** Alignments, as emitted layout code names them. */
object Alignments {
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val center: Alignment = Alignment.Center
}

/** The modifier of a node being emitted, its composed parts resolved (Composer.materialize). */
object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = composer.materialize(modifier)
}

/** The empty modifier. */
object EmptyModifier {
    @JvmField val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
