/*
 * Suspending contract with two calls: getNotifications2 loads a page by cursor and time zone into
 * a NotificationsResult, and getUnreadCount resolves to a Completion.
 */
package com.prinovio.loki.domain.notification.repository;

import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.notification.model.NotificationsResult;

import kotlin.coroutines.Continuation;

public interface NotificationRepository {
   Object getNotifications2(String cursor, String timeZone, Continuation<? super NotificationsResult> $completion);

   Object getUnreadCount(Continuation<? super Completion> $completion);
}
