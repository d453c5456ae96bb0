/*
 * Posts a username or a nickname, inside a caller-built JSON body, to two separate moderation
 * endpoints. Each answers with a DefaultDto wrapped in a Response that the caller must check.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.DefaultDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ModerationApi {
    @POST("/api/loki/moderations/username")
    Object moderateUsername(
        @Body JsonObject body, 
        Continuation<? super Response<DefaultDto>> continuation
    );

    @POST("/api/loki/moderations/nickname")
    Object moderateNickname(
        @Body JsonObject body, 
        Continuation<? super Response<DefaultDto>> continuation
    );
}
