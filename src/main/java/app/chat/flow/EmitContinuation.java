/*
 * Resumes a suspended PreferenceFilteringCollector.emit. It saves the resume value, flags the
 * label, then calls emit again with a null value and this object as its continuation.
 */
package app.chat.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final PreferenceFilteringCollector outer;

    public EmitContinuation(PreferenceFilteringCollector preferenceFilteringCollector, Continuation continuation) {
        super(continuation);
        this.outer = preferenceFilteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the state machine as resumed.
        this.labelState |= Integer.MIN_VALUE;
        // The result of emit is returned unchanged, so COROUTINE_SUSPENDED passes up to the caller
        // if emit suspends again.
        return this.outer.emit(null, this);
    }
}
