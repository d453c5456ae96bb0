package Ie

/** Kotlin's CoroutineContext under its short name. */
typealias i_2 = kotlin.coroutines.CoroutineContext
