package com.prinovio.loki.domain.user.model

/**
 * Both flags default to null, so a value can exist with neither known.
 */
data class BadgeInfo (
    val newChats: Boolean? = null, // 새로운 채팅이 있는지
    val newNotification: Boolean? = null, // 새로운 알림이 있는지
)
