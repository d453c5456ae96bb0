@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package Ke

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The stdlib's SuspendLambda (kotlin.coroutines.jvm.internal) under its short name, as a class that
 * Java subclasses can name: a suspend lambda of [arity] arguments.
 */
abstract class i_2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion)
