/*
 * Holds the resume state of a suspended AdRepository.process call. Its public label, errorHandler
 * and result fields can be set from outside the class.
 */
package app.flow;

import ads.AdRepository;

import com.prinovio.loki.domain.core.error.handler.ErrorHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {

    public int label;
    public ErrorHandler errorHandler;
    public final AdRepository owner;
    public Object result;

    public ProcessContinuation(AdRepository AdRepository, ContinuationImpl continuation) {
        super(continuation);
        owner = AdRepository;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters process with a null
        // argument and this continuation, returning its result.
        result = obj;
        label |= 0x80000000;
        return owner.process(null, this);
    }
}
