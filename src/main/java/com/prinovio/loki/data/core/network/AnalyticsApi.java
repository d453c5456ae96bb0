package com.prinovio.loki.data.core.network;

import Ie.d_2;

import com.google.gson.o_2;
import com.prinovio.loki.data.core.dtos.CompletionDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsApi {
    /**
     * The body is serialized as given by the caller, and the reply is read as a CompletionDto.
     */
    @POST("/api/loki/analytics/events")
    Object sendEvent(@Body o_2 body, d_2<? super Response<CompletionDto>> continuation);
}
