/*
 * Routes a draw-option tap. A selected option is dispatched as a ConfirmDrawGacha action.
 * Otherwise a store-view tracking event, tagged with the gacha tab and the state's tracking
 * source, is sent, and then OpenStoreEvent goes to the dismiss handler.
 */
package app.gacha.home

import app.analytics2.TrackingManager
import app.analytics.event.ViewStoreMainEvent
import app.analytics.event.ViewStoreTab
import app.gacha.draw.ConfirmDrawGacha
import app.gacha.event.OpenStoreEvent
import app.gacha.state.GachaState
import navigation2.CapturedHandler as ActionDispatcher
import navigation2.CapturedHandler as MultiLambda
import com.prinovio.loki.domain.gacha.model.MisaTraOption

class DrawOptionClickHandler(
    private val onSelect: ActionDispatcher,
    private val screenState: GachaState,
    private val onDismiss: MultiLambda
) : Function2<Boolean, MisaTraOption, Unit> {
    override fun invoke(isSelected: Boolean, option: MisaTraOption) {
        if (isSelected) {
            onSelect.invoke(ConfirmDrawGacha(option))
        } else {
            // Tracking is dispatched before OpenStoreEvent, so the view is recorded ahead of the
            // store being opened.
            TrackingManager.dispatchEvent(ViewStoreMainEvent(ViewStoreTab.GachaTab, screenState.trackingSource), null)
            onDismiss.invoke(OpenStoreEvent)
        }
    }
}
