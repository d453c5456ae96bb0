/*
 * Registers a push token sent in a caller-built JSON body, and decodes the reply as a
 * CompletionDto rather than a DefaultDto.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.CompletionDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushTokenApi {
    @POST("/api/loki/push_tokens")
    Object registerPushToken(@Body JsonObject body, Continuation<? super Response<CompletionDto>> continuation);
}
