/*
 * Posts one analytics event as a free-form JSON body and reads the reply as a CompletionDto. The
 * call suspends through the continuation.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.CompletionDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsApi {
    @POST("/api/loki/analytics/events")
    Object sendEvent(@Body JsonObject body, Continuation<? super Response<CompletionDto>> continuation);
}
