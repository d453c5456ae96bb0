package app.events

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide stream of authors (characters) that the user unblocked, by id.
 */
object AuthorEvents {
    val unblocked: PublishSubject<String> = PublishSubject.create()
}
