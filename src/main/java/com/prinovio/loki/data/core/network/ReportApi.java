/*
 * Posts a report, described entirely by the JSON body, to the same /api/loki/reports endpoint that
 * PostsApi and PostCommentsApi also call.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.DefaultDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportApi {
    @POST("/api/loki/reports")
    Object report(
        @Body JsonObject reportAttrs,
        Continuation<? super Response<DefaultDto>> continuation
    );
}
