/*
 * Continuation frame for SuspendOwner.execute. Its public fields hold the owner's locals across
 * suspension points, and resultBits carries the owner's control bits. On resume, the result is
 * stored in input and execute is called again with this same frame, so the owner continues from
 * where it left off.
 */
package app.coroutine;

import android.database.Cursor;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.MutexOwner;

import java.util.Iterator;
import java.util.Map;

public final class SuspendContinuation extends ContinuationImpl {
    public Map cache;
    public Cursor cursor;
    public Iterator iterator;
    public MutexOwner stateSource;
    public Object input;
    public Object value;
    public Map map;
    public final SuspendOwner owner;
    /**
     * Read by the owner. invokeSuspend sets its sign bit on each resume and leaves the lower bits
     * unchanged.
     */
    public int resultBits;

    public SuspendContinuation(SuspendOwner coroutine, ContinuationImpl completion) {
        super(completion);
        this.owner = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // flags the continuation as resumed before re-entering the owner
        this.resultBits |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
