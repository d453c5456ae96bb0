package app.profile;

import U.MutableState;

import Re.Function1;

import androidx.lifecycle.ViewModelKt;

import com.prinovio.loki.domain.user.model.CharacterFollowing;

import Ee.Unit;

import ff.CoroutineScope;
import ff.F_2;

public final class FollowingToggleHandler implements Function1 {
	public final CharacterFollowing following;
	public final CharacterProfileViewModel viewModel;
	public final MutableState state;


	public FollowingToggleHandler(CharacterFollowing characterFollowing, CharacterProfileViewModel characterProfileViewModel, MutableState mutableState1) {
		this.following = characterFollowing;
		this.viewModel = characterProfileViewModel;
		this.state = mutableState1;
	}

	@Override
	public final Object invoke(Object obj) {
		// Throws if the argument is null or not a Boolean.
		boolean booleanValue = ((Boolean) obj).booleanValue();

		CharacterFollowing follow = this.following;

		// False only stores this following in state; nothing is launched.
		if (!booleanValue) {
			this.state.setValue(follow);

		} else {

			CharacterProfileViewModel viewModel = this.viewModel;
			// FollowCharacterSuspend is tied to the view model scope, so it is cancelled when the
			// view model is cleared.
			CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);

			F_2.B(viewModelScope, null, null, new FollowCharacterSuspend(viewModel, follow, null), 3);
		}

		return Unit.INSTANCE;
	}
}
