package app.analytics.events

/**
 * Carries one key/value pair under the fixed name "user_property_event". The pair is never put
 * into the event parameters, which stay empty. Two events with equal key and value compare equal
 * even if their timestamps differ.
 */
class UserPropertyEvent(val key: String, val value: String) : AnalyticsEvent("user_property_event") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPropertyEvent) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserPropertyEvent(key=$key, value=$value)"
    }
}
