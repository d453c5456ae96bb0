/*
 * Called by a snackbar host with each SnackbarData, it builds a Material3 Snackbar on the surface
 * colour, padded at both sides and the bottom. Its action slot comes from SlotContent2 and its
 * body comes from SnackbarContentLambda, and both get the same data. The result runs through the
 * caller's composer and flags.
 */
package app.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.colors.ComposeMaterialColors as MaterialColors
import app.ui.style.Dimens
import app.ui2.SlotContent2

internal class SnackbarHostContentLambda(
    private val modifier: Modifier,
    private val iconRes: Int?,
    private val kind: Int
) : Function3<SnackbarData, Composer, Int, Unit> {

    override fun invoke(p1: SnackbarData, p2: Composer, p3: Int) {
        // Kind 0 uses the first slot/content variants, every other kind the second ones
        val variant = if (kind == 0) 0 else 1
        // SlotContent2 receives the variant plus one, so kind 0 gives 1 and any other kind gives
        // 2, while SnackbarContentLambda gets the variant itself.
        val action: @Composable () -> Unit = {
            SlotContent2(kind = variant + 1, state = p1).invoke(currentComposer, 0)
        }

        val snackbar: @Composable () -> Unit = {
            Snackbar(
                modifier = modifier.padding(
                    start = Dimens.spacingMedium.dp,
                    end = Dimens.spacingMedium.dp,
                    bottom = Dimens.spacingSmall.dp
                ),
                action = action,
                containerColor = MaterialColors.surface,
                content = { SnackbarContentLambda(iconRes, p1, variant).invoke(currentComposer, 0) }
            )
        }

        // A composable lambda compiles to a (Composer, Int) function, so it is run with the given composer
        @Suppress("UNCHECKED_CAST")
        val composable = snackbar as (Composer, Int) -> Unit
        composable.invoke(p2, p3)
    }
}
