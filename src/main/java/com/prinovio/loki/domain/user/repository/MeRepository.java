package com.prinovio.loki.domain.user.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import com.prinovio.loki.domain.contents.model.NotificationSettings;
import com.prinovio.loki.domain.core.model.CharacterLocale;
import com.prinovio.loki.domain.user.model.BadgeInfo;
import com.prinovio.loki.domain.user.model.ImageType;

/**
 * Most members suspend and return either their value or the coroutine suspension marker.
 * getUserId, getUserIdFlow and getUserIdState take no continuation and return at once.
 */
public interface MeRepository {
   Object addBadge(BadgeInfo badgeInfo, Continuation $completion);

   /**
    * Both password entries are passed through; this interface does not compare them.
    */
   Object changePassword(String newPassword1, String newPassword2, Continuation $completion);

   Object deleteAccount(Continuation $completion);

   Object getBadgeState(String contentUserId, Continuation $completion);

   Object getBadges(Continuation $completion);

   Object getMe(Continuation $completion);

   Object getReferral(Continuation $completion);

   Object getSettingsState(Continuation $completion);

   Flow getUserId();

   Flow getUserIdFlow();

   Flow getUserIdState();

   Object logout(Continuation $completion);

   Object refreshMe(Continuation $completion);

   Object setMarketingConsent(boolean agree, Continuation $completion);

   Object setPushEnabled(boolean enable, Continuation $completion);

   Object setReferralCode(String referrer, Continuation $completion);

   public static final class DefaultImpls {
   }

   Object updateNotificationSettings(NotificationSettings settings, Continuation $completion);

   /**
    * Every profile field except characterLocale may be given separately; signage is a boxed
    * Boolean, so it can be null.
    */
   Object updateProfile(String displayName, String bio, String locale, String status, Boolean signage, CharacterLocale characterLocale, Continuation $completion);

   Object uploadProfileImage(String file, ImageType imageType, Continuation $completion);

   Object verifyEmail(String email, String password, Continuation $completion);
}
