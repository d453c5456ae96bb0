package app.alarm.ui2

import kotlin.coroutines.Continuation

/*
 * The coroutines that NavigationAction launches for its previous (kind 0) and next step: each
 * runs the callback that the action holds, a compiled suspend block (a function of its
 * continuation), as SuspendBlockLambda runs its block.
 */

/** Runs [callback], the previous step's suspend block. */
@Suppress("UNCHECKED_CAST")
class OnPrevTask(
    callback: Function1<Any?, Any?>,
    completion: Continuation<Any?>?,
) : Function2<Any?, Any?, Any?> by SuspendBlockLambda(callback as suspend () -> Unit, completion)

/** Runs [callback], the next step's suspend block. */
@Suppress("UNCHECKED_CAST")
class OnNextTask(
    callback: Function1<Any?, Any?>,
    completion: Continuation<Any?>?,
) : Function2<Any?, Any?, Any?> by SuspendBlockLambda(callback as suspend () -> Unit, completion)
