package app.subscription

/**
 * What happened (state) to which post or character (key), as published on [SubscriptionStatus].
 */
data class SubscriptionEvent<S>(val state: S, val key: String)
