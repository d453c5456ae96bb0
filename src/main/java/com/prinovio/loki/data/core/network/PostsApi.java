/*
 * Declares the Retrofit endpoints for posts and the feed: reporting, paging the feed, sharing,
 * liking and unliking, bookmarking, blocking, opening a chat from a post, fetching one post and
 * recording seen posts. Actions on a single post put the post id in the path, while report and
 * postSeens carry everything in a JSON body. Each method suspends and returns the raw Response.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.ChatRoomDto;
import com.prinovio.loki.data.core.dtos.DefaultDto;
import com.prinovio.loki.data.core.dtos.FeedsPagingDto;
import com.prinovio.loki.data.core.dtos.PostDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostsApi {
    @POST("/api/loki/reports")
    Object reportPost(
        @Body JsonObject body, 
        Continuation<? super Response<DefaultDto>> continuation
    );

    @GET("/api/loki/feeds")
    Object getFeeds(
            @Query("page") String page,
            @Query("items") String items,
            Continuation<? super Response<FeedsPagingDto>> continuation
    );

    /**
     * Share is sent as a PUT, while the other post actions here are POSTs.
     */
    @PUT("/api/loki/posts/{id}/share")
    Object postsShare(
        @Path("id") String id,
        Continuation<? super Response<DefaultDto>> continuation
    );

    /**
     * The postLikes and deletePostLikes methods share this path and differ only in HTTP method.
     */
    @POST("/api/loki/posts/{postId}/post_likes")
    Object postLikes(@Path("postId") String postId, Continuation<? super Response<DefaultDto>> continuation);

    @POST("/api/loki/posts/{post_id}/book_marks")
    Object bookmarkPost(@Path("post_id") String postId, Continuation<? super Response<DefaultDto>> continuation);

    @DELETE("/api/loki/posts/{postId}/post_likes")
    Object deletePostLikes(@Path("postId") String postId, Continuation<? super Response<DefaultDto>> continuation);

    /**
     * This call returns a ChatRoomDto rather than a DefaultDto.
     */
    @POST("/api/loki/posts/{id}/chat")
    Object postChat(@Path("id") String id, Continuation<? super Response<ChatRoomDto>> continuation);

    @POST("/api/loki/posts/{post_id}/post_blocks")
    Object blockPost(@Path("post_id") String postId, Continuation<? super Response<DefaultDto>> continuation);

    @GET("/api/loki/posts/{id}")
    Object getPost(@Path("id") String id, Continuation<? super Response<PostDto>> continuation);

    /**
     * This is a batch call with no post id in the path, so the seen posts travel in the JSON body.
     */
    @POST("/api/loki/posts/post_seens")
    Object postSeens(@Body JsonObject body, Continuation<? super Response<DefaultDto>> continuation);
}
