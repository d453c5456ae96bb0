/*
 * Splits each event's non-null parameters into Airbridge's semantic and custom attribute maps,
 * then sends them as one event named after the event; user property events skip this and go on the
 * current user. The user id is set on Airbridge's current user and cleared through expireUser at
 * reset.
 */
package analytics

import android.content.Context
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import app.analytics.events.UserPropertyEvent
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.event.Event

/**
 * Sends events to Airbridge. Parameters marked as semantic attributes go as such; the others are
 * custom attributes. A [UserPropertyEvent] becomes an attribute of the current user.
 */
class AirbridgeTracker(private val context: Context) : Tracker {

    override val scope: TrackerVendor = TrackerVendor.Airbridge

    override suspend fun trackEvent(event: AnalyticsEvent) {
        if (event is UserPropertyEvent) {
            Airbridge.getCurrentUser().setAttribute(event.key, event.value)
            return
        }
        // Insertion order follows the parameters; a repeated key keeps its last value.
        val semantic = LinkedHashMap<String, Any>()
        val custom = LinkedHashMap<String, Any>()
        for (parameter in event.parameters) {
            val value = parameter.value ?: continue
            // Only EventParameter instances can be semantic; any other parameter type always lands
            // in custom.
            if (parameter is EventParameter && parameter.isSemanticAttribute) {
                semantic[parameter.key] = value
            } else {
                custom[parameter.key] = value
            }
        }
        val airbridgeEvent = Event(event.name)
        airbridgeEvent.semanticAttributes = semantic
        airbridgeEvent.customAttributes = custom
        Airbridge.trackEvent(airbridgeEvent)
    }

    override fun setUserId(userId: String) {
        // An empty id clears the user's id as null instead of storing an empty string.
        Airbridge.getCurrentUser().setId(userId.ifEmpty { null })
    }

    override fun reset() {
        Airbridge.expireUser()
    }
}
