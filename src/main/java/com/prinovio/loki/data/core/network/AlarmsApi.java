/*
 * A single suspend POST that puts an integer id into the path and reads the reply as a DefaultDto.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.DefaultDto;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AlarmsApi {
    @POST("/api/loki/alarms/{id}/purchase")
    Object purchaseTtsProduct(@Path("id") int id, Continuation<? super Response<DefaultDto>> continuation);
}
