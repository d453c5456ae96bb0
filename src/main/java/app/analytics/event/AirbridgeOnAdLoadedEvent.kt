/*
 * Packs ad-load data into an AnalyticsEvent whose parameter list keeps the constructor's order and
 * types, with adValue left as a Double.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

/**
 * Only adPartners and currency get isSemanticAttribute set, through apply on each newly built
 * EventParameter; the currency key differs from the currencyCode property name.
 */
data class AirbridgeOnAdLoadedEvent(
    val adUnitId: String,
    val adNetworkAdapter: String,
    val adValue: Double,
    val adPartners: Map<*, *>,
    val currencyCode: String,
) : AnalyticsEvent(
    eventName  = "airbridge.adImpression",
    params = listOf(
        EventParameter("adUnitId", adUnitId),
        EventParameter("adNetworkAdapter", adNetworkAdapter),
        EventParameter("adValue", adValue),
        EventParameter("adPartners", adPartners).apply { isSemanticAttribute = true },
        EventParameter("currency", currencyCode).apply { isSemanticAttribute = true }
    )
)
