/*
 * Declares the Retrofit endpoints for orders and products: creating an order, reporting it as
 * cancelled or waiting, submitting payment data for verification, reading orders and products, and
 * restoring purchases. Calls for a single order put the order id in the path, and a null id makes
 * Retrofit throw before any request is sent. Each call suspends and returns the raw Response.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.CompactOrderDto;
import com.prinovio.loki.data.core.dtos.DefaultDto;
import com.prinovio.loki.data.core.dtos.OrderDto;
import com.prinovio.loki.data.core.dtos.ProductDto;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PurchasesApi {
    /**
     * This call returns a CompactOrderDto, which is a different type from the OrderDto that
     * getOrder and getOrders decode.
     */
    @POST("/api/loki/orders")
    Object createOrder(
        @Body JsonObject body, 
        Continuation<? super Response<CompactOrderDto>> continuation
    );

    /**
     * The cancel call carries a JSON body, while the waiting call below sends none.
     */
    @PUT("/api/loki/orders/{id}/cancel")
    Object notifyOrderCancelled(
        @Path(value = "id") String orderId, 
        @Body JsonObject body,
        Continuation<? super Response<DefaultDto>> continuation
    );

    @PUT("/api/loki/orders/{id}/waiting")
    Object notifyOrderWaiting(
        @Path(value = "id") String orderId, 
        Continuation<? super Response<DefaultDto>> continuation
    );

    /**
     * Here the path template variable is order_id instead of id.
     */
    @POST("/api/loki/orders/{order_id}/payments")
    Object verifyOrder(
        @Path(value = "order_id") String orderId, 
        @Body JsonObject body,
        Continuation<? super Response<DefaultDto>> continuation
    );

    @GET("/api/loki/orders/{id}")
    Object getOrder(
        @Path(value = "id") String id, 
        Continuation<? super Response<OrderDto>> continuation
    );

    @GET("/api/loki/orders")
    Object getOrders(Continuation<? super Response<List<OrderDto>>> continuation);

    @GET("/api/loki/products")
    Object getProducts(Continuation<? super Response<List<ProductDto>>> continuation);

    @GET("/api/loki/products/{id}")    
    Object getProductById(
        @Path(value = "id") String productId, 
        Continuation<? super Response<ProductDto>> continuation
    );

    @POST("/api/loki/orders/restore")
    Object restore(@Body JsonObject body, Continuation<? super Response<DefaultDto>> continuation);
}
