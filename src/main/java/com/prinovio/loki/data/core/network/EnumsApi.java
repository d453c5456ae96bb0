package com.prinovio.loki.data.core.network;

import Ie.d_2;

import com.prinovio.loki.data.core.dtos.EnumsDto;

import retrofit2.Response;
import retrofit2.http.GET;

public interface EnumsApi {
    /**
     * Takes no parameters. A single call returns the whole EnumsDto.
     */
    @GET("/api/loki/enums")
    Object getEnums(d_2<? super Response<EnumsDto>> continuation);
}
