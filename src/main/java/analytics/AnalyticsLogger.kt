package analytics

/** The session of analytics trackers that the application starts with. */
typealias AnalyticsLogger = app.analytics2.TrackingSession
