/*
 * Ends the session with a DELETE that sends no body and returns a DefaultDto Response.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.prinovio.loki.data.core.dtos.DefaultDto;

import retrofit2.Response;
import retrofit2.http.DELETE;

public interface LogoutApi {
    @DELETE("/api/loki/logout")
    Object logout(Continuation<? super Response<DefaultDto>> continuation);
}
