package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.ui.profile.ProfileNavGraph
import app.ui.profile.ProfileScreenKt
import resources.IconResources

/**
 * The content of a profile edit graph route, chosen by [kind]: 11 the detail screen
 * ([IconResources.ProfileUpdateScreen]), whose results go to [target]; 12 the summary
 * ([ProfileScreenKt.ProfileContent]), whose events go to [target], the graph.
 */
@Suppress("UNCHECKED_CAST")
fun ScreenContentLambda(
    target: Any?,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (kind) {
        11 -> IconResources.ProfileUpdateScreen(target as (Any?) -> Unit)
        12 -> ProfileScreenKt.ProfileContent(target as ProfileNavGraph, null, currentComposer, 0)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
