/*
 * Handles a Boolean choice about one CharacterFollowing: false stores that following into a
 * Compose MutableState, true launches followCharacter for it in the view model's scope.
 */
package app.profile;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelKt;

import com.prinovio.loki.domain.user.model.CharacterFollowing;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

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
		// A null argument fails on unboxing, and any non-Boolean fails on the cast.
		boolean booleanValue = ((Boolean) obj).booleanValue();

		CharacterFollowing follow = this.following;

		if (!booleanValue) {
			// Readers of this MutableState recompose with the stored following.
			this.state.setValue(follow);

		} else {

			CharacterProfileViewModel viewModel = this.viewModel;
			CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);

			// launch returns at once and followCharacter runs later in viewModelScope, so this
			// handler returns Unit before the follow completes.
			BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FollowCharacterSuspendKt.followCharacter(viewModel, follow, (Continuation) continuation));
		}

		return Unit.INSTANCE;
	}
}
