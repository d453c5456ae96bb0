package Re

/** Kotlin's function type of arity 0 (kotlin.jvm.functions) under its short name, as the decompiled code names it: without type arguments. */
typealias a_2 = Function0<Any?>
