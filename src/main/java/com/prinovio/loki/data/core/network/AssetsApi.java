/*
 * Fetches the full asset list from the v2 assets path in one suspend GET, with no paging and no
 * query parameters.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.AssetDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

public interface AssetsApi {
    @GET("/api/loki/v2/assets")
    Object getAssets(Continuation<? super Response<List<AssetDto>>> continuation);
}
