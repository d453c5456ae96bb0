/*
 * Models a URL-click analytics event keyed by the external URL and the promotion type. Two clicks
 * on the same URL under different promotion types therefore count as distinct events in sets and
 * maps.
 */
package app.analytics.events2

internal class UrlClickedEvent(val externalUrl: String, val promotionType: String) :
    AnalyticsEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlClickedEvent) return false

        if (externalUrl != other.externalUrl) return false
        if (promotionType != other.promotionType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = externalUrl.hashCode()
        result = 31 * result + promotionType.hashCode()
        return result
    }

    override fun toString(): String {
        return "UrlClicked(externalUrl=$externalUrl, promotionType=$promotionType)"
    }
}
