package Re

/** Kotlin's function type of arity 2 (kotlin.jvm.functions) under its short name, as the decompiled code names it: without type arguments. */
typealias e_2 = Function2<Any?, Any?, Any?>
