/*
 * Holds the resume state of a suspended AdRepository.confirm call. Its public errorHandler, result
 * and label fields can be set from outside the class.
 */
package app.flow;

import ads.AdRepository;

import com.prinovio.loki.domain.core.error.handler.ErrorHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {

    public ErrorHandler errorHandler;
    public Object result;
    public int label;
    public final AdRepository owner;

    public ConfirmContinuation(AdRepository AdRepository, ContinuationImpl continuation) {
        super(continuation);
        owner = AdRepository;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters confirm with two
        // nulls and this continuation, returning that call's result.
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.confirm(null, null, this);
    }
}
