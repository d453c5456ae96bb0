/*
 * Sends sign-up data as one multipart POST and returns the raw Response of a SignUpResultDto.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.SignUpResultDto;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SignUpApi {
    /**
     * Each named part takes a RequestBody whose content type the caller sets, and Retrofit leaves
     * out any part passed as null. The image is an unnamed MultipartBody.Part that carries its own
     * name.
     */
    @Multipart
    @POST("/api/loki/signup")
    Object signUp(
            @Part("id_token") RequestBody idToken,
            @Part("age") RequestBody age,
            @Part("gender") RequestBody gender,
            @Part("nickname") RequestBody nickname,
            @Part("following_character_ids") RequestBody followingCharacterIds,
            @Part("default_profile_image_id") RequestBody defaultProfileImageId,
            @Part MultipartBody.Part image,
            @Part("code") RequestBody code,
            Continuation<Response<SignUpResultDto>> continuation
    );
}
