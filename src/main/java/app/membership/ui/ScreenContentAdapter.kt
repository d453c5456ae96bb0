/*
 * Adapts two composables to the (Composer, Int) lambda shape. An arity of 0 calls
 * SubscriptionCard, and any other arity calls GachaCollectionContent. Each call gets four stored
 * untyped values, cast to the types it expects.
 */
package app.membership.ui

import actions.GachaCollectionContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.membership.UiState
import com.prinovio.loki.domain.monetize.model.Membership
import app.navigation.NavResultHandler
import navigation2.CapturedHandler as ActionDispatcher
import screen.StateHolder
import app.membership.MembershipContentState

public final class ScreenContentAdapter(
    private final val f1: Any?,
    private final val f2: Function1<*, *>,
    private final val f3: Any?,
    private final val f4: Any?,
    private final val f5: Int,
    private val arity: Int,
) : Function2<Composer,Int,Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        when {
            arity == 0 -> {
                // The stored values must match the branch chosen by arity; a mismatched value
                // fails at these casts or when the callback later runs.
                val f1 = f1 as Membership.Subscription
                val f2 = f2 as (Membership.Subscription) -> Unit
                val f3 = f3 as MembershipContentState
                val f4 = f4 as Modifier
                SubscriptionCard(f1, f2, f3, f4, composer, updateChangedFlags(f5 or 1))
            }

            else -> {
                // In this branch f2 is read as a NavResultHandler, not a plain function, and is
                // passed second after the dispatcher.
                val f1 = f1 as ActionDispatcher
                val f2 = f2 as NavResultHandler
                val f3 = f3 as StateHolder
                val f4 = f4 as UiState
                GachaCollectionContent(f1, f2, f3, f4, composer, updateChangedFlags(f5 or 1))
            }
        }
    }
}
