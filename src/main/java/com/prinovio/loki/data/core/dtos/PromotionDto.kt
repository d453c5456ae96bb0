package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.Promotion
import app.network.connectivity.DomainConvertible
import com.google.gson.annotations.SerializedName as b_2

data class PromotionDto(
  val id: String,
  val createdAt: Long,
  val updatedAt: Long,
  val name: String,
  val promotionType: PromotionType,
  val scheme: String? = null,
  val externalUrl: String? = null,
  val medium: AssetDto
): DomainConvertible<Promotion> {
  override val transform: () -> Promotion
    get() = {
    Promotion(
      id = id,
      asset = medium.toDomain(),
      promotionType = when (promotionType) {
        PromotionType.DEFAULT -> Promotion.PromotionType.DEFAULT
        PromotionType.DISCORD_EVENT -> Promotion.PromotionType.DISCORD_EVENT
        PromotionType.CHARACTER -> Promotion.PromotionType.CHARACTER
        PromotionType.COIN_PRODUCT -> Promotion.PromotionType.COIN_PRODUCT
        PromotionType.MEMBERSHIP -> Promotion.PromotionType.MEMBERSHIP
        // USER_INVITE maps to DEFAULT rather than to a type of its own, giving the same domain
        // value as "default".
        PromotionType.USER_INVITE -> Promotion.PromotionType.DEFAULT
      },
      scheme = scheme,
      externalUrl = externalUrl,
    )

  }

  /**
   * The when above is an expression naming every constant, so a constant added here needs a
   * matching branch there to compile.
   */
  enum class PromotionType {
    @b_2("default") DEFAULT,
    @b_2("discord_event") DISCORD_EVENT,
    @b_2("character") CHARACTER,
    @b_2("coin_product") COIN_PRODUCT,
    @b_2("membership") MEMBERSHIP,
    @b_2("user_invite") USER_INVITE,
  }
}
