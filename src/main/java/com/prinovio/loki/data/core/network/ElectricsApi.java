/*
 * Retrofit suspend endpoints for electrics: list them, charge one by id with a JSON body, and page
 * through the charge history.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.ChargedElectricDto;
import com.prinovio.loki.data.core.dtos.ElectricDto;
import com.prinovio.loki.data.core.dtos.ElectricHistoryPagingDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ElectricsApi {
    @POST("/api/loki/electrics/{id}/charge")
    Object chargeElectrics(@Path("id") String id, @Body JsonObject body, Continuation<? super Response<ChargedElectricDto>> continuation);

    /**
     * The history is filtered by character_id and paged with page and items, all sent as strings.
     * Retrofit omits any of them that is null.
     */
    @GET("/api/loki/electric_histories")
    Object getElectricHistory(@Query("character_id") String characterId, @Query("page") String page, @Query("items") String items, Continuation<? super Response<ElectricHistoryPagingDto>> continuation);

    @GET("/api/loki/electrics")
    Object getElectrics(Continuation<? super Response<List<ElectricDto>>> continuation);
}
