package analytics

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ParameterData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.prinovio.loki.data.core.network.AnalyticsApi

/**
 * Sends events to the app's own server through [AnalyticsApi]. The body carries the event's system
 * parameters (time, zone, type, name), its own parameters and, once known, the user's id.
 */
class LokiTracker(private val api: AnalyticsApi, private val gson: Gson) : Tracker {

    @Volatile
    private var userId: String? = null

    override val scope: TrackerVendor = TrackerVendor.Loki

    override suspend fun trackEvent(event: AnalyticsEvent) {
        val body = JsonObject()
        addAll(body, event.systemParameters)
        val parameters = JsonObject()
        addAll(parameters, event.parameters)
        body.add("parameters", parameters)
        body.addProperty("version", event.version)
        userId?.let { body.addProperty("user_id", it) }
        api.sendEvent(body)
    }

    private fun addAll(target: JsonObject, parameters: Iterable<ParameterData>) {
        for (parameter in parameters) {
            target.add(parameter.key, gson.toJsonTree(parameter.value))
        }
    }

    override fun setUserId(userId: String) {
        this.userId = userId.ifEmpty { null }
    }

    override fun reset() {
        userId = null
    }
}
