/*
 * Retrofit suspend endpoints for characters: reading one or many, their default style, posts and
 * suggestions, plus following, blocking, reporting and alarm voice lines. Following and blocking
 * each pair a POST with a DELETE on the same path, so undoing an action means sending the other
 * verb with the same id. Paged calls send page and items as strings in the query.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.AlarmTtsDto;
import com.prinovio.loki.data.core.dtos.CharacterDefaultStyleDto;
import com.prinovio.loki.data.core.dtos.CharacterDto;
import com.prinovio.loki.data.core.dtos.CharacterPostsPagingDto;
import com.prinovio.loki.data.core.dtos.CharactersPagingDto;
import com.prinovio.loki.data.core.dtos.CompletionDto;
import com.prinovio.loki.data.core.dtos.GetCharactersResultDto;
import com.prinovio.loki.data.core.dtos.SignUpTutorialsCharacterDto;
import com.prinovio.loki.data.core.dtos.SimpleCharacterDto;
import com.prinovio.loki.data.core.dtos.TtsProductDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CharactersApi {
    @POST("/api/loki/characters/{character_id}/blocks")
    Object blockCharacter(@Path("character_id") String characterId, Continuation<? super Response<CompletionDto>> continuation);

    @POST("/api/loki/characters/{character_id}/follows")
    Object followCharacter(@Path("character_id") String characterId, Continuation<? super Response<CompletionDto>> continuation);

    /**
     * Follows several characters in one request, taking a JSON body, whereas followCharacter takes
     * one id in the path.
     */
    @POST("/api/loki/follows")
    Object followCharacters(@Body JsonObject body, Continuation<? super Response<CompletionDto>> continuation);

    @GET("/api/loki/characters/{character_id}")
    Object getCharacter(@Path("character_id") String characterId, Continuation<? super Response<CharacterDto>> continuation);

    @GET("/api/loki/characters/{character_id}/default_style")
    Object getCharacterDefaultStyle(@Path("character_id") String characterId, Continuation<? super Response<CharacterDefaultStyleDto>> continuation);

    @GET("/api/loki/characters/{character_id}/posts")
    Object getCharacterPosts(@Path("character_id") String characterId, @Query("page") String page, @Query("items") String items, Continuation<? super Response<CharacterPostsPagingDto>> continuation);

    @GET("/api/loki/characters")
    Object getCharacters(Continuation<? super Response<GetCharactersResultDto>> continuation);

    /**
     * This is a POST even though the name reads like a fetch. It replies with an AlarmTtsDto for
     * the character id in the path.
     */
    @POST("/api/loki/characters/{id}/alarm_tts")
    Object getCharactersAlarmTts(@Path("id") String id, Continuation<? super Response<AlarmTtsDto>> continuation);

    @GET("/api/loki/characters/simple")
    Object getCharactersSimple(Continuation<? super Response<List<SimpleCharacterDto>>> continuation);

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it relative to
     * the base URL's path instead of from the host root.
     */
    @GET("api/loki/characters/suggest")
    Object getRecommendedCharacters(@Query("page") String page, @Query("items") String items, Continuation<? super Response<CharactersPagingDto>> continuation);

    @GET("/api/loki/sign_up_tutorials/characters")
    Object getSignUpTutorialsCharacters(Continuation<? super Response<List<SignUpTutorialsCharacterDto>>> continuation);

    /**
     * Returns the list of TtsProductDto entries for the character id in the path.
     */
    @GET("/api/loki/characters/{id}/alarm_tts_list")
    Object getTtsProduct(@Path("id") String id, Continuation<? super Response<List<TtsProductDto>>> continuation);

    /**
     * This call has no path id, so everything the report needs must travel in the JSON body.
     */
    @POST("/api/loki/reports")
    Object reportCharacter(@Body JsonObject body, Continuation<? super Response<CompletionDto>> continuation);

    @DELETE("/api/loki/characters/{character_id}/blocks")
    Object unblockCharacter(@Path("character_id") String characterId, Continuation<? super Response<CompletionDto>> continuation);

    @DELETE("/api/loki/characters/{character_id}/follows")
    Object unfollowCharacter(@Path("character_id") String characterId, Continuation<? super Response<CompletionDto>> continuation);
}
