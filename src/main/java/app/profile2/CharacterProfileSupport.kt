package app.profile2

import app.events.DefaultState
import app.events.FetchStateLoaded
import eventbus.FollowEvent
import eventtype.FollowEventType
import io.reactivex.rxjava3.disposables.Disposable
import app.viewmodel.ScreenViewModel
import kotlinx.coroutines.flow.StateFlow

/*
 * Helpers of the character profile view model: its loading state, its follow count and the
 * follow changes that other screens publish.
 */

/**
 * True until a page has loaded, and again while a load runs: no further page is asked for then.
 */
internal fun StateFlow<DefaultState>.isInitialState(): Boolean = value.fetchState != FetchStateLoaded

/** Marks the character as followed and adds one follower. */
internal fun CharacterProfileViewModel.incrementCount() = CharacterProfileViewModel.incrementCount(this)

/** Marks the character as not followed and removes one follower. */
internal fun CharacterProfileViewModel.decrementCount() = CharacterProfileViewModel.decrementCount(this)

/** Disposes the subscription when the view model is cleared. */
internal fun ScreenViewModel.addDisposable(disposable: Disposable) {
    addCloseable { disposable.dispose() }
}

/**
 * Applies a follow change of this profile's character made anywhere in the app. A change that the
 * state already shows (such as this screen's own follow) is not counted twice.
 */
internal fun handleFollowEvent(viewModel: CharacterProfileViewModel, event: FollowEvent) {
    if (event.id != viewModel.characterProfileId) return
    val followed = viewModel.mutableState.value.character.isFollowed
    when (event.status) {
        FollowEventType.FOLLOWED -> if (!followed) viewModel.incrementCount()
        FollowEventType.UNFOLLOWED -> if (followed) viewModel.decrementCount()
    }
}
