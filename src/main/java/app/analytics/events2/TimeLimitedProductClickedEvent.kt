/*
 * Represents a click on a time-limited product as an analytics event identified by its item id and
 * product key together. equals and hashCode both use these two fields in the same order.
 */
package app.analytics.events2

internal class TimeLimitedProductClickedEvent(
    val itemId: String,
    val productKey: String
) : AnalyticsEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeLimitedProductClickedEvent) return false

        if (itemId != other.itemId) return false
        if (productKey != other.productKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + productKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimeLimitedProductClicked(itemId=$itemId, productKey=$productKey)"
    }
}
