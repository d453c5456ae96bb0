package com.prinovio.loki.domain.monetize.model

/**
 * A gem product of the store, with its prices and the gems it gives.
 */
data class Product(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val name: String,
    val storeProductKey: String,
    val price: Float,
    val displayPrice: String,
    val discountedPrice: Float?,
    val discountRate: Int?,
    val coin: Int,
    val paidCoin: Int,
    val bonusCoin: Int,
    val membershipBonusCoin: Int,
    val sellType: SellType,
    val backgroundImageUrl: String?,
) {
    enum class SellType {
        Normal,
        StarterPack,
        Membership,
        MembershipHoliday,
        NormalHoliday,
        FlashSale,
    }
}
