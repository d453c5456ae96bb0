/*
 * Builds default notification settings, turns every option off, and saves the result through the
 * settings use case.
 */
package app.home3

import com.prinovio.loki.domain.contents.model.NotificationSettings

suspend fun HomeViewModel.disableAllNotificationsJob() {
    val current = NotificationSettings()
    val allDisabled = current.allDisabled()
    settingUseCase.putNotificationSettings(allDisabled)
}
