/*
 * Holds the resume state of a suspended AdRepository.execute call. Its public errorHandler, result
 * and label fields can be set from outside the class.
 */
package app.flow;

import ads.AdRepository;

import com.prinovio.loki.domain.core.error.handler.ErrorHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {

    public ErrorHandler errorHandler;
    public Object result;
    public int label;
    public final AdRepository owner;

    public ExecuteContinuation(AdRepository AdRepository, ContinuationImpl continuation) {
        super(continuation);
        owner = AdRepository;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters execute with a null
        // argument and this continuation, returning its result.
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.execute(null, this);
    }
}
