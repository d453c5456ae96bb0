package com.prinovio.loki.feature.store.intent

import com.prinovio.loki.domain.core.ServiceResult

/**
 * What the gem store screen asks its view model to do: the taps of the store
 * ([app.analytics.events2.AnalyticsEvent]) and the closing of its alert and popup.
 */
interface ElraLinIntent {

    /** The alert shown over the store was closed. */
    data object DismissAlert : ElraLinIntent

    /** The popup shown over the store was closed. */
    data object DismissPopup : ElraLinIntent

    /**
     * The purchase flow that the store started has answered: [result] is a success once the
     * store's screen opened (the purchase itself arrives from Play Billing later), else a failure.
     */
    data class PurchaseFlowEnded(val result: ServiceResult<*>) : ElraLinIntent
}
