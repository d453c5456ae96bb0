/*
 * Holds the resume state of a suspended AdRepository.dispatch call. Its public result,
 * errorHandler and label fields can be set from outside the class.
 */
package app.flow;

import ads.AdRepository;

import com.prinovio.loki.domain.core.error.handler.ErrorHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {

    public final AdRepository owner;
    public Object result;
    public ErrorHandler errorHandler;
    public int label;

    public DispatchContinuation(AdRepository AdRepository, ContinuationImpl continuation) {
        super(continuation);
        owner = AdRepository;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters dispatch with this
        // continuation as its only argument, returning its result.
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.dispatch(this);
    }
}
