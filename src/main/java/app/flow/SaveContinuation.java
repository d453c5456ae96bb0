/*
 * Holds the resume state of a suspended DelegatingHandler.fetchProducts call, with public label
 * and result fields.
 */
package app.flow;

import app.cache.delegate.DelegatingHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {

    public final DelegatingHandler owner;
    public int label;
    public Object result;

    public SaveContinuation(DelegatingHandler DelegatingHandler, ContinuationImpl continuation) {
        super(continuation);
        owner = DelegatingHandler;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters fetchProducts with
        // this continuation, returning whatever that call returns.
        this.result = obj;
        this.label |= 0x80000000;
        return owner.fetchProducts(this);
    }
}
