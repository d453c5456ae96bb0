/*
 * Pages through the user's notifications using string page and items query values, and marks
 * notifications seen with a POST that has no body.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.DefaultDto;
import com.prinovio.loki.data.core.dtos.NotificationsPagingDto;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NotificationsApi {
    @GET("/api/loki/me/notifications")
    Object getNotifications(
        @Query("page") String page, 
        @Query("items") String items,
        Continuation<? super Response<NotificationsPagingDto>> continuation
    );

    /**
     * Sends no id and no body, so only the path identifies the action.
     */
    @POST("/api/loki/me/notifications/seen")
    Object seenNotification(Continuation<? super Response<DefaultDto>> continuation);
}
