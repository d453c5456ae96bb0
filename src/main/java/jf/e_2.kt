package jf

/** kotlinx.coroutines' CoroutineScope under its short name (R8 named the scope class that the code holds so). */
typealias e_2 = kotlinx.coroutines.CoroutineScope
