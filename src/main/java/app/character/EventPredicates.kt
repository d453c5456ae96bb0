package app.character

import app.navigation.IllegalStateFilter
import io.reactivex.rxjava3.functions.Predicate

/**
 * Tests for the app-wide event stream that the gacha home tab reloads on.
 */
object EventPredicates {
    /** Only String events reload the tab; any other event is dropped. */
    val isRelevant: Predicate<Any> = Predicate { it is String }

    /** The stream is subscribed again after an IllegalStateException; any other error ends it. */
    val shouldRetry: Predicate<Throwable> = IllegalStateFilter
}
