/*
 * Supplies lazy-list item content built from one ScreenState, and kind chooses among a profile
 * body, a row with alarm and navigation buttons, and a ProfileCard. Each branch first checks
 * whether the composer may skip the item. The first two branches then wrap the shared
 * ActionDispatcher or NavResultHandler in click callbacks before calling the row composable. Those
 * callbacks sit in keyed replaceable groups, and the groups must open and close in the same order
 * on every composition so that each remembered slot lines up with its callback.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.profile.ScreenBody
import app.ui.action.ActionCallback
import app.profile.ActionDispatcher
import app.ui.action.ActionTrigger
import app.ui.components.showAlarmTime
import app.navigation.NavResultHandler
import app.ui.profile.ProfileCard
import app.ui.screen.ScreenState
import com.prinovio.loki.feature.core.preference.AlarmTime

internal class SettingsItemContent(val screenState: ScreenState, private val onAction: ActionDispatcher, private val onNavigate: NavResultHandler, private val kind: Int) : Function3<LazyItemScope, Composer?, Int, Unit> {

    /**
     * Takes the handlers in the opposite order and fixes kind 1, so this form always yields the
     * alarm and navigation row.
     */
    constructor(screenState: ScreenState, onNavigate: NavResultHandler, onAction: ActionDispatcher) : this(screenState, onAction, onNavigate, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        when (kind) {
    0 -> {
            // Masking changed with 0x51 and comparing the result to 16 decides skipping. For
            // example, 0x10 masks to 16 and skips when the composer allows it, while 0x11 masks to
            // 0x11 and always composes. From here on the composer must not be null.
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                val isSubscribed = screenState.isSubscribed
                // Callbacks are cached in the composition and rebuilt only when their handler changes.
                composer!!.startReplaceableGroup(1254916971)
                // changed stores onAction in this group's slot and reports whether it differs from
                // the value stored last time. The remembered value read next is the callback
                // cached beside it.
                val actionChanged = composer.changed(onAction)
                var copyIdCallback = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, as on first composition,
                // so a callback is built then as well.
                if (actionChanged || copyIdCallback === Composer.Empty) {
                    copyIdCallback = ActionCallback(onAction, 3)
                    composer.updateRememberedValue(copyIdCallback)
                }
                val onCopyId = copyIdCallback as (String) -> Unit
                composer.endReplaceableGroup()
                // A separately keyed group keeps this callback's slots apart from the copy-id
                // callback, so each one is compared and cached on its own.
                composer.startReplaceableGroup(1254923300)
                val navigateChanged = composer.changed(onNavigate)
                var editProfileCallback = composer.rememberedValue()
                if (navigateChanged || editProfileCallback === Composer.Empty) {
                    editProfileCallback = NavigationClick(onNavigate, 1)
                    composer.updateRememberedValue(editProfileCallback)
                }
                val onEditProfile = editProfileCallback as () -> Unit
                composer.endReplaceableGroup()
                ScreenBody(isSubscribed, screenState.nickname, screenState.userId, screenState.profileImageUrl, onCopyId, onEditProfile, composer, 0)
            }
        }
    1 -> {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the first alarm time is shown. A null alarm data, a null list or an empty
                // list all give null.
                val reminderTime: AlarmTime? = screenState.alarmData?.alarmTimes?.firstOrNull()
                // This click action is created anew on every composition instead of being
                // remembered, and it reads isSubscribed when clicked.
                val onUserProfileClick = UserProfileClickAction(screenState, onNavigate, 1)
                composer!!.startReplaceableGroup(1254976850)
                val notificationChanged = composer.changed(onNavigate)
                var notificationCallback = composer.rememberedValue()
                if (notificationChanged || notificationCallback === Composer.Empty) {
                    notificationCallback = NavigationClick(onNavigate, 3)
                    composer.updateRememberedValue(notificationCallback)
                }
                val onNotificationClick = notificationCallback as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1254981450)
                // onNavigate is compared again here because each group checks against its own
                // stored copy.
                val settingChanged = composer.changed(onNavigate)
                var settingCallback = composer.rememberedValue()
                if (settingChanged || settingCallback === Composer.Empty) {
                    settingCallback = NavigationClick(onNavigate, 4)
                    composer.updateRememberedValue(settingCallback)
                }
                val onSettingClick = settingCallback as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1254985921)
                val actionChanged = composer.changed(onAction)
                var dalvoVikCallback = composer.rememberedValue()
                if (actionChanged || dalvoVikCallback === Composer.Empty) {
                    dalvoVikCallback = ActionTrigger(onAction, 5)
                    composer.updateRememberedValue(dalvoVikCallback)
                }
                val onDalvoVikClick = dalvoVikCallback as () -> Unit
                composer.endReplaceableGroup()
                showAlarmTime(screenState.notificationEnabled, reminderTime, onUserProfileClick, onNotificationClick, onSettingClick, onDalvoVikClick, composer, AlarmTime.`$stable` shl 3)
            }
        }
    else -> {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                ProfileCard(screenState.profile, onAction, onNavigate, composer, 8)
            }
        }
}
    }
}
