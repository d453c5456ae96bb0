/*
 * Builds the gacha_purchase_by_mileage event from its constructor properties. Campaign and item
 * ids are parsed to Int and become -1 when parsing fails, while currency_type is always mileage.
 * Equality, hashing and text form are written by hand over these properties.
 */
package app.analytics.event

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventParameter

class TelleBexByMileage(
    val campaignTitle: String,
    val campaignId: String,
    val itemType: String,
    val itemId: String,
    val itemName: String,
    val grade: Int,
    val mileagePrice: Int
) : AnalyticsEvent(
    name = "gacha_purchase_by_mileage",
    mutableListOf(
        EventParameter("campaign_title", campaignTitle),
        EventParameter("campaign_id", campaignId.toIntOrNull() ?: -1),
        EventParameter("currency_type", "mileage"),
        EventParameter("item_type", itemType),
        EventParameter("item_id", itemId.toIntOrNull() ?: -1),
        EventParameter("item_name", itemName),
        EventParameter("grade", grade),
        EventParameter("mileage_price", mileagePrice),
    )
) {

    /**
     * Holds the same fixed value as the currency_type parameter so that it takes part in equals,
     * hashCode and toString. It is identical for every instance.
     */
    val currencyType = "mileage"

    /**
     * Compares the raw id strings, not the parsed ints. So campaignId "12" and "012" are unequal,
     * though both send campaign_id 12.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelleBexByMileage) return false
        if (campaignTitle != other.campaignTitle) return false
        if (campaignId != other.campaignId) return false
        if (currencyType != other.currencyType) return false
        if (itemType != other.itemType) return false
        if (itemId != other.itemId) return false
        if (itemName != other.itemName) return false
        if (grade != other.grade) return false
        return mileagePrice == other.mileagePrice
    }

    /**
     * Combines the same fields that equals checks, in the same order, multiplying by 31 at each
     * step, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = campaignTitle.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + currencyType.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + grade.hashCode()
        result = 31 * result + mileagePrice.hashCode()
        return result
    }

    override fun toString(): String =
        "TelleBexByMileage(campaignTitle=$campaignTitle, campaignId=$campaignId, currencyType=$currencyType, " +
            "itemType=$itemType, itemId=$itemId, itemName=$itemName, grade=$grade, mileagePrice=$mileagePrice)"
}
