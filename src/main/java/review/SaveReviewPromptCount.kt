@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package review

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** The key under which the review prompt's count is kept. */
val REVIEW_PROMPT_COUNT = intPreferencesKey("review_prompt_count")

/**
 * The edit of the review preferences that sets the review prompt's count to [count]; the
 * transform that AppReviewUseCaseImpl.setReviewPromptCount hands to the DataStore's edit.
 */
internal class SaveReviewPromptCount(
    val count: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    private var preferences: MutablePreferences? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SaveReviewPromptCount(count, completion as Continuation<Any?>)
        lambda.preferences = value as MutablePreferences
        return lambda as Continuation<Unit>
    }

    override fun invoke(preferences: Any?, completion: Any?): Any? =
        (create(preferences, completion as Continuation<*>) as SaveReviewPromptCount)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        preferences!![REVIEW_PROMPT_COUNT] = count
        return Unit
    }
}
