package Ee

/** Kotlin's base of every function type (kotlin.Function) under its short name, as the decompiled code names it: without a type argument. */
typealias e_2 = Function<*>
