package intent

import app.analytics.events2.AnalyticsEvent

// The gem store's own intents; the product, scheme and url taps are in app.analytics.events2.

/** Load the store's products again. */
data object RefreshIntent : AnalyticsEvent

/** Close the purchase dialog. */
data object ClickPurchaseIntent : AnalyticsEvent

/** A tap on one of the store's pages. */
data class PageClickedIntent(val page: Int) : AnalyticsEvent

/** Try the failed load again. */
data object RetryIntent : AnalyticsEvent

/** Show the store's loading state. */
data object LikeIntent : AnalyticsEvent
