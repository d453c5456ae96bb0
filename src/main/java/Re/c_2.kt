package Re

/** Kotlin's function type of arity 1 (kotlin.jvm.functions) under its short name, as the decompiled code names it: without type arguments. */
typealias c_2 = Function1<Any?, Any?>
