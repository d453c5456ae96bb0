package androidx.navigation.compose

import U.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry

/**
 * [entry]'s LocalOwnersProvider(saveableStateHolder) round [content] (a composable lambda), run
 * with [composer], as decompiled composables call it from plain code.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun LocalOwnersProvider(entry: NavBackStackEntry, saveableStateHolder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) =
    callComposable(composer) { entry.LocalOwnersProvider(saveableStateHolder) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }
