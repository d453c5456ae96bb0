/*
 * Holds a profile image as Gson reads it, with medium_url filling mediumUrl.
 */
package com.prinovio.loki.data.core.dtos

import com.google.gson.annotations.SerializedName as b_2

data class ProfileImageDto(
  @b_2("medium_url") val mediumUrl: String,
  val contentType: String,
  val previewUrl: String?
  )
