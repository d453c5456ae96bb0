/*
 * Reads the memberships resource with one suspend GET and returns its MembershipDto inside a raw
 * Response.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.MembershipDto;

import retrofit2.Response;
import retrofit2.http.GET;

public interface MembershipsApi {
    @GET("/api/loki/memberships")
    Object getMemberships(Continuation<? super Response<MembershipDto>> continuation);
}
