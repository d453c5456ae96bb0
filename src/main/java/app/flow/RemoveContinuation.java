/*
 * Holds the resume state of a suspended CharactersServices.remove call. Its public errorHandler,
 * label and result fields can be set from outside the class.
 */
package app.flow;

import characters.CharactersServices;

import com.prinovio.loki.domain.core.error.handler.ErrorHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveContinuation extends ContinuationImpl {

    public final CharactersServices owner;
    public ErrorHandler errorHandler;
    public int label;
    public Object result;

    public RemoveContinuation(CharactersServices CharactersServices, ContinuationImpl continuation) {
        super(continuation);
        owner = CharactersServices;
    }

    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the highest bit of label and re-enters remove with this
        // continuation as its only argument, returning its result.
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.remove(this);
    }

}
