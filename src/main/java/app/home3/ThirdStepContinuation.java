/*
 * Continuation that holds the resume state of HomeViewModel.loadTerms. On resume it saves the
 * result, sets the sign bit of labelState to flag a resumed call, and calls loadTerms again with
 * itself.
 */
package app.home3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {
    public final HomeViewModel viewModel;
    public int labelState;
    public Object result;
    public HomeViewModel model;

    public ThirdStepContinuation(HomeViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= 0x80000000;
        return HomeViewModel.loadTerms(viewModel, this);
    }
}
