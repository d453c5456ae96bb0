package Re

/** Kotlin's function type of arity 3 (kotlin.jvm.functions) under its short name, as the decompiled code names it: without type arguments. */
typealias f_2 = Function3<Any?, Any?, Any?, Any?>
