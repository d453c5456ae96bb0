package app.subscription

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
}
