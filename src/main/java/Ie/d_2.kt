package Ie

/** kotlin.coroutines.Continuation under its short name (named without a type argument). */
typealias d_2 = kotlin.coroutines.Continuation<Any?>
