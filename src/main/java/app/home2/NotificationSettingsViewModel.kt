/*
 * Builds the notification settings screen state by combining three flows: the system-wide
 * notification permission, a push switch, and the per-category settings loaded from the server.
 * The settings load once at construction, from user info for marketing consent and from the
 * notification settings call for push categories. Until that load succeeds, settingsState stays
 * NotificationSettingsEmpty. updateSetting edits only the in-memory copy. syncSystemNotifications
 * re-reads the system switch. saveNotificationSettings later reads notificationSettingsState to
 * persist the edits.
 */
package app.home2

import android.app.Application
import android.app.NotificationManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.settings.CommentsOfMyCommentToggle
import app.settings.DirectMessagesToggle
import app.settings.EmailMarketingToggle
import app.settings.EnergyStatusToggle
import app.settings.LikesOfMyContentToggle
import app.settings.Marketing
import app.settings.NewPostFromProfileIFollowToggle
import app.settings.NotificationSettings as NotificationSettings2
import app.settings.NotificationToggle
import app.settings.ProductAnnouncementsToggle
import app.settings.PushNotification
import app.settings.ToggleItem
import app.state2.NotificationSettingsEmpty
import app.state2.NotificationSettingsState
import app.state2.NotificationScreenState
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.SettingUseCaseImpl
import com.prinovio.loki.domain.core.dataOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(

    application: Application,
    val settingUseCase: SettingUseCaseImpl,
    val meUseCase: MeUseCaseImpl
) : AndroidViewModel(application) {

    private val notificationManager: NotificationManager =
        application.getSystemService(NotificationManager::class.java)!!

    // 시스템 알림 설정 상태


    private val systemNotificationsState: MutableStateFlow<Boolean> =
        MutableStateFlow(notificationManager.areNotificationsEnabled())
    /**
     * Starts off and only reaches the screen while system notifications are disabled;
     * syncSystemNotifications resets it to the system value.
     */
    private val pushEnabledState =
        MutableStateFlow(NotificationToggle(false))
    /**
     * Null means not yet loaded; while null, updateSetting ignores edits and
     * saveNotificationSettings sends nothing.
     */
    val notificationSettingsState: MutableStateFlow<NotificationSettings2?> =
        MutableStateFlow(null)




    // 상태 사이의 복잡한 비즈니스 로직 정의
    val settingsState: StateFlow<NotificationScreenState> = combine(
        systemNotificationsState,
        pushEnabledState,
        notificationSettingsState
    ) { systemEnabled, pushEnabledToggle, notificationSettings ->

        notificationSettings?.let {

            // The push switch is exposed only when the system blocks notifications; when they are
            // allowed, notification is null.
            val pushNotification = if (systemEnabled) {
                null
            } else {
                pushEnabledToggle
            }

            // With system notifications off, every category is shown as off while the stored
            // values stay untouched. For example, a stored directMessages of true displays as
            // false, then shows true again once syncSystemNotifications reads the system as
            // enabled.
            val pushNotificationSettings =
                if (!systemEnabled) {
                    PushNotification(
                        newPostFromProfileIFollow = NewPostFromProfileIFollowToggle(false),
                        directMessages = DirectMessagesToggle(false),
                        commentsOfMyComment = CommentsOfMyCommentToggle(false),
                        likesOfMyContent = LikesOfMyContentToggle(false),
                        productAnnouncements = ProductAnnouncementsToggle(false),
                        energyStatus = EnergyStatusToggle(false),
                    )
                } else {
                    notificationSettings.pushNotification
                }

            // Marketing does not depend on the system switch, so it is always passed through from
            // the stored settings unchanged.
            NotificationSettingsState(
                areNotificationsEnabled = systemEnabled,
                notification = pushNotification,
                notificationSettings = NotificationSettings2(
                    pushNotification = pushNotificationSettings,
                    marketing = notificationSettings.marketing
                )
            )

        } ?: NotificationSettingsEmpty

    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = NotificationSettingsEmpty
    )


    // 초기화 블록
    init {
        // Runs once per model, with no retry. If the user info call fails, consent defaults to
        // false. If the settings call fails, the state stays null and the screen stays empty.
        viewModelScope.launch {

            //마케팅 수신 동의 상태 불러오기
            val marketingConsent =
                meUseCase.getUserInfo().dataOrNull()?.marketingAgreed ?: false

            val marketing = Marketing(
                emailMarketing = EmailMarketingToggle(marketingConsent),
            )

            // API 에서 설정 값 가져오고 초기 상태 설정
            settingUseCase.getNotificationSettings().dataOrNull()?.let { settings ->
                val pushNotification = PushNotification(
                    newPostFromProfileIFollow = NewPostFromProfileIFollowToggle(settings.newPost),
                    directMessages = DirectMessagesToggle(settings.newMessage),
                    commentsOfMyComment = CommentsOfMyCommentToggle(settings.newReply),
                    likesOfMyContent = LikesOfMyContentToggle(settings.newPostCommentLike),
                    productAnnouncements = ProductAnnouncementsToggle(settings.productionAnnouncements),
                    energyStatus = EnergyStatusToggle(settings.energy),
                )

                // Arguments are positional, in the order push categories, then marketing.
                val notificationSettings2 = NotificationSettings2(
                    pushNotification,
                    marketing
                )

                // Overwriting is harmless here, because updateSetting leaves a null state
                // untouched, so no earlier edit can be lost.
                notificationSettingsState.update {
                    notificationSettings2
                }
            }
        }
    }

    // 설정 변경 함수
    fun updateSetting(item: ToggleItem, newState: Boolean) {
        
        // The push switch lives only in pushEnabledState, so it never reaches the stored settings
        // that saveNotificationSettings sends.
        if (item is NotificationToggle) {
            pushEnabledState.update {
                NotificationToggle(newState)
            }
        } else {

            // Before loading completes, the null value is returned as is and the edit is dropped.
            notificationSettingsState.update { notificationSettings ->
                notificationSettings ?: return@update notificationSettings

                val pushNotification =
                    notificationSettings.pushNotification.run {
                        // Each toggle type maps to exactly one field. Any other type, such as
                        // EmailMarketingToggle, leaves the push categories unchanged.
                        when (item) {
                            is NewPostFromProfileIFollowToggle -> copy(
                                newPostFromProfileIFollow = NewPostFromProfileIFollowToggle(
                                    newState
                                )
                            )

                            is DirectMessagesToggle -> copy(directMessages = DirectMessagesToggle(
                                newState
                            ))

                            is CommentsOfMyCommentToggle -> copy(commentsOfMyComment = CommentsOfMyCommentToggle(newState))
                            is LikesOfMyContentToggle -> copy(likesOfMyContent = LikesOfMyContentToggle(newState))
                            is ProductAnnouncementsToggle -> copy(productAnnouncements = ProductAnnouncementsToggle(newState))
                            is EnergyStatusToggle -> copy(energyStatus = EnergyStatusToggle(newState))
                            else -> {
                                this
                            }
                        }
                    }


                // Marketing is rebuilt from its email field alone: replaced when the item is the
                // email toggle, otherwise carried over.
                val marketing = notificationSettings.marketing.run {
                    if (item is EmailMarketingToggle) {
                        Marketing(EmailMarketingToggle(newState))
                    } else {
                        Marketing(emailMarketing)
                    }
                }

                // Emitting a new value re-runs the combine above, so settingsState reflects the
                // edit immediately.
                NotificationSettings2(
                    pushNotification = pushNotification,
                    marketing = marketing
                )
            }
        }
    }


    // 시스템 알림 설정 동기화
    fun syncSystemNotifications() {
        // Reads the system permission once, with no listener, so it reflects changes only when
        // this method is called.
        val systemState = notificationManager.areNotificationsEnabled()

        // This overwrites any push switch value set through updateSetting. If the system now
        // reports false, the switch shows off and every category displays as off.
        pushEnabledState.update {
            NotificationToggle(
                systemState
            )
        }
        systemNotificationsState.update { systemState }
    }

    /**
     * The notification settings screen reports the state it shows first ([settingsState]'s value
     * when it opens); the settings are loaded at construction, so nothing more is done with it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onNotificationSettingsState(state: NotificationScreenState) = Unit
}
