package z6

/**
 * Kotlin's Result helpers (ResultKt) under the short names that the decompiled code calls: N throws
 * the exception of a failed result that a suspend function was resumed with; v makes a failed result.
 */
object a_2 {
    /** throwOnFailure: a raw resume value that is a failure throws its exception. */
    @JvmStatic
    fun N(result: Any?) {
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            throw result.javaClass.getField("exception").get(result) as Throwable
        }
    }

    /** createFailure: a failed Result with exception. */
    @JvmStatic
    fun v(exception: Throwable): Result<Any?> = Result.failure(exception)
}
