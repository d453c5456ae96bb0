/*
 * Fetches the list of character samples in one suspend GET with no parameters, parsing each entry
 * as a CharacterSampleDto.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.CharacterSampleDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

public interface CharacterSamplesApi {
    @GET("/api/loki/character_samples")
    Object getCharacterSamples(Continuation<? super Response<List<CharacterSampleDto>>> continuation);
}
