/*
 * Declares the Retrofit endpoints for episodes: marking one seen or completed, paging episodes,
 * paging the characters that have episodes, and fetching a single episode. Each method ends in a
 * Kotlin Continuation, so Retrofit runs it as a suspend call and returns the whole Response, which
 * callers check for success before reading the body.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.CharactersPagingDto;
import com.prinovio.loki.data.core.dtos.DefaultDto;
import com.prinovio.loki.data.core.dtos.EpisodeResultDto;
import com.prinovio.loki.data.core.dtos.EpisodesPagingDto;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EpisodesApi {
    @POST("/api/loki/me/episodes/{id}/seen")
    Object postEpisodeSeen(@Path("id") String id, Continuation<? super Response<DefaultDto>> continuation);
    @POST("/api/loki/me/episodes/{id}/completed")
    Object postEpisodeCompleted(@Path("id") String id, Continuation<? super Response<DefaultDto>> continuation);

    /**
     * Retrofit repeats character_ids once for each array element, and leaves the parameter out
     * when the array is null.
     */
    @GET("/api/loki/me/episodes")
    Object getEpisodes(
        @Query("page") String page, 
        @Query("items") String items, 
        @Query("character_ids") String[] character_ids, 
        Continuation<? super Response<EpisodesPagingDto>> continuation
    );

    @GET("/api/loki/me/episodes/characters")
    Object getCharactersWithEpisode(
        @Query("page") String page, 
        @Query("items") String items,
        Continuation<? super Response<CharactersPagingDto>> continuation
    );

    /**
     * This one is served under /api/studio rather than /api/loki.
     */
    @GET("/api/studio/episodes/{id}")
    Object getEpisode(
        @Path("id") String id,
        Continuation<? super Response<EpisodeResultDto>> continuation
    );
}
