package app.subscription

import app.subscription.source.UserType

import app.event2.FollowEvent
import app.event2.PostEvent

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
}
