/*
 * Turns one page of notifications into a NotificationsResult: a PageCursor taken from the
 * pagination block, plus the converted notifications in their original order.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.core.model.PageCursor
import com.prinovio.loki.domain.notification.model.NotificationsResult

class NotificationsPagingDto(
    private val notifications: List<NotificationDto>,
    private val pagination: PaginationDto
) : DomainConvertible<NotificationsResult> {

    /**
     * The cursor is built here from nextPage and hasNext directly, rather than through a
     * conversion on PaginationDto.
     */
    override val transform: () -> NotificationsResult
        get() = {
            NotificationsResult(
                PageCursor(
                    pagination.nextPage,
                    pagination.hasNext
                ),
                notifications.map(NotificationDto::toDomain)
            )
        }

}
