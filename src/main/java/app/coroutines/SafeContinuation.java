/*
 * Wraps a continuation so a suspending call can deliver its outcome either at once or later, while
 * the delegate is resumed at most once. The volatile result field moves from UNDECIDED either to a
 * stored outcome, when resumeWith comes first, or to COROUTINE_SUSPENDED, when getOrThrow comes
 * first. It moves on from COROUTINE_SUSPENDED to RESUMED when resumeWith then forwards to the
 * delegate. Every change goes through compareAndSet, so a racing resume and getOrThrow agree on
 * who delivers the result.
 */
package app.coroutines;

import kotlin.Result.Failure;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    /**
     * Finds the result field by name, so renaming that field makes class initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    private volatile Object result;

    /**
     * Starts from a caller-chosen state instead of UNDECIDED.
     */
    public SafeContinuation(Continuation continuation, CoroutineSingletons coroutineSingletons) {
        this.delegate = continuation;
        this.result = coroutineSingletons;
    }

    public final Object getOrThrow() {
        Object obj = this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
        // No resume has arrived yet: claim the slot as suspended so that a later resumeWith
        // forwards to the delegate instead of storing the value here.
        if (obj == coroutineSingletons) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineSingletons, coroutineSingletons2)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (atomicReferenceFieldUpdater.get(this) == coroutineSingletons);
            obj = this.result;
        }
        // The outcome has already gone to the delegate, so suspension is reported again rather
        // than a value.
        if (obj == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A stored Failure is unwrapped and its exception thrown; any other stored value is
        // returned as the direct result.
        if (!(obj instanceof Failure)) {
            return obj;
        }
        throw rethrow(((Failure) obj).exception);
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    /**
     * This wrapper adds no frame of its own, so there is no element to report.
     */
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object obj) {
        while (true) {
            Object obj2 = this.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
            // Not yet claimed: store the outcome for getOrThrow to return; if the compareAndSet
            // loses a race, the outer loop rereads the new state.
            if (obj2 == coroutineSingletons) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineSingletons, obj)) {
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == coroutineSingletons);
                continue;
            }
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Only the suspended state may forward. A stored outcome or RESUMED means a second
            // resume, for example resumeWith called twice before any getOrThrow.
            if (obj2 != coroutineSingletons2) {
                throw new IllegalStateException("Already resumed");
            }
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = RESULT_UPDATER;
            CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.RESUMED;
            do {
                // Moving to RESUMED before calling the delegate stops any later resumeWith from
                // forwarding a second time.
                if (atomicReferenceFieldUpdater2.compareAndSet(this, coroutineSingletons2, coroutineSingletons3)) {
                    this.delegate.resumeWith(obj);
                    return;
                }
            } while (atomicReferenceFieldUpdater2.get(this) == coroutineSingletons2);
        }
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    /**
     * Starts UNDECIDED, so whichever of resumeWith and getOrThrow runs first decides the path.
     */
    public SafeContinuation(Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
        this.delegate = continuation;
        this.result = coroutineSingletons;
    }

    // Throws any throwable without having to declare it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
