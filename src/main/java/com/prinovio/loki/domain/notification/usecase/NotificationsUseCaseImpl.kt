/*
 * Turns notification repository calls into ServiceResult values. Each method makes one suspending
 * repository call and wraps its value in Success, or passes any Throwable through the shared
 * ErrorHandler into a Failure. No state is kept besides the two injected collaborators.
 */
package com.prinovio.loki.domain.notification.usecase

import com.prinovio.loki.domain.core.Completion
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.error.handler.ErrorHandler
import com.prinovio.loki.domain.notification.model.NotificationsResult
import com.prinovio.loki.domain.notification.repository.NotificationRepository

class NotificationsUseCaseImpl(
    private val notificationRepository: NotificationRepository,
    private val errorHandler: ErrorHandler
) : NotificationsUseCase {

    /**
     * Both id and cursor pass unchanged to getNotifications2, so their meaning is set there.
     */
    override suspend fun getNotifications(id: String, cursor: String): ServiceResult<NotificationsResult> {
        return try {
            val result = notificationRepository.getNotifications2(id, cursor)
            ServiceResult.Success(result)
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }

    /**
     * Returns the Completion from getUnreadCount, wrapped in Success.
     */
    override suspend fun seenNotification(): ServiceResult<Completion> {
        return try {
            val result = notificationRepository.getUnreadCount()
            ServiceResult.Success(result)
        } catch (e: Throwable) {
            ServiceResult.Failure(errorHandler.toServiceError(e))
        }
    }
}
