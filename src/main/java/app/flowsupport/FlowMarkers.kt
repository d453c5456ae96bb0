package app.flowsupport

/**
 * Marks an accumulator that holds no value yet, so that the first value starts it; compared by
 * identity.
 */
@JvmField
val EMPTY_RESUMES: Any = Any()
