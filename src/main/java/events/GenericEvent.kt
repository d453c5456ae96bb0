package events

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ParameterData

/**
 * An analytics event given by name, with parameters that the caller may still add to through
 * [params] before it is logged.
 */
class GenericEvent(name: String, params: Collection<ParameterData> = emptyList()) :
    AnalyticsEvent(name, LinkedHashSet<ParameterData>(params)) {

    /** The event's parameters; adding to this set adds to the event. */
    val params: LinkedHashSet<ParameterData>
        get() = eventParameters
}
