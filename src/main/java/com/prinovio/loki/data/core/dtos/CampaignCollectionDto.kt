/*
 * Maps a campaign collection DTO to the domain GachaCampaignCollection, keeping only the item
 * counts and two image URLs.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.gacha.model.GachaCampaignCollection
import app.network.connectivity.DomainConvertible

/**
 * A [GachaCampaignCollection] data transfer object.
 */
public data class CampaignCollectionDto(
  val id: String,
  val createdAt: Long,
  val updatedAt: Long,
  val titleImage: AssetDto,
  val backgroundImage: AssetDto,
  val collectedItemCount: Int,
  val totalItemCount: Int
) : DomainConvertible<GachaCampaignCollection> {
  /**
   * Arguments are positional, so reordering them changes which value fills which parameter;
   * swapping the two Int counts would still compile. The id and timestamps are dropped.
   */
  override val transform: () -> GachaCampaignCollection
    get() = {
      GachaCampaignCollection(
        collectedItemCount,
        totalItemCount,
        titleImage.mediumUrl,
        backgroundImage.mediumUrl
      )
    }
}
