/*
 * Continuation that keeps the state of a suspended PagedCursorIterator.advance call: invokeSuspend
 * stores the resumed result, sets the top bit of label to flag a resumption, and calls advance
 * again with itself.
 */
package app.feed2;

import app.paging3.PagedCursorIterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceStepContinuation extends ContinuationImpl {
    public PagedCursorIterator L$0;
    public Object result;
    public int label;
    public final PagedCursorIterator this$0;

    public SourceStepContinuation(PagedCursorIterator pagedCursorIterator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pagedCursorIterator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.advance(this);
    }
}
