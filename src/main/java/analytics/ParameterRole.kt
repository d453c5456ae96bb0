package analytics

/** What an event parameter stands for, under the name that app.analytics.trackRevenueEvent uses. */
typealias ParameterRole = app.analytics.events.ParameterSource
