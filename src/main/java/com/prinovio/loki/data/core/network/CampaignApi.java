/*
 * Retrofit suspend endpoints for the campaign draw flow. They read the campaign, its collection,
 * its items with their probabilities and its draw options, post a draw or a mileage purchase, and
 * look up a draw result by order id. Every call returns a Response, so callers must check the HTTP
 * status themselves. Ids travel in the path as strings.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.CampaignCollectionDto;
import com.prinovio.loki.data.core.dtos.CampaignDto;
import com.prinovio.loki.data.core.dtos.CampaignItemsProbabilityDto;
import com.prinovio.loki.data.core.dtos.DrawOptionDto;
import com.prinovio.loki.data.core.dtos.GachaDto;
import com.prinovio.loki.data.core.dtos.GachaResultDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CampaignApi {
    @GET("/api/loki/campaign")
    Object getCampaign(Continuation<? super Response<CampaignDto>> continuation);

    @GET("/api/loki/campaign/collection")
    Object getCampaignCollection(Continuation<? super Response<CampaignCollectionDto>> continuation);

    /**
     * Returns draw options as a list; getDrawOption below fetches a single one by its id.
     */
    @GET("/api/loki/campaign/draw_option")
    Object getCampaignDrawOption(Continuation<? super Response<List<DrawOptionDto>>> continuation);

    /**
     * The id "probability" would build the same URL as getCampaignItemsProbability, but the reply
     * would be parsed as a single GachaDto.
     */
    @GET("/api/loki/campaign/items/{id}")
    Object getCampaignItem(@Path("id") String id, Continuation<? super Response<GachaDto>> continuation);

    @GET("/api/loki/campaign/items")
    Object getCampaignItems(Continuation<? super Response<List<GachaDto>>> continuation);

    @GET("/api/loki/campaign/items/probability")
    Object getCampaignItemsProbability(Continuation<? super Response<List<CampaignItemsProbabilityDto>>> continuation);

    @GET("/api/loki/campaign/draw_option/{draw_option_id}")
    Object getDrawOption(@Path("draw_option_id") String drawOptionId, Continuation<? super Response<DrawOptionDto>> continuation);

    @GET("/api/loki/campaign/draw_result/{draw_order_id}")
    Object getDrawResult(@Path("draw_order_id") String drawOrderId, Continuation<? super Response<GachaResultDto>> continuation);

    /**
     * The draw reply uses the same GachaResultDto type that getDrawResult reads by order id.
     */
    @POST("/api/loki/campaign/draw")
    Object postCampaignDraw(@Body JsonObject body, Continuation<? super Response<GachaResultDto>> continuation);

    /**
     * A mileage purchase replies with a single GachaDto, the same type that getCampaignItem
     * returns.
     */
    @POST("/api/loki/campaign/mileage_purchase")
    Object postMileagePurchase(@Body JsonObject body, Continuation<? super Response<GachaDto>> continuation);
}
