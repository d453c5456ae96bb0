/*
 * Holds the resume state of a suspended DelegatingHandler.fetchProductById call, with public label
 * and result fields.
 */
package app.flow;

import app.cache.delegate.DelegatingHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public final DelegatingHandler owner;
    public int label;
    public Object result;

    public LoadContinuation(DelegatingHandler DelegatingHandler, ContinuationImpl continuation) {
        super(continuation);
        owner = DelegatingHandler;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters fetchProductById
        // with a null argument and this continuation.
        result = obj;
        label |= 0x80000000;
        return owner.fetchProductById(null, this);
    }
}
