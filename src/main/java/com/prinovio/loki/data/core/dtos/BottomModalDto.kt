package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.contents.model.BottomModal
import app.network.connectivity.DomainConvertible

/**
 * A [BottomModal] data transfer object.
 */
public data class BottomModalDto(
  val id: String,
  val createdAt: Long,
  val updatedAt: Long,
  val title: String,
  val body: String,
  val scheme: String,
  val buttonText: String,
  val backgroundImage: AssetDto,
  val secondaryButtonTitle: String?,
  val secondaryButtonBody: String?
) : DomainConvertible<BottomModal> {
  /**
   * The getter returns a new lambda on each access, so each call builds a fresh BottomModal;
   * createdAt and updatedAt are dropped, and null secondary button fields pass through as null.
   */
  override val transform: () -> BottomModal
    get() = {
      BottomModal(
        id = id,
        title = title,
        body = body,
        scheme = scheme,
        buttonText = buttonText,
        backgroundImage = backgroundImage.toDomain(),
        secondaryButtonTitle = secondaryButtonTitle,
        secondaryButtonBody = secondaryButtonBody
      )
    }
}
