/*
 * Wraps a clicked scheme string as an analytics event whose equality, hash and printed form all
 * depend on that one string.
 */
package app.analytics.events2

internal class SchemeClickedEvent(val scheme: String) : AnalyticsEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchemeClickedEvent) return false

        if (scheme != other.scheme) return false

        return true
    }

    override fun hashCode(): Int {
        return scheme.hashCode()
    }

    override fun toString(): String {
        return "SchemeClicked(scheme=$scheme)"
    }
}
