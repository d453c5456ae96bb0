/*
 * Turns one purchase record into two analytics events: a purchase event chosen by product type,
 * and a RevenueEvent carrying only product, currency and revenue. It binds the same item_name and
 * $revenue parameter roles to both. Each event is then passed to F_2.B with the client's scope and
 * a SendEventTask.
 */
package app.analytics

import Ee.j
import Fe.C_2
import Fe.n_2
import app.analytics.events.AnalyticsEvent
import analytics.ParameterRole
import billing.PurchaseDetails
import events.InAppPurchaseEvent
import events.RevenueEvent
import events.SubscriptionPurchaseEvent
import ff.F_2
import tracking.EventDispatcher
import tracking.SendEventTask

fun trackRevenueEvent(details: PurchaseDetails) {
	// Any product type other than "inapp" or "subs" throws IllegalArgumentException holding that
	// type, before anything is sent.
	val purchaseEvent: AnalyticsEvent = when (details.productType) {
		"inapp" -> InAppPurchaseEvent(details.productId, details.currency, details.price, details.orderId, details.revenue)
		"subs" -> SubscriptionPurchaseEvent(details.productId, details.currency, details.price, details.orderId, details.revenue)
		else -> throw IllegalArgumentException(details.productType)
	}
	AnalyticsEvent.bindParameters(purchaseEvent, C_2.q0(j("item_name", ParameterRole.ACTION), j("\$revenue", ParameterRole.VALUE)))
	val revenueEvent = RevenueEvent(details.productId, details.currency, details.revenue)
	AnalyticsEvent.bindParameters(revenueEvent, C_2.q0(j("item_name", ParameterRole.ACTION), j("\$revenue", ParameterRole.VALUE)))
	// events are only sent while the dispatcher has a client
	for (event in n_2.W<AnalyticsEvent>(revenueEvent, purchaseEvent)) {
		val client = EventDispatcher.client
		if (client != null) {
			F_2.B(client.scope, null, null, SendEventTask(client, null, event, null), 3)
		}
	}
}
