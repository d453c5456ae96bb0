package hf

/** kotlinx.coroutines' Flow under its short name (named without a type argument). */
typealias i_2 = kotlinx.coroutines.flow.Flow<Any?>
