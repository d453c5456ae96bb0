package com.prinovio.loki.domain.user.repository;

import Ia.x_2;

import Kd.e_2;

import Ke.c_2;
import Ke.i_2;

import com.prinovio.loki.domain.contents.model.NotificationSettings;
import com.prinovio.loki.domain.core.model.CharacterLocale;
import com.prinovio.loki.domain.user.model.BadgeInfo;
import com.prinovio.loki.domain.user.model.ImageType;

/**
 * Most members suspend and return either their value or the coroutine suspension marker.
 * getUserId, getUserIdFlow and getUserIdState take no continuation and return at once.
 */
public interface MeRepository {
   Object addBadge(BadgeInfo badgeInfo, c_2 $completion);

   /**
    * Both password entries are passed through; this interface does not compare them.
    */
   Object changePassword(String newPassword1, String newPassword2, c_2 $completion);

   Object deleteAccount(c_2 $completion);

   /**
    * Takes an i_2 continuation rather than c_2, as getSettingsState does.
    */
   Object getBadgeState(String contentUserId, i_2 $completion);

   Object getBadges(c_2 $completion);

   Object getMe(c_2 $completion);

   Object getReferral(c_2 $completion);

   Object getSettingsState(i_2 $completion);

   e_2 getUserId();

   x_2 getUserIdFlow();

   e_2 getUserIdState();

   Object logout(c_2 $completion);

   Object refreshMe(c_2 $completion);

   Object setMarketingConsent(boolean agree, c_2 $completion);

   Object setPushEnabled(boolean enable, c_2 $completion);

   Object setReferralCode(String referrer, c_2 $completion);

   public static final class DefaultImpls {
   }

   Object updateNotificationSettings(NotificationSettings settings, c_2 $completion);

   /**
    * Every profile field except characterLocale may be given separately; signage is a boxed
    * Boolean, so it can be null.
    */
   Object updateProfile(String displayName, String bio, String locale, String status, Boolean signage, CharacterLocale characterLocale, c_2 $completion);

   Object uploadProfileImage(String file, ImageType imageType, c_2 $completion);

   Object verifyEmail(String email, String password, c_2 $completion);
}
