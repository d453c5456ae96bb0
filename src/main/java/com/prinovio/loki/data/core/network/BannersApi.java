/*
 * Fetches the banner list filtered by a type string sent as a query parameter. Retrofit leaves the
 * parameter out when type is null.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.BannersDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannersApi {
    @GET("/api/loki/banners")
    Object getBanners(@Query("type") String type, Continuation<? super Response<List<BannersDto>>> continuation);
}
