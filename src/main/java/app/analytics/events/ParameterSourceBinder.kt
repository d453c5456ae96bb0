package app.analytics.events

/**
 * Sets the [ParameterSource] of an event's parameters by key.
 */
object ParameterSourceBinder {

    /** Same as [AnalyticsEvent.attachParameterValues]. */
    fun bind(event: AnalyticsEvent, map: Map<String, ParameterSource>) =
        AnalyticsEvent.attachParameterValues(event, map)
}
