package app.analytics.events

import app.analytics2.TimeUtils
import java.util.Calendar

abstract class AnalyticsEvent(
        val name: String,
        val eventParameters: LinkedHashSet<ParameterData> = LinkedHashSet()
) {
    val systemParameters = LinkedHashSet<ParameterData>()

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
