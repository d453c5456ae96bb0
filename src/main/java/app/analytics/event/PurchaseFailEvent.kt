/*
 * Reports a failed purchase with the item name, error code and error message, all strings passed
 * through as-is with no parsing or fallback.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import app.util.MapUtils

class PurchaseFailEvent(
    val itemName: String,
    val errorCode: String,
    val errorMessage: String,
) : AnalyticsEvent(
    name = "purchase_fail",
    params = MapUtils.toParameterMap(
        EventParameter("item_name", itemName),
        EventParameter("error_code", errorCode),
        EventParameter("error_message", errorMessage),
    ),
) {
    /**
     * Field-by-field string equality: two failures with the same code but different message text
     * are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseFailEvent) return false
        if (itemName != other.itemName) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    /**
     * Hashes the same three fields in the order equals checks them, so equal events always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = itemName.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun toString(): String =
        "PurchaseFail(itemName=$itemName, errorCode=$errorCode, errorMessage=$errorMessage)"
}
