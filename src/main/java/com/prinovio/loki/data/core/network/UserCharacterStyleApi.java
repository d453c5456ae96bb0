/*
 * Reads the selected style of one character and decodes it as a UserCharacterStyleDto.
 * InventoryApi calls the same path but decodes a CharacterStyleDto.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.UserCharacterStyleDto;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserCharacterStyleApi {
    @GET("/api/loki/characters/{character_id}/selected_style")
    Object get(
            @Path("character_id") String characterId,
            Continuation<? super Response<UserCharacterStyleDto>> continuation
    );
}
