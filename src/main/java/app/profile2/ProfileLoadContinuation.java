/*
 * Holds the suspended state of CharacterProfileViewModel.loadProfile: the resumed value goes to
 * lastInput, the top bit of stateFlags is set, and loadProfile is called again with this
 * continuation.
 */
package app.profile2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileLoadContinuation extends ContinuationImpl {
    public final CharacterProfileViewModel owner;
    public int stateFlags;
    public CharacterProfileViewModel viewModel;
    public Object lastInput;

    public ProfileLoadContinuation(CharacterProfileViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        lastInput = result;
        stateFlags |= Integer.MIN_VALUE;
        return owner.loadProfile(this);
    }
}
