/*
 * Declares the Retrofit endpoints for the signed-in user's own account under /api/loki/me:
 * reading, updating and deleting the profile, username checks, settings, terms, coins and mileage,
 * followings, blocked content, bookmarks, daily rewards, inventory and the invite code. Each
 * method takes a trailing Kotlin Continuation, so Retrofit runs it as a suspend call and returns
 * the full Response; HTTP errors arrive as unsuccessful responses rather than exceptions, so
 * callers check isSuccessful before using body(). Paths begin with '/', so they resolve from the
 * host root of the base URL. Paged lists take page and items as strings sent as query parameters.
 */
package com.prinovio.loki.data.core.network;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;
import com.prinovio.loki.data.core.dtos.BookmarkedPostsDto;
import com.prinovio.loki.data.core.dtos.ChangeableStateDto;
import com.prinovio.loki.data.core.dtos.CharacterPostsPagingDto;
import com.prinovio.loki.data.core.dtos.CharactersPagingDto;
import com.prinovio.loki.data.core.dtos.CoinDto;
import com.prinovio.loki.data.core.dtos.CoinHistoryPagingDto;
import com.prinovio.loki.data.core.dtos.DailyRewardResultDto;
import com.prinovio.loki.data.core.dtos.DailyRewardsInfoDto;
import com.prinovio.loki.data.core.dtos.DefaultDto;
import com.prinovio.loki.data.core.dtos.FollowingsPagingDto;
import com.prinovio.loki.data.core.dtos.InventoryItemDto;
import com.prinovio.loki.data.core.dtos.InvitationCodeInfoDto;
import com.prinovio.loki.data.core.dtos.MileageDto;
import com.prinovio.loki.data.core.dtos.NotificationSettingsDto;
import com.prinovio.loki.data.core.dtos.RedBadgeDto;
import com.prinovio.loki.data.core.dtos.TermsDto;
import com.prinovio.loki.data.core.dtos.UpdateGuideDto;
import com.prinovio.loki.data.core.dtos.UserDto;
import com.prinovio.loki.domain.contents.model.NotificationSettings;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.MultipartBody;

public interface MeApi {
    @GET("/api/loki/me")
    Object getMeUserInfo(
            Continuation<? super Response<UserDto>> continuation
    );

    /**
     * This is a form-encoded partial update, and Retrofit leaves out any field passed as null, so
     * callers send only the values to change. The username field is marked encoded, so it goes out
     * exactly as given with no further URL encoding, and a caller must encode any reserved
     * characters first.
     */
    @FormUrlEncoded
    @PATCH("/api/loki/me")
    Object patchMeUserInfo(
            @Field("nickname") String nickname,
            @Field(value = "username", encoded = true) String username,
            @Field("gender") String gender,
            @Field("introduction") String introduction,
            @Field("default_profile_image_id") String defaultProfileImageId,
            @Field("background_image") String backgroundImage,
            @Field("character_locale") String characterLocale,
            Continuation<? super Response<UserDto>> continuation
    );

    @Multipart
    @PATCH("/api/loki/me")
    Object patchImage(
            @Part MultipartBody.Part image,
            Continuation<? super Response<UserDto>> continuation
    );


    /**
     * Deletes /api/loki/me, the same resource that getMeUserInfo reads.
     */
    @DELETE("/api/loki/me")
    Object signOut(Continuation<? super Response<DefaultDto>> continuation);

    @POST("/api/loki/me/marketing_consent")
    Object updateMarketingConsent(
        @Body JsonObject body,
        Continuation<? super Response<DefaultDto>> continuation
    );

    /**
     * Sends the candidate username as a query parameter, and the reply body is only a DefaultDto.
     */
    @GET("/api/loki/me/confirm_username")
    Object checkUserNameAvailabie(
            @Query("username") String username,
            Continuation<? super Response<DefaultDto>> continuation
    );

    @GET("/api/loki/me/red_badge")
    Object getRedBadge(
            Continuation<? super Response<RedBadgeDto>> continuation
    );

    @GET("/api/loki/me/notification_settings")
    Object getNotificationSettings(
        Continuation<? super Response<NotificationSettingsDto>> continuation
    );

