/*
 * Fetches the default profile images in one suspend GET, replying with a single
 * DefaultProfileImagesDto rather than a list.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.DefaultProfileImagesDto;

import retrofit2.Response;
import retrofit2.http.GET;

public interface DefaultProfileImagesApi {
    @GET("/api/loki/default_profile_images")
    Object getDefaultProfileImages(Continuation<? super Response<DefaultProfileImagesDto>> continuation);
}
