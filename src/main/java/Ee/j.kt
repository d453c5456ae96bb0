package Ee

/** kotlin.Pair under its short name. */
typealias j<A, B> = Pair<A, B>
