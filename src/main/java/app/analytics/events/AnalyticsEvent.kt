package app.analytics.events

import app.analytics2.TimeUtils
import java.util.Calendar

abstract class AnalyticsEvent(
        val name: String,
        val eventParameters: LinkedHashSet<ParameterData> = LinkedHashSet()
) {
    val systemParameters = LinkedHashSet<ParameterData>()

    /** The event's own parameters; the same set as [eventParameters]. */
    val parameters: LinkedHashSet<ParameterData>
        get() = eventParameters

    /** Version of the event's parameter layout, as given by the event (1 when it gives none). */
    var version: Int = DEFAULT_VERSION
        private set

    /** Name with a list of parameters, for events that call them `params`. */
    constructor(name: String, params: List<ParameterData>) : this(name, LinkedHashSet(params))

    /** Name with parameters, for events that call them `parameters`. */
    constructor(name: String, parameters: Collection<ParameterData>, version: Int = DEFAULT_VERSION) :
        this(name, LinkedHashSet(parameters)) {
        this.version = version
    }

    /** Name with parameters, for events that call the name `eventName`. */
    constructor(eventName: String, params: Iterable<ParameterData>) :
        this(eventName, params.toCollection(LinkedHashSet()))

    /** Name, parameter set (none when null) and version, as the Java events pass them. */
    constructor(name: String, params: LinkedHashSet<ParameterData>?, version: Int) :
        this(name, params ?: LinkedHashSet()) {
        this.version = version
    }

    init {
        systemParameters.apply {
            // Timestamp and timezone are read once, when the event is built, not when it is sent.
            add(ParameterData("timestamp", Calendar.getInstance().timeInMillis))
            add(ParameterData("timezone", TimeUtils.currentTimeZoneOffset()))
            add(ParameterData("event_type", "action"))
            add(ParameterData("event_name", name))
        }
    }

    companion object {
        /** Version of events that give none. */
        const val DEFAULT_VERSION = 1

        /** Same as [attachParameterValues]. */
        fun bindParameters(event: AnalyticsEvent, map: Map<String, ParameterSource>) =
            attachParameterValues(event, map)

        /** Same as [attachParameterValues]. */
        fun addProperties(event: AnalyticsEvent, map: Map<String, ParameterSource>) =
            attachParameterValues(event, map)

        fun attachParameterValues(event: AnalyticsEvent, map: Map<String, ParameterSource>) {
            // Entries are updated in place. Keys absent from the map keep their current source.
            event.eventParameters.map {
                val parameterSource = map[it.key]
                if (parameterSource != null)
                    it.source = parameterSource
                it
            }
        }
    }
}
