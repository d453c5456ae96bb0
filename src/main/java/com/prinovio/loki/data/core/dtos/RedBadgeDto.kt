/*
 * Converts a badge record into a BadgeInfo that keeps only the two unread flags, leaving the id
 * and timestamps behind.
 */
package com.prinovio.loki.data.core.dtos

import com.prinovio.loki.domain.user.model.BadgeInfo
import app.network.connectivity.DomainConvertible

public data class RedBadgeDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val hasUnreadChat: Boolean,
    val hasUnreadNotification: Boolean,
) : DomainConvertible<BadgeInfo> {
    /**
     * Reads transform, which builds a fresh lambda on each access, and invokes it once.
     */
    override fun toDomain(): BadgeInfo = transform()

    override val transform: () -> BadgeInfo
        get() = {
            BadgeInfo(
                hasUnreadChat,
                hasUnreadNotification,
            )
        }
}
