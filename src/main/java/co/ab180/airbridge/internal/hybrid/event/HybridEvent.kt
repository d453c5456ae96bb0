/*
 * Turns a JSON argument string into an Event. The constructor parses the string once into a
 * string-keyed map, and toEvent reads from that map. With no category, no Event is made. Otherwise
 * each optional field is copied only when its key is present, so an explicit JSON null sets that
 * field to null.
 */
package co.ab180.airbridge.internal.hybrid.event

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.json.MapTypeToken
import co.ab180.dependencies.com.google.gson.Gson

class HybridEvent(argsJson: String) {

    // String-keyed arguments parsed from the JSON; empty when it cannot be read
    private val argsMap: Map<String, Any?> = try {
        @Suppress("UNCHECKED_CAST")
        val map: Map<Any, Any?> = Gson().fromJson(argsJson, MapTypeToken().type)
        // Entries whose key is not a String are dropped, so one such key does not discard the
        // whole map.
        map.mapNotNull { if (it.key is String) it.key as String to it.value else null }.toMap()
    } catch (e: Exception) {
        mapOf()
    }

    fun toEvent(): Event? {
        // If the category value is not a String, this cast throws ClassCastException instead of
        // returning null.
        return argsMap[CATEGORY_KEY]?.let { category ->
            Event(category as String).also { populateEvent(it) }
        }
    }

    private fun populateEvent(event: Event) {
        if (argsMap.containsKey(ACTION_KEY)) {
            event.action = argsMap[ACTION_KEY] as String?
        }
        if (argsMap.containsKey(LABEL_KEY)) {
            event.label = argsMap[LABEL_KEY] as String?
        }
        if (argsMap.containsKey(VALUE_KEY)) {
            event.value = argsMap[VALUE_KEY] as Number?
        }
        if (argsMap.containsKey(CUSTOM_ATTRIBUTES_KEY)) {
            // Entries with a non-String key or a null value are skipped, so {"a":1,"b":null} keeps
            // only "a".
            event.customAttributes =
                (argsMap[CUSTOM_ATTRIBUTES_KEY] as Map<*, *>?)?.mapNotNull { (it.key as? String ?: return@mapNotNull null) to (it.value ?: return@mapNotNull null) }
                    ?.toMap()
        }
        if (argsMap.containsKey(SEMANTIC_ATTRIBUTES_KEY)) {
            event.semanticAttributes =
                (argsMap[SEMANTIC_ATTRIBUTES_KEY] as Map<*, *>?)?.mapNotNull { (it.key as? String ?: return@mapNotNull null) to (it.value ?: return@mapNotNull null) }
                    ?.toMap()
        }
    }

    companion object {
        private const val CATEGORY_KEY = "category"
        private const val ACTION_KEY = "action"
        private const val LABEL_KEY = "label"
        private const val VALUE_KEY = "value"
        private const val CUSTOM_ATTRIBUTES_KEY = "custom_attributes"
        private const val SEMANTIC_ATTRIBUTES_KEY = "semantic_attributes"
    }
}
