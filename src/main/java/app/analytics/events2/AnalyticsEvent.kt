package app.analytics.events2

/**
 * A tap on the gem store screen that the store view model handles (product, scheme or url).
 */
interface AnalyticsEvent : com.prinovio.loki.feature.store.intent.ElraLinIntent
