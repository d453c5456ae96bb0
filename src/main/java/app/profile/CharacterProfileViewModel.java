/*
 * View model that keeps a followings list and a following status as state flows and starts loading
 * followings as soon as it is built. Each private MutableStateFlow feeds a public StateFlow shared
 * in viewModelScope under SharingPolicies.whileSubscribed(2, 5000L) with the same initial value.
 * loadFollowings receives this instance and so can reach its flows and use cases.
 */
package app.profile;

import androidx.lifecycle.ViewModelKt;

import com.prinovio.loki.domain.contents.usecase.CharacterProfileUseCaseImpl;
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl;

import app.paging.UserPageFetcher;
import app.viewmodel.ScreenViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.flow2.StateFlows;
import app.flow2.SharingPolicies;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CharacterProfileViewModel extends ScreenViewModel {
	public final CharacterProfileUseCaseImpl characterProfileUseCase;
	public final UserPageFetcher followingHandler;

	public final MutableStateFlow followingsFlow;
	public final StateFlow followings;

	public final MutableStateFlow isFollowingFlow;
	public final StateFlow isFollowing;

	public CharacterProfileViewModel(MeUseCaseImpl meUseCase, CharacterProfileUseCaseImpl characterProfileUseCase) {

		this.characterProfileUseCase = characterProfileUseCase;

		this.followingHandler = new UserPageFetcher(meUseCase, 0);

		EmptyList emptyList = EmptyList.INSTANCE;
		// Starts as an empty list, so collectors see no followings before any load finishes.
		this.followingsFlow = StateFlows.mutableStateFlow(emptyList);

		CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);

		// Writes go to followingsFlow; followings mirrors it and begins with the same empty list.
		this.followings = StateFlows.stateIn(followingsFlow, viewModelScope, SharingPolicies.whileSubscribed(2, 5000L), emptyList);

		Boolean falseValue = Boolean.FALSE;

		// Starts false until something updates it.
		this.isFollowingFlow = StateFlows.mutableStateFlow(falseValue);

		this.isFollowing = StateFlows.stateIn(isFollowingFlow, ViewModelKt.getViewModelScope(this), SharingPolicies.whileSubscribed(2, 5000L), falseValue);

		CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(this);

		// Launched last so every flow field is assigned before loadFollowings can run; moving it
		// earlier could let the coroutine read unset fields. The coroutine is tied to
		// viewModelScope and is cancelled with it.
		BuildersKt.launch(viewModelScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadFollowingsSuspendKt.loadFollowings(this, (Continuation) continuation));
	}
}
