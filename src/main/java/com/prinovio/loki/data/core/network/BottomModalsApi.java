/*
 * Fetches the bottom modal for the location type placed in the path. characterId is a nullable
 * Integer, and Retrofit drops that query parameter when it is null.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.BottomModalDto;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BottomModalsApi {
    @GET("/api/loki/bottom_modals/{location_type}")
    Object getBottomModals(@Path("location_type") String locationType, @Query("character_id") Integer characterId, Continuation<? super Response<BottomModalDto>> continuation);
}
