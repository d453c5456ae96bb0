package com.prinovio.loki.data.core.network;

import Ie.d_2;

import com.prinovio.loki.data.core.dtos.CharacterSampleDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

public interface CharacterSamplesApi {
    @GET("/api/loki/character_samples")
    Object getCharacterSamples(d_2<? super Response<List<CharacterSampleDto>>> continuation);
}
