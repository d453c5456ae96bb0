/*
 * Retrofit endpoints for rewarded-ad server-side verification: ask whether an ad of a given type
 * can be watched, then report completion or failure. Each method is the Java form of a Kotlin
 * suspend function, taking a Continuation and returning Object.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.AdMobDailyRewardResultDto;
import com.prinovio.loki.data.core.dtos.AdMobDto;
import com.prinovio.loki.data.core.dtos.AdMobElectricResultDto;
import com.prinovio.loki.data.core.dtos.CompletionDto;
import com.prinovio.loki.data.core.dtos.DefaultDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdMobApi {
    /**
     * Both failure methods post to the same path and differ only in the DTO the reply is parsed
     * into. The two complete methods share one path in the same way.
     */
    @POST("/api/loki/admob_ssv/failure")
    Object postAdMobFailureDailyReward(@Body JsonObject body, Continuation<? super Response<CompletionDto>> continuation);

    @POST("/api/loki/admob_ssv/failure")
    Object postAdMobFailureElectric(@Body JsonObject body, Continuation<? super Response<DefaultDto>> continuation);

    @POST("/api/loki/admob_ssv/complete")
    Object postAdMobSsvCompleteDailyReward(@Body JsonObject body, Continuation<? super Response<AdMobDailyRewardResultDto>> continuation);

    @POST("/api/loki/admob_ssv/complete")
    Object postAdMobSsvCompleteElectric(@Body JsonObject body, Continuation<? super Response<AdMobElectricResultDto>> continuation);

    /**
     * This is sent as a GET, with type as a query parameter, so there is no request body.
     */
    @GET("/api/loki/admob_ssv/watchable")
    Object postAdMobWatchable(@Query("type") String type, Continuation<? super Response<AdMobDto>> continuation);
}
