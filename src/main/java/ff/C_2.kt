package ff

/** kotlinx.coroutines' CoroutineScope under one of its short names. */
typealias C_2 = kotlinx.coroutines.CoroutineScope
