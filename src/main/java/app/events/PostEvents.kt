package app.events

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide streams of what happened to posts on other screens, so that every list holding a post
 * can follow: liked and unliked post ids, and disliked post ids with whether the dislike holds.
 */
object PostEvents {
    val liked: PublishSubject<String> = PublishSubject.create()
    val unliked: PublishSubject<String> = PublishSubject.create()
    val disliked: PublishSubject<Pair<String, Boolean>> = PublishSubject.create()
}
