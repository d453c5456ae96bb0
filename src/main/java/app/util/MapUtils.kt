package app.util

import app.analytics.events.EventParameter

/**
 * Helpers for building analytics parameter collections.
 */
object MapUtils {

    /**
     * The given parameters as a list, in the order given.
     */
    fun toParameterMap(vararg parameters: EventParameter): List<EventParameter> = parameters.toList()
}
