/*
 * Fetches, as a suspend Retrofit call, the list of emotion texts for one Live2D asset, whose id is
 * substituted into the path.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.Live2dAssetEmotionDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface Live2dAssetsApi {
    @GET("/api/loki/live2d_assets/{live2d_asset_id}/live2d_asset_emotion_texts")
    Object getLive2dAssetEmotionTexts(
            @Path("live2d_asset_id") String live2dAssetId,
            Continuation<? super Response<List<Live2dAssetEmotionDto>>> continuation
    );
}
