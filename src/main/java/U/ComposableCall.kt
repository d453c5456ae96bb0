package U

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable block with an explicit composer, as the decompiled code calls library composables:
 * the block is cast to its compiled function type and invoked with the composer and no changed flags.
 * The aliases use it to hand on to the library's composables from plain code.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R> callComposable(composer: Composer, block: @Composable () -> R): R =
    (block as (Composer, Int) -> R).invoke(composer, 0)
