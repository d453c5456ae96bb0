package app.character.ui2

import kotlin.coroutines.Continuation

/** Resumes with a value as compiled code passes it, raw: a success of [value]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Continuation<T>.resumeWith(value: Any?) = resumeWith(Result.success(value as T))
