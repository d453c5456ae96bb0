package com.prinovio.loki.domain.notification.usecase;

import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.notification.model.NotificationsResult;

import kotlin.coroutines.Continuation;

/**
 * Reads the user's notifications page by page and marks them as seen.
 */
public interface NotificationsUseCase {

    Object getNotifications(String id, String cursor, Continuation<? super ServiceResult<NotificationsResult>> $completion);

    Object seenNotification(Continuation<? super ServiceResult<Completion>> $completion);
}
