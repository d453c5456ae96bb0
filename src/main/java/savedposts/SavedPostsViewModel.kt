package savedposts

import androidx.lifecycle.viewModelScope
import app.alarm.AlarmController
import app.notification.NotificationHost
import app.profile.HomeViewModel
import app.profile.onBaseIntent
import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaInventoryUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.BannerUseCaseImpl
import com.prinovio.loki.domain.user.usecase.BadgeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl
import com.prinovio.loki.feature.home.ui.profile.intent.MyProfileIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.result.DeleteSuccess
import app.settings.SettingsState

/**
 * The saved posts' view model that app.ui.settings' SettingsActionRunnable and SettingsScreenKt
 * name: the view model of the saved posts list that the app shows (app.profile.HomeViewModel,
 * whose savedPostsLoader and savedPostsFlow hold the list), under the name that Java can see.
 */
class SavedPostsViewModel(
    meUseCase: MeUseCaseImpl,
    badgeUseCase: BadgeUseCaseImpl,
    bannerUseCase: BannerUseCaseImpl,
    chatRoomUseCase: ChatRoomUseCase,
    channelHolder: AlarmController,
    notificationController: NotificationHost,
    charactersUseCase: CharactersUseCaseImpl,
    gachaInventoryUseCase: GachaInventoryUseCaseImpl,
    val postUseCase: PostUseCaseImpl,
) : HomeViewModel(
    meUseCase, badgeUseCase, bannerUseCase, chatRoomUseCase, channelHolder, notificationController,
    charactersUseCase, gachaInventoryUseCase, postUseCase,
) {
    /** The screen's state: the load's state (its error shown until cleared) and the saved posts. */
    val settingsState: StateFlow<SettingsState> = combine(uiState, stateFlow) { ui, home -> SettingsState(ui.fetchState, home.savedPosts) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), SettingsState(uiState.value.fetchState, emptyList()))

    /** How many saved posts were cleared, each time ClearSavedPostsCoroutine clears them. */
    val deleted: MutableSharedFlow<DeleteSuccess> = MutableSharedFlow(extraBufferCapacity = 1)

    /** Runs [job] (a page load, the list read again, the list cleared) in the view model's scope. */
    @Suppress("UNUSED_PARAMETER")
    fun intent(registerIdling: Boolean, job: suspend (CoroutineScope) -> Unit): Job =
        viewModelScope.launch(block = job)

    /** The error shown is dismissed, as the my-profile screen's DismissError does. */
    fun clearError() = onBaseIntent(MyProfileIntent.DismissError)
}
