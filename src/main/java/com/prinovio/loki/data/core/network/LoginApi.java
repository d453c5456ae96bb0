/*
 * Declares the Retrofit endpoints for logging in and for submitting an invite code, each sending a
 * caller-built JSON body and returning the raw Response.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.DefaultDto;
import com.prinovio.loki.data.core.dtos.LoginResultDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("/api/loki/login")
    Object login(
        @Body JsonObject body, 
        Continuation<? super Response<LoginResultDto>> continuation
    );

    /**
     * InviteCodesApi posts to this same endpoint; here the reply is decoded as DefaultDto.
     */
    @POST("/api/loki/invite_codes")
    Object submitInviteCodes(
        @Body JsonObject body,
        Continuation<? super Response<DefaultDto>> continuation
    );
}
