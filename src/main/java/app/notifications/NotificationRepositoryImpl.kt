package app.notifications

import app.dispatch.ActionHandler
import app.network.getBody
import com.prinovio.loki.data.core.network.NotificationsApi
import com.prinovio.loki.domain.notification.repository.NotificationRepository

class NotificationRepositoryImpl(
    private val apiHolder: ActionHandler
): NotificationRepository {
    /**
     * Throws ClassCastException if apiHolder.target is not a NotificationsApi.
     */
    override suspend fun getNotifications2(
        cursor: String?,
        type: String?
    ) = getBody(
            (apiHolder.target as NotificationsApi).getNotifications(
                cursor,
                type
            )
        ).toDomain()

    /**
     * The unread count is read from the seenNotification response.
     */
    override suspend fun getUnreadCount() = getBody(
        (apiHolder.target as NotificationsApi).seenNotification()
    ).toDomain()
}
