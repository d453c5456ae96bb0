/*
 * Persists the edited notification settings. It reads the in-memory copy, records a consent
 * analytics event when email marketing is on, then sends the push categories and the marketing
 * consent to the server one after the other.
 */
package app.home2

import app.analytics.event.ClickMarketingConsentAgreeEvent
import app.analytics.event.UserType
import app.analytics2.TrackingManager
import com.prinovio.loki.domain.contents.model.NotificationSettings

suspend fun NotificationSettingsViewModel.saveNotificationSettings() {
    // Nothing is sent if the settings never loaded.
    val notificationSettings = notificationSettingsState.value ?: return

    val newMarketingConsent = notificationSettings.marketing.emailMarketing.checked

    // The event fires on every save while consent is checked, not only when consent changes.
    if (newMarketingConsent) {
        TrackingManager.dispatchEvent(
            ClickMarketingConsentAgreeEvent(UserType.OldUser),
            groups = null
        )
    }

    // Values come from the stored settings rather than settingsState, so saving while system
    // notifications are off keeps the user's stored category choices instead of all false.
    val pushNotificationSettings =
        NotificationSettings(
            newPost = notificationSettings.pushNotification.newPostFromProfileIFollow.checked,
            newMessage = notificationSettings.pushNotification.directMessages.checked,
            newReply = notificationSettings.pushNotification.commentsOfMyComment.checked,
            newPostCommentLike = notificationSettings.pushNotification.likesOfMyContent.checked,
            productionAnnouncements = notificationSettings.pushNotification.productAnnouncements.checked,
            energy = notificationSettings.pushNotification.energyStatus.checked,
        )

    settingUseCase.putNotificationSettings(pushNotificationSettings)

    // Consent is sent on every save, whether or not it changed.
    meUseCase.updateMarketingConsent(newMarketingConsent)
}
