package event

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * App-wide bus: anything that changes what the home screen shows posts an event here, and the
 * home screen's observers reload their data.
 */
object EventBus {
    val events: Subject<Any> = PublishSubject.create<Any>().toSerialized()
}
