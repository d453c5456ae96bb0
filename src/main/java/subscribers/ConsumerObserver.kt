package subscribers

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/**
 * An observer that hands each value to [onNext], and that disposes its subscription: RxJava's
 * LambdaObserver as Observable.subscribe(Consumer) builds it.
 */
open class ConsumerObserver private constructor(private val observer: LambdaObserver<Any>) :
    Observer<Any> by observer, Disposable by observer {
    constructor(onNext: Consumer<in Any>) :
        this(LambdaObserver(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
}
