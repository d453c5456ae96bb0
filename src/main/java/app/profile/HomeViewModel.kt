/*
 * Holds the home screen's state as separate mutable flows, one per part, and merges them into a
 * single HomeUiState stream for the UI. The load and observe jobs in this package write into these
 * flows: they append pages of characters and saved posts, and replace the coin balance and badge
 * info. Every such write re-emits through the combined state. The paged loaders are kept here, so
 * their position persists from one job run to the next.
 */
package app.profile

import androidx.lifecycle.viewModelScope

import app.home.HomeUiState
import app.metrics.util.MetricsUtils
import app.notification.NotificationHost
import app.paging.SavedPostPageFetcher
import app.paging3.PagedCursorIterator
import app.alarm.AlarmController
import app.viewmodel.ScreenViewModel

import com.prinovio.loki.domain.chat.usecase.ChatRoomUseCase
import com.prinovio.loki.domain.contents.usecase.CharactersUseCaseImpl
import com.prinovio.loki.domain.contents.usecase.PostUseCaseImpl
import com.prinovio.loki.domain.gacha.usecase.GachaInventoryUseCaseImpl
import com.prinovio.loki.domain.policy.usecase.BannerUseCaseImpl
import com.prinovio.loki.domain.user.model.BadgeInfo
import com.prinovio.loki.domain.user.usecase.BadgeUseCaseImpl
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

open class HomeViewModel(
    val meUseCase: MeUseCaseImpl,
    val badgeUseCase: BadgeUseCaseImpl,
    val bannerUseCase: BannerUseCaseImpl,
    val chatRoomUseCase: ChatRoomUseCase,
    val channelHolder: AlarmController,
    val notificationController: NotificationHost,
    charactersUseCase: CharactersUseCaseImpl,
    val gachaInventoryUseCase: GachaInventoryUseCaseImpl,
    postUseCase: PostUseCaseImpl,
) : ScreenViewModel() {

    val userFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val charactersFlow: MutableStateFlow<ImmutableList<Any?>> = MutableStateFlow(persistentListOf())
    val savedPostsFlow: MutableStateFlow<ImmutableList<Any?>> = MutableStateFlow(persistentListOf())
    /**
     * Pages through characters with the given use case; LoadCharactersJob checks hasNext before
     * each advance.
     */
    val charactersLoader: PagedCursorIterator = PagedCursorIterator(charactersUseCase, 4)
    /**
     * Each new view model assigns itself to the shared MetricsUtils postsOwner, so a newer
     * instance replaces the reference held for an older one.
     */
    val savedPostsLoader: SavedPostPageFetcher =
        SavedPostPageFetcher(postUseCase, 0).apply { MetricsUtils.shared.postsOwner = this }
    val badgeFlow: MutableStateFlow<BadgeInfo> = MutableStateFlow(BadgeInfo())
    val coinsFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val pendingFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    val errorFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * combine is called with five typed flows, and pending and error are folded in by two more
     * combines that copy the state, so a change in any of the seven flows yields a new
     * HomeUiState. The upstream stays active for five seconds after the last collector leaves, and
     * collectors see HomeUiState() until the first combined value arrives.
     */
    val stateFlow: StateFlow<HomeUiState> = run {
        val a = combine(userFlow, charactersFlow, savedPostsFlow, badgeFlow, coinsFlow) { user, characters, savedPosts, badge, coins -> HomeUiState(user, characters, savedPosts, badge, coins) }
        val b = combine(a, pendingFlow) { state, pending -> state.copy(pending = pending) }
        val c = combine(b, errorFlow) { state, error -> state.copy(error = error) }
        c.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), HomeUiState())
    }

    var currentTitle: String? = null

}
