/*
 * Maps one item's draw probability DTO to the domain GachaProbability.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.gacha.model.GachaProbability
import app.network.connectivity.DomainConvertible

/**
 * A [GachaProbability] data transfer object.
 */
public data class CampaignItemsProbabilityDto(
  val id: String,
  val createdAt: Long,
  val updatedAt: Long,
  val grade: Int,
  val name: String,
  val percentage: String
) : DomainConvertible<GachaProbability> {
  /**
   * name becomes itemName, and percentage stays a String, so no number parsing or range check
   * happens here; createdAt and updatedAt are not copied.
   */
  override val transform: () -> GachaProbability
    get() = {
      GachaProbability(
        id = id,
        grade = grade,
        itemName = name,
        percentage = percentage
      )
    }
}
