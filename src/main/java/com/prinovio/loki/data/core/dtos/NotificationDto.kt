package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.notification.model.Notification

data class NotificationDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val title: String,
    val message : String,
    val read: Boolean,
    val notificationType: String,
    val notifiableType: String?,
    val notifiableMedium: NotifiableMediumDto?,
    val scheme: String,
    val additional: String?
) : DomainConvertible<Notification> {

    /**
     * Each read of this getter builds a new lambda. updatedAt, notificationType, notifiableType
     * and additional are not carried over. createdAt is passed unchanged.
     */
    override val transform: () -> Notification
        get() = {
            Notification(
                id = id,
                title = title,
                contents = message,
                thumbnailUrl = notifiableMedium?.previewUrl,
                createdAt = createdAt,
                scheme = scheme,
                read = read
            )
        }
}
