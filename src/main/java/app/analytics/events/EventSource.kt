package app.analytics.events

/** The name some callers use for [ParameterSource]. */
typealias EventSource = ParameterSource
