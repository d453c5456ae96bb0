package events

/** Logged when the app is opened from a push: its push type and the link it carried. */
typealias PushOpenEvent = app.analytics.event.ClickPush
