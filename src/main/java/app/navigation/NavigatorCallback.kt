package app.navigation

import androidx.navigation.NavController
import io.reactivex.rxjava3.functions.Consumer

/**
 * What a subscription's notice does to [navigator]; [kind] names it: 0 takes the graph back a
 * step (FlowCollectionJob's subscription updates, as misatra.gachaSubscriptionJob does).
 */
class NavigatorCallback(
    private val navigator: NavController,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(notice: Any) {
        when (kind) {
            0 -> navigator.popBackStack()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
