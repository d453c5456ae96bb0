/*
 * Converts a Gson-parsed product record into the domain Product. Calling transform picks the
 * domain sell type from both the isFlashSale flag and the wire sell type. It then copies the
 * price, coin, text and timestamp fields across unchanged and reduces the optional background
 * asset to its medium URL.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.monetize.model.Product
import app.network.connectivity.DomainConvertible
import com.google.gson.annotations.SerializedName as b_2

data class ProductDto(
  val id: String,
  val createdAt: Long,
  val updatedAt: Long,
  val name: String,
  val storeProductKey: String,
  val price: Float,
  val discountedPrice: Float?,
  val discountRate: Int?,
  val paidCoin: Int,
  val bonusCoin: Int,
  val sellType: SellType,
  val coin: Int,
  val membershipBonusCoin: Int,
  val backgroundImage: AssetDto?,
  val displayPrice: String,

  val isFlashSale: Boolean):
  DomainConvertible<Product> {
  /**
   * The getter builds a new lambda on every read, and the mapping, including the error below, runs
   * only when that lambda is invoked.
   */
  override val transform: () -> Product
    get() = {

    // Flash sale products keep their holiday type; every other flash sale becomes FlashSale
    val type = if (isFlashSale) {
      when (sellType){
        SellType.NORMAL_HOLIDAY -> Product.SellType.NormalHoliday
        SellType.MEMBERSHIP_HOLIDAY -> Product.SellType.MembershipHoliday
        else -> Product.SellType.FlashSale
      }

    } else {
      // Without a flash sale, each wire type maps to the domain type of the same name.
      when (sellType) {
        SellType.NORMAL -> Product.SellType.Normal
        SellType.STARTER_PACK -> Product.SellType.StarterPack
        SellType.MEMBERSHIP -> Product.SellType.Membership
        SellType.MEMBERSHIP_HOLIDAY -> Product.SellType.MembershipHoliday
        SellType.NORMAL_HOLIDAY -> Product.SellType.NormalHoliday
        else -> {
          // error throws IllegalStateException, so transform returns no Product in this case.
          error("Unexpected sell type of product.")
        }
      }
    }

    Product(
      id = id,
      createdAt = createdAt,
      updatedAt = updatedAt,
      name = name,
      storeProductKey = storeProductKey,
      price = price,
      displayPrice = displayPrice,
      discountedPrice = discountedPrice,
      discountRate = discountRate,
      coin = coin,

      paidCoin = paidCoin,
      bonusCoin = bonusCoin,
      membershipBonusCoin = membershipBonusCoin,
      sellType = type,
      backgroundImageUrl = backgroundImage?.mediumUrl)

  }

  /**
   * Gson matches each lowercase JSON string to the constant it annotates: for example,
   * "starter_pack" becomes STARTER_PACK.
   */
  enum class SellType {
    @b_2("normal") NORMAL,
    @b_2("membership") MEMBERSHIP,
    @b_2("starter_pack") STARTER_PACK,
    @b_2("membership_holiday") MEMBERSHIP_HOLIDAY,
    @b_2("normal_holiday") NORMAL_HOLIDAY;
  }



}
