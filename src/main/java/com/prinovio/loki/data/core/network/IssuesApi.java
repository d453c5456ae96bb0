/*
 * Posts an issue report, with its fields in a caller-built JSON object, and returns the raw
 * Response of a DefaultDto.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.DefaultDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IssuesApi {
    @POST("/api/loki/issues")
    Object postIssues(@Body JsonObject body, Continuation<? super Response<DefaultDto>> continuation);
}
