/*
 * Declares the Retrofit endpoints for character styles: listing the user's styles, reading a
 * character's selected style, updating a user character style with a caller-built JSON body, and
 * listing that style's stickers. Every method is a suspend call that returns the raw Response.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.CharacterStyleDto;
import com.prinovio.loki.data.core.dtos.StickerResultDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface InventoryApi {
    @GET("/api/loki/me/character_styles")
    Object getCharacterStyles(
            Continuation<? super Response<List<CharacterStyleDto>>> continuation
    );

    /**
     * UserCharacterStyleApi.get calls this same path but decodes the reply as
     * UserCharacterStyleDto; here it is decoded as CharacterStyleDto.
     */
    @GET("/api/loki/characters/{character_id}/selected_style")
    Object getCharacterIdSelectedStyle(
            @Path("character_id") String characterId,
            Continuation<? super Response<CharacterStyleDto>> continuation
    );

    /**
     * The path takes a user character style id, not a character id.
     */
    @PUT("/api/loki/user_character_styles/{user_character_style_id}")
    Object putUserCharacterStyles(
            @Path("user_character_style_id") String userCharacterStyleId,
            @Body JsonObject body,
            Continuation<? super Response<CharacterStyleDto>> continuation
    );

    @GET("/api/loki/user_character_styles/{user_character_style_id}/user_character_style_stickers")
    Object getUserCharacterStylesStickers(
            @Path("user_character_style_id") String userCharacterStyleId,
            Continuation<? super Response<List<StickerResultDto>>> continuation
    );
}
