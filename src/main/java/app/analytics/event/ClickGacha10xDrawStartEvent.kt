/*
 * Records the start of a ten-draw gacha with only the campaign and the cost. Unlike the completion
 * events, title and id are non-null here, so the title is sent unchanged and the id is parsed to
 * Int, with -1 when it is not numeric. The currency is fixed as "gem".
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import app.util.MapUtils

class ClickGacha10xDrawStartEvent(
    val campaignTitle: String,
    val campaignId: String,
    val cost: Int,
) : AnalyticsEvent(
    name = "click_gacha_10x_draw_start",
    params = MapUtils.toParameterMap(
        EventParameter("campaign_title", campaignTitle),
        EventParameter("campaign_id", campaignId.toIntOrNull() ?: -1),
        EventParameter("cost", cost),
        EventParameter("currency_type", "gem"),
    ),
) {
    /**
     * This duplicates the "gem" literal in the parameters, so both must be changed together.
     */
    val currencyType: String = "gem"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickGacha10xDrawStartEvent) return false
        if (campaignTitle != other.campaignTitle) return false
        if (campaignId != other.campaignId) return false
        if (cost != other.cost) return false
        if (currencyType != other.currencyType) return false
        // Since currencyType is constant, equality in effect depends only on title, id string and
        // cost.
        return true
    }

    override fun hashCode(): Int {
        var result = campaignTitle.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + currencyType.hashCode()
        return result
    }

    override fun toString(): String =
        "ClickGacha10xDrawStart(campaignTitle=$campaignTitle, campaignId=$campaignId, cost=$cost, " +
            "currencyType=$currencyType)"
}
