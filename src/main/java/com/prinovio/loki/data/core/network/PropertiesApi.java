/*
 * Fetches the properties resource in one suspend GET and returns PropertiesDto inside a Response
 * that callers check.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.PropertiesDto;

import retrofit2.Response;
import retrofit2.http.GET;

public interface PropertiesApi {
    @GET("/api/loki/properties")
    Object getProperties(Continuation<? super Response<PropertiesDto>> continuation);
}
