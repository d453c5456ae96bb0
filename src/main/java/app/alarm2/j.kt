package app.alarm2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** An RxJava Observable under its R8 name (subscription.SubscriptionStatus's streams); [t] subscribes an observer. */
abstract class j : Observable<Any>() {
    fun t(observer: Observer<in Any>) = subscribe(observer)
}
