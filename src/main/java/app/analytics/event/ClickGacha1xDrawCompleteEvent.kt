/*
 * Records the outcome of a single gacha draw, with the same parameters and conversions as the
 * ten-draw completion event. The campaign title defaults to an empty string when null. A null or
 * unparseable campaign id or item id becomes -1, the currency is always "gem", and alreadyHave is
 * sent as "y" or "n". The parameter map is fixed at construction, while equals, hashCode and
 * toString use the raw fields plus currencyType.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter
import app.util.MapUtils

/**
 * Example: campaignId null and campaignId "abc" both send -1 but compare unequal, because equals
 * looks at the original nullable strings.
 */
class ClickGacha1xDrawCompleteEvent(
    val campaignTitle: String?,
    val campaignId: String?,
    val cost: Int,
    val itemType: String,
    val itemId: String,
    val itemName: String,
    val grade: Int,
    val mileagePrice: Int,
    val alreadyHave: Boolean,
) : AnalyticsEvent(
    name = "click_gacha_1x_draw_complete",
    params = MapUtils.toParameterMap(
        EventParameter("campaign_title", campaignTitle.orEmpty()),
        EventParameter("campaign_id", campaignId?.toIntOrNull() ?: -1),
        EventParameter("cost", cost),
        EventParameter("currency_type", "gem"),
        EventParameter("item_type", itemType),
        EventParameter("item_id", itemId.toIntOrNull() ?: -1),
        EventParameter("item_name", itemName),
        EventParameter("grade", grade),
        EventParameter("mileage_price", mileagePrice),
        EventParameter("already_have", if (alreadyHave) "y" else "n"),
    ),
) {
    /**
     * This mirrors the literal in the parameter map, which does not use this field, so a change
     * must be made in both places.
     */
    val currencyType: String = "gem"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickGacha1xDrawCompleteEvent) return false
        if (campaignTitle != other.campaignTitle) return false
        if (campaignId != other.campaignId) return false
        if (cost != other.cost) return false
        if (currencyType != other.currencyType) return false
        if (itemType != other.itemType) return false
        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        if (grade != other.grade) return false
        if (mileagePrice != other.mileagePrice) return false
        return alreadyHave == other.alreadyHave
    }

    override fun hashCode(): Int {
        // Null nullable fields contribute 0, keeping hashing in line with equals.
        var result = campaignTitle?.hashCode() ?: 0
        result = 31 * result + (campaignId?.hashCode() ?: 0)
        result = 31 * result + cost.hashCode()
        result = 31 * result + currencyType.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + grade.hashCode()
        result = 31 * result + mileagePrice.hashCode()
        result = 31 * result + alreadyHave.hashCode()
        return result
    }

    /**
     * Shows the unconverted values, with a boolean for alreadyHave instead of the "y"/"n" that is
     * sent.
     */
    override fun toString(): String =
        "ClickGacha1xDrawComplete(campaignTitle=$campaignTitle, campaignId=$campaignId, cost=$cost, " +
            "currencyType=$currencyType, itemType=$itemType, itemId=$itemId, itemName=$itemName, " +
            "grade=$grade, mileagePrice=$mileagePrice, alreadyHave=$alreadyHave)"
}