    /**
     * The body is the domain NotificationSettings model, not a DTO, so its field names shape the
     * JSON that the configured converter writes. The reply comes back as a
     * NotificationSettingsDto.
     */
    @PUT("/api/loki/me/notification_settings")
    Object putNotificationSettings(
        @Body NotificationSettings notificationSettings,
        Continuation<? super Response<NotificationSettingsDto>> continuation
    );

    @POST("/api/loki/me/agree_terms")
    Object postAgreeToUpdatedTerms(
        Continuation<? super Response<DefaultDto>> continuation
    );

    @GET("/api/loki/me/terms")
    Object getTerms(
        Continuation<? super Response<TermsDto>> continuation
    );

    @GET("/api/loki/me/mileages")
    Object getMileages(
        Continuation<? super Response<MileageDto>> continuation
    );

    /**
     * The page and items values go out as query strings, and a null value drops that parameter.
     * The other paged lists in this interface follow the same pattern.
     */
    @GET("/api/loki/me/followings")
    Object getFollowingsList(
        @Query("page") String page, 
        @Query("items") String items,
        Continuation<? super Response<FollowingsPagingDto>> continuation
    );

    @GET("/api/loki/me/coins")
    Object getCoins(
        Continuation<? super Response<CoinDto>> continuation
    );

    @GET("/api/loki/me/coin_histories")
    Object getCoinHistory(
        @Query("page") String page, 
        @Query("items") String items,
        Continuation<? super Response<CoinHistoryPagingDto>> continuation
    );

    @GET("/api/loki/me/blocking_characters")
    Object getBlockedCharacters(
        @Query("page") String page, 
        @Query("items") String items,
        Continuation<? super Response<CharactersPagingDto>> continuation
    );

    @GET("/api/loki/me/blocking_posts")
    Object getBlockedPosts(
        @Query("page") String page, 
        @Query("items") String items,
        Continuation<? super Response<CharacterPostsPagingDto>> continuation
    );

    @GET("/api/loki/me/update_guides")
    Object getUpdateGuides(
        Continuation<? super Response<List<UpdateGuideDto>>> continuation
    );

    /**
     * The POST claims the daily reward, and the GET below on the same path reads its state.
     */
    @POST("/api/loki/me/daily_reward")
    Object postDailyReward(
        Continuation<? super Response<DailyRewardResultDto>> continuation
    );

    @GET("/api/loki/me/daily_reward")
    Object getDailyReward(
        Continuation<? super Response<DailyRewardsInfoDto>> continuation
    );

    @GET("/api/loki/me/book_marks")
    Object bookmarks(
        @Query("page") String page, 
        @Query("items") String items,
        Continuation<? super Response<BookmarkedPostsDto>> continuation
    );

    @HTTP(method = "DELETE", path = "/api/loki/me/book_marks", hasBody = true)
    Object removeBookmarks(
        @retrofit2.http.Body JsonObject requestBody,
        Continuation<? super Response<DefaultDto>> continuation
    );

    @GET("/api/loki/me/username_changeable")
    Object checkUserNameChangeable(
            Continuation<? super Response<ChangeableStateDto>> continuation
    );

    /**
     * The character_id value fills the path, and inventory_type is sent as a query parameter that
     * is left out when null.
     */
    @GET("/api/loki/me/inventory/{character_id}")
    Object getInventory(
            @Path("character_id") String characterId,
            @Query("inventory_type") String inventoryType,
            Continuation<? super Response<List<InventoryItemDto>>> continuation
    );

    /**
     * Retrofit form-encodes the boolean as the text true or false.
     */
    @FormUrlEncoded
    @PUT("/api/loki/me/tts_auto_play_setting")
    Object putTtsAutoPlaySetting(
            @Field("tts_auto_play_setting") boolean ttsAutoPlaySetting,
            Continuation<? super Response<DefaultDto>> continuation
    );

    @GET("/api/loki/me/invite_code")
    Object getInvitationCode(
            Continuation<? super Response<InvitationCodeInfoDto>> continuation
    );
}
