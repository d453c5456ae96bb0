/*
 * Declares the signed-in user's data operations: profile and image updates, coins, default profile
 * images, cursor-paged followings and blocked characters, notification settings, username checks,
 * terms and consent flags, and badge info. The Flow members give observable streams of the user
 * id, the user and the badge info, while saveUserId, saveBadgeInfo, refreshBadgeInfo and
 * clearBadgeInfo resolve to Unit rather than a value.
 */
package com.prinovio.loki.domain.user.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import com.prinovio.loki.domain.contents.model.CharactersResult;
import com.prinovio.loki.domain.contents.model.NotificationSettings;
import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.model.CharacterLocale;
import com.prinovio.loki.domain.user.model.BadgeInfo;
import com.prinovio.loki.domain.user.model.ChangeableState;
import com.prinovio.loki.domain.user.model.Coin;
import com.prinovio.loki.domain.user.model.DefaultProfile;
import com.prinovio.loki.domain.user.model.FollowingsResult;
import com.prinovio.loki.domain.user.model.ImageType;
import com.prinovio.loki.domain.user.model.User;

/**
 * Most members suspend and return either their value or the coroutine suspension marker.
 * getUserId, getMeUserInfo and getBadgeInfo take no continuation and return at once.
 */
public interface MeRepository {
   Object saveBadgeInfo(BadgeInfo badge, Continuation<? super Unit> $completion);

   /**
    * Both paging values are passed through unchanged.
    */
   Object getFollowingsList(String cursor, String limit, Continuation<? super FollowingsResult> $completion);

   Object getNotificationSettings(Continuation<? super NotificationSettings> $completion);

   Object getDefaultProfileImages(Continuation<? super List<DefaultProfile>> $completion);

   Object getCoins(Continuation<? super Coin> $completion);

   Object refreshBadgeInfo(Continuation<? super Unit> $completion);

   /**
    * Takes the same text cursor and limit pair as getFollowingsList and resolves to a
    * CharactersResult.
    */
   Object getBlockedCharacters(String cursor, String limit, Continuation<? super CharactersResult> $completion);

   Object clearBadgeInfo(Continuation<? super Unit> $completion);

   Flow<String> getUserId();

   Flow<User> getMeUserInfo();

   Flow<BadgeInfo> getBadgeInfo();

   /**
    * Resolves to a ChangeableState rather than a Completion, so the caller learns the state and
    * not just success.
    */
   Object checkUserNameChangeable(Continuation<? super ChangeableState> $completion);

   Object agreeToUpdatedTerms(Continuation<? super Completion> $completion);

   /**
    * Like setTtsAutoPlay below, this sends one boolean flag and resolves to a Completion.
    */
   Object setMarketingConsent(boolean agree, Continuation<? super Completion> $completion);

   Object setTtsAutoPlay(boolean enable, Continuation<? super Completion> $completion);

   Object checkUserNameAvailable(String userName, Continuation<? super Completion> $completion);

   /**
    * Nested class with no members, so it supplies no default bodies for this interface.
    */
   public static final class DefaultImpls {
   }

   /**
    * Takes the whole settings object rather than single fields, and resolves to a
    * NotificationSettings.
    */
   Object updateNotificationSettings(NotificationSettings notification, Continuation<? super NotificationSettings> $completion);

   /**
    * Every profile field except primaryLocale may be given separately; markeExplicit is a boxed
    * Boolean, so it can be null.
    */
   Object updateProfile(String userName, String email, String nickname, String message, Boolean markeExplicit, CharacterLocale primaryLocale, Continuation<? super User> $completion);

   /**
    * The image is given as a URI string plus an ImageType, and the call resolves to a User.
    */
   Object uploadProfileImage(String uri, ImageType imageType, Continuation<? super User> $completion);

   Object saveUserId(String userId, Continuation<? super Unit> $completion);
}
