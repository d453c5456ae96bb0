package com.prinovio.loki.domain.notification.repository;

import Ke.c_2;

/**
 * Suspending calls in continuation style: each returned Object is either the value or the
 * coroutine suspension marker.
 */
public interface NotificationRepository {
   Object getNotifications2(String cursor, String timeZone, c_2 $completion);

   Object getUnreadCount(c_2 $completion);
}
