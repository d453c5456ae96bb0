/*
 * Maps a campaign DTO to the domain GachaCampaign, turning the title image and background video
 * assets into plain URL strings.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.gacha.model.GachaCampaign
import app.network.connectivity.DomainConvertible

/**
 * A [GachaCampaign] data transfer object.
 */
public data class CampaignDto(
  val id: String,
  val createdAt: Long,
  val updatedAt: Long,
  val title: String,
  val drawLogoImageUrl: String,
  val titleImage: AssetDto,
  val backgroundVideo: AssetDto
) : DomainConvertible<GachaCampaign> {
  /**
   * The title image gives only its medium URL, used as the logo. The background video gives both
   * its medium and preview URLs. drawLogoImageUrl passes through unchanged.
   */
  override val transform: () -> GachaCampaign
    get() = {
      GachaCampaign(
        id = id,
        campaignTitle = title,
        logoImageUrl = titleImage.mediumUrl,
        backgroundVideoUrl = backgroundVideo.mediumUrl,
        backgroundVideoPreviewUrl = backgroundVideo.previewUrl,
        drawLogoImageUrl = drawLogoImageUrl
      )
    }
}
