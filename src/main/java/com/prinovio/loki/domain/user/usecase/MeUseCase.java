/*
 * Use-case contract over the signed-in user's account. All results except those of saveUserId and
 * logout come wrapped in a ServiceResult; those two resolve to plain Unit. The nested DefaultImpls
 * offers a shortcut that passes only a default character language to updateUserInfo.
 */
package com.prinovio.loki.domain.user.usecase;

import com.prinovio.loki.domain.contents.model.CharactersResult;
import com.prinovio.loki.domain.core.Completion;
import com.prinovio.loki.domain.core.ServiceResult;
import com.prinovio.loki.domain.user.model.ChangeableState;
import com.prinovio.loki.domain.user.model.Coin;
import com.prinovio.loki.domain.user.model.DefaultProfile;
import com.prinovio.loki.domain.user.model.FollowingsResult;
import com.prinovio.loki.domain.user.model.User;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.prinovio.loki.domain.core.model.CharacterLocale;

/**
 * The signed-in user's profile, coins, follows and account settings. Every member suspends and may
 * return the coroutine suspension marker.
 */
public interface MeUseCase {
   Object getUserInfo(Continuation<? super ServiceResult<User>> $completion);

   Object getMyCoins(Continuation<? super ServiceResult<Coin>> $completion);

   Object getProfileImages(Continuation<? super ServiceResult<List<DefaultProfile>>> $completion);

   Object saveUserId(String userId, Continuation<? super Unit> $completion);

   /**
    * Takes six profile values; DefaultImpls passes null for the first five, so implementations
    * must accept null there, and showAdult is a boxed Boolean so that it can be null too.
    */
   Object updateUserInfo(String userId, String userName, String bio, String email, Boolean showAdult, CharacterLocale defaultCharacterLanguage, Continuation<? super ServiceResult<User>> $completion);

   /**
    * Pages by a tab string and a cursor, unlike the repository call of the same name, which takes
    * a cursor and a limit.
    */
   Object getFollowingsList(String tab, String cursor, Continuation<? super ServiceResult<FollowingsResult>> $completion);

   Object getBlockedCharacters(String userId, String cursor, Continuation<? super ServiceResult<CharactersResult>> $completion);

   /**
    * Takes only a file path; no ImageType is passed at this layer.
    */
   Object uploadProfileImage(String filePath, Continuation<? super ServiceResult<User>> $completion);

   Object isUserIdAvailable(String userId, Continuation<? super ServiceResult<Completion>> $completion);

   Object isUserIdChangeable(Continuation<? super ServiceResult<ChangeableState>> $completion);

   Object updateMarketingConsent(boolean enabled, Continuation<? super ServiceResult<Completion>> $completion);

   Object setTtsAutoPlayEnabled(boolean enabled, Continuation<? super ServiceResult<Completion>> $completion);

   Object logout(Continuation<? super Unit> $completion);

   Object agreeToUpdatedTerms(Continuation<? super ServiceResult<Completion>> $completion);

   /**
    * Default implementations of {@link MeUseCase} methods.
    */
   public static final class DefaultImpls {
      /**
       * Forwards to updateUserInfo with null in the first five places and the given locale last;
       * for example, a locale L becomes updateUserInfo(null, null, null, null, null, L,
       * $completion). It takes the concrete MeUseCaseImpl rather than the interface.
       */
      public static Object updateUserInfo(MeUseCaseImpl impl, CharacterLocale locale, Continuation<? super ServiceResult<User>> $completion) {
         return impl.updateUserInfo(null, null, null, null, null, locale, $completion);
      }
   }
}
