/*
 * Gives a no-argument callback that sends NavResultValue to the stored handler only when the
 * UiState value is not FetchIdle; when idle it does nothing.
 */
package app.membership.ui

import base.FetchIdle
import app.membership.UiState
import result.NavResultValue

public final class NavResultCallback(private final val f1: UiState, private final val f2: Function1<*, *>, private val arity: Int) : Function0<Unit> {
    public override fun invoke() {
        val f = f1 as UiState
        val f2 = f2 as (NavResultValue) -> Unit
        if (f.value!= FetchIdle) {
            f2(NavResultValue)
        }
    }
}
