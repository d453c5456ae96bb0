package com.prinovio.loki.domain.user.model

/**
 * Which of the user's images an upload replaces, or a video's thumbnail.
 */
enum class ImageType {
    PROFILE_IMAGE,
    BACKGROUND,
    VIDEO_THUMBNAIL,
}
