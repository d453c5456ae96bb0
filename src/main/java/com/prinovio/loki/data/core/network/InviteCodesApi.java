/*
 * Submits an invite code in a JSON body and reads the reply as a CoinDto. LoginApi posts to the
 * same path but decodes a DefaultDto.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.CoinDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InviteCodesApi {
    @POST("/api/loki/invite_codes")
    Object postInviteCodes(
        @Body JsonObject body, 
        Continuation<? super Response<CoinDto>> continuation
    );
}
