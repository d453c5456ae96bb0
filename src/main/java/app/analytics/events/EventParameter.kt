package app.analytics.events

/**
 * One key and value sent with an analytics event. It is a [ParameterData], so it goes into an
 * event's parameter sets and compares by key and value like the other entries.
 */
class EventParameter(key: String, value: Any?) : ParameterData(key, value) {

    /** True for values that trackers with semantic attributes (Airbridge) send as such. */
    var isSemanticAttribute: Boolean = false
}
