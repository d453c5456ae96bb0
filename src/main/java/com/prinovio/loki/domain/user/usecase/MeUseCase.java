package com.prinovio.loki.domain.user.usecase;

import Ie.d_2;

import Ke.i_2;

import com.prinovio.loki.domain.core.model.CharacterLocale;

/**
 * getMe2 is continuation-style and may return the coroutine suspension marker.
 */
public interface MeUseCase {
   Object getMe2(d_2 $completion);

   /**
    * Default implementations of {@link MeUseCase} methods.
    */
   public static final class DefaultImpls {
      /**
       * Passes null for the five other profile fields, so only characterLocale is supplied.
       */
      public static Object updateUserInfo(MeUseCaseImpl impl, CharacterLocale locale, i_2 $completion) {
         return impl.updateUserInfo(null, null, null, null, null, locale, $completion);
      }
   }
}
