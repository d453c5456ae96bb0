/*
 * A resumable step for a call on an AuthHolder. When resumed, invokeSuspend stores the value, sets
 * the top bit of state and calls machine.l with this continuation, and hands back whatever l
 * returns.
 */
package app.auth3;

import app.ui.common.AuthHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public AuthHolder callback;
    public final AuthHolder machine;
    public Object result;
    public int state;

    public SuspendContinuation(AuthHolder machine, ContinuationImpl continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets bit 31 and keeps the low bits, so a state of 2 becomes
        // 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.machine.l(this);
    }
}
