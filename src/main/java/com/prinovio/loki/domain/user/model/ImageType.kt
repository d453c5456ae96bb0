package com.prinovio.loki.domain.user.model

/**
 * Which of the user's images an upload replaces.
 */
enum class ImageType {
    PROFILE_IMAGE,
    BACKGROUND,
}
