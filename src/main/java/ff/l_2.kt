package ff

/** kotlinx.coroutines' CancellableContinuation under its short name (named without a type argument). */
typealias l_2 = kotlinx.coroutines.CancellableContinuation<Any?>
