/*
 * Declares the Retrofit endpoints for comments on posts: reporting, creating and paging comments,
 * liking and unliking them, and deleting them. Comments are created and listed under a post id,
 * while likes and deletion address a comment by its own id. Every call suspends and returns the
 * raw Response.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.DefaultDto;
import com.prinovio.loki.data.core.dtos.PagedPostCommentsDto;
import com.prinovio.loki.data.core.dtos.PostCommentDto;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostCommentsApi {
    /**
     * Reports go to the shared /api/loki/reports endpoint, which PostsApi and ReportApi also use.
     * The path names no target, so whatever is being reported travels in the JSON body.
     */
    @POST("/api/loki/reports")
    Object reportPostComment(
        @Body JsonObject body, 
        Continuation<? super Response<DefaultDto>> continuation
    );

    @POST("/api/loki/posts/{postId}/post_comments")
    Object postComments(
        @Path("postId") String postId, 
        @Body JsonObject body,
        Continuation<? super Response<PostCommentDto>> continuation
    );

    @GET("/api/loki/posts/{postId}/post_comments")
    Object getPostComments(
        @Path("postId") String postId, 
        @Query("page") String page, 
        @Query("items") String items,
        Continuation<? super Response<PagedPostCommentsDto>> continuation
    );


    /**
     * Like and unlike share one path and are told apart only by POST versus DELETE.
     */
    @POST("/api/loki/post_comments/{post_comment_id}/post_comment_likes")
    Object likesPostComment(
        @Path("post_comment_id") String postCommentId,
        Continuation<? super Response<DefaultDto>> continuation
    );

    @DELETE("/api/loki/post_comments/{post_comment_id}/post_comment_likes")
    Object unlikesPostComment(
        @Path("post_comment_id") String postCommentId,
        Continuation<? super Response<DefaultDto>> continuation
    );

    @DELETE("/api/loki/post_comments/{id}")
    Object delete(
        @Path("id") String id,
        Continuation<? super Response<DefaultDto>> continuation
    );
}
