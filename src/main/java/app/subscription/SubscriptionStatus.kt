package app.subscription

import app.subscription.source.UserType

import app.event2.FollowEvent
import app.event2.PostEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The app-wide streams of confirmed post actions (like, report) and follows, keyed by the post's
 * or character's id.
 */
object SubscriptionStatus {
    /** Likes and reports of posts that the server accepted. */
    val postEvents: EventPublisher<SubscriptionEvent<PostEvent>> = EventPublisher()

    /** Follows of characters that the server accepted. */
    val followEvents: EventPublisher<SubscriptionEvent<FollowEvent>> = EventPublisher()

    /** This object, by the name the feed's post actions use. */
    val instance: SubscriptionStatus get() = this

    /** Where the chat that opens next was asked for; null until one was. */
    @Volatile
    var chatEntry: UserType? = null
        private set

    fun setUserType(type: UserType) {
        chatEntry = type
    }

    /**
     * The updates of the user's subscription (app.messaging.SubscriptionStatus.updates), by the name
     * that app.navigation's FlowCollectionJob subscribes to.
     */
    val updates: Observable<Any>
        get() = app.messaging.SubscriptionStatus.updates

    /** Notices that the subscription is ready; anyone may post to it (characterSync opens the feed on each). */
    val ready: Subject<Any> = PublishSubject.create<Any>().toSerialized()
}
