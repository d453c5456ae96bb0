package com.prinovio.loki.domain.notification.usecase;

/**
 * Declares no members.
 */
public interface NotificationsUseCase {
}
