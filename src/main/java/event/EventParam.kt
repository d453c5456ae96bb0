package event

/** One key and value of an analytics event. */
typealias EventParam = app.analytics.events.EventParameter
