/*
 * Fetches the server's enum values in one GET as a single EnumsDto, with no parameters.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.EnumsDto;

import retrofit2.Response;
import retrofit2.http.GET;

public interface EnumsApi {
    @GET("/api/loki/enums")
    Object getEnums(Continuation<? super Response<EnumsDto>> continuation);
}
