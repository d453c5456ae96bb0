package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.o_2;
import com.prinovio.loki.data.core.dtos.CompletionDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushTokenApi {
    /**
     * Unlike most calls here, the reply is read as CompletionDto rather than DefaultDto.
     */
    @POST("/api/loki/push_tokens")
    Object registerPushToken(@Body o_2 body, Continuation<? super Response<CompletionDto>> continuation);
}
