/*
 * Wraps a composable call as a (Composer, Int) lambda. An arity of 0 calls ResultContainer, and
 * any other value calls BaseStateHost; both get the stored UiState and the result callback.
 */
package app.membership.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.membership.UiState
import result.NavResultValue

public final class NavResultAdapter(
    private final val f1: UiState,
    private final val f2: Function1<*, *>,
    private final val f4: Int,
    private val arity: Int,
) : Function2<Composer,Int,Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        when {
            arity == 0 -> {
                val f1 = f1 as UiState
                val f2 = f2 as (NavResultValue) -> Unit
                // With bit 0 of the stored flags set before updateChangedFlags, the callee is
                // marked as forced, so it recomposes instead of skipping.
                ResultContainer(f1, f2, composer, updateChangedFlags(f4 or 1))
            }

            else -> {
                val f1 = f1 as UiState
                val f2 = f2 as (NavResultValue) -> Unit
                BaseStateHost(f1, f2, composer, updateChangedFlags(f4 or 1))
            }
        }
    }
}
