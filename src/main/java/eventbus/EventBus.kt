package eventbus

import eventtype.ChatRoomEventType
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide streams of changes that other screens follow: follows of characters and changes of
 * the chat rooms.
 */
object EventBus {
    val followEvents: PublishSubject<FollowEvent> = PublishSubject.create()
    val chatRoomEvents: PublishSubject<ChatRoomEventType> = PublishSubject.create()
}
