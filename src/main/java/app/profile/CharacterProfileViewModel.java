package app.profile;

import androidx.lifecycle.ViewModelKt;

import com.prinovio.loki.domain.contents.usecase.CharacterProfileUseCaseImpl;
import com.prinovio.loki.domain.user.usecase.MeUseCaseImpl;

import app.paging.UserPageFetcher;
import app.viewmodel.ScreenViewModel;

import app.flow2.J0_2;
import app.flow2.r0_2;
import app.flow2.w0_2;
import app.flow2.z0_2;

import Fe.EmptyList;

import ff.CoroutineScope;
import ff.F_2;

public final class CharacterProfileViewModel extends ScreenViewModel {
	public final CharacterProfileUseCaseImpl characterProfileUseCase;
	public final UserPageFetcher followingHandler;

	public final J0_2 followingsFlow;
	public final r0_2 followings;

	public final J0_2 isFollowingFlow;
	public final r0_2 isFollowing;

	public CharacterProfileViewModel(MeUseCaseImpl meUseCase, CharacterProfileUseCaseImpl characterProfileUseCase) {

		this.characterProfileUseCase = characterProfileUseCase;

		this.followingHandler = new UserPageFetcher(meUseCase, 0);

		EmptyList emptyList = EmptyList.INSTANCE;
		// Starts as an empty list, so the exposed followings have a value before any load
		// finishes.
		this.followingsFlow = w0_2.c(emptyList);

		CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);

		this.followings = w0_2.C(followingsFlow, viewModelScope, z0_2.a(2, 5000L), emptyList);

		Boolean falseValue = Boolean.FALSE;

		// Starts as false until a load sets it.
		this.isFollowingFlow = w0_2.c(falseValue);

		this.isFollowing = w0_2.C(isFollowingFlow, ViewModelKt.getViewModelScope(this), z0_2.a(2, 5000L), falseValue);

		CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(this);

		// Launched last, so every field is assigned before the coroutine, which receives this, can
		// run.
		F_2.B(viewModelScope2, null, null, new LoadFollowingsSuspend(this, null), 3);
	}
}
