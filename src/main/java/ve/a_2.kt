package ve

import io.reactivex.rxjava3.functions.Consumer
import subscribers.ConsumerObserver

/** RxJava's LambdaObserver under its R8 name (RoomLaunchLambda): hands each value to [onNext]. */
class a_2(onNext: Consumer<in Any>) : ConsumerObserver(onNext)
