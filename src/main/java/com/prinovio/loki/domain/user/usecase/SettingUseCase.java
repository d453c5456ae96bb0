package com.prinovio.loki.domain.user.usecase;

import com.prinovio.loki.domain.contents.model.NotificationSettings;
import com.prinovio.loki.domain.core.ServiceResult;

import kotlin.coroutines.Continuation;

/**
 * Notification settings on the server and the screen-privacy (passcode lock) settings on the
 * device.
 */
public interface SettingUseCase {

    Object getNotificationSettings(Continuation<? super ServiceResult<NotificationSettings>> $completion);

    String getScreenPrivacyPassword();

    boolean isScreenPrivacyEnabled();

    void setScreenPrivacyEnabled(boolean enabled);

    Object putNotificationSettings(NotificationSettings settings, Continuation<? super ServiceResult<NotificationSettings>> $completion);
}
