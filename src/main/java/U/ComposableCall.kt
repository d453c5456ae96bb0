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

/** A color that decompiled code passes either as a Color or as its packed long. */
internal fun colorOf(value: Any?): androidx.compose.ui.graphics.Color = when (value) {
    is androidx.compose.ui.graphics.Color -> value
    is Long -> androidx.compose.ui.graphics.Color(value.toULong())
    else -> androidx.compose.ui.graphics.Color.Unspecified
}

/** A text unit that decompiled code passes either as a TextUnit or as its packed long. */
internal fun textUnitOf(value: Any?): androidx.compose.ui.unit.TextUnit = when (value) {
    is androidx.compose.ui.unit.TextUnit -> value
    is Long -> androidx.compose.ui.unit.TextUnit(value)
    else -> androidx.compose.ui.unit.TextUnit.Unspecified
}

/** A text alignment that decompiled code passes as a TextAlign, its int, or null. */
internal fun textAlignOf(value: Any?): androidx.compose.ui.text.style.TextAlign? = when (value) {
    is androidx.compose.ui.text.style.TextAlign -> value
    is Int -> androidx.compose.ui.text.style.TextAlign(value)
    else -> null
}
