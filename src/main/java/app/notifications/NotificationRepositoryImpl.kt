package app.notifications

import app.network.getBody
import com.prinovio.loki.data.core.network.NotificationsApi
import com.prinovio.loki.domain.notification.repository.NotificationRepository

class NotificationRepositoryImpl(
    private val api: NotificationsApi
): NotificationRepository {
    /**
     * The page of notifications after cursor, of the given type.
     */
    override suspend fun getNotifications2(
        cursor: String?,
        type: String?
    ) = getBody(
            api.getNotifications(
                cursor,
                type
            )
        ).toDomain()

    /**
     * The unread count comes from the seenNotification endpoint's response, mapped the same way.
     */
    override suspend fun getUnreadCount() = getBody(
        api.seenNotification()
    ).toDomain()
}
