package Re

/** Kotlin's function type of arity 4 (kotlin.jvm.functions) under its short name, as the decompiled code names it: without type arguments. */
typealias g_2 = Function4<Any?, Any?, Any?, Any?, Any?>
