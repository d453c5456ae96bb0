package app.ui.lambda

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * A navigation entry's screen (app/ui2/ContentLambda's last kind, as a NavHost shows it): the
 * content of [entry]'s composable destination, in the transition's [scope].
 */
class EntryContentLambda(val kind: Int, private val entry: NavBackStackEntry, private val scope: AnimatedContentScope) :
    (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content = (entry.destination as ComposeNavigator.Destination).content
        (content as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit)(scope, entry, composer, 0)
    }
}
