package app.events

/** The app-wide notices ([app.messaging.SubscriptionStatus]: its updates and event bus), by the name the episodes read. */
typealias SubscriptionStatus = app.messaging.SubscriptionStatus
