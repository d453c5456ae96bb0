package app.ui.common

import androidx.compose.runtime.MutableState
import app.episode3.EpisodeVisibilityState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observers.DisposableObserver
import kotlin.jvm.internal.Ref

/**
 * Keeps the last [EpisodeVisibilityState] that the app's notices carry in [episodeState]; the
 * other notices leave it. [ownerRef] holds what the subscription belongs to.
 */
class StatusListener(
    val ownerRef: Ref.ObjectRef<Any?>,
    private val episodeState: MutableState<EpisodeVisibilityState?>,
) : Consumer<Any> {
    override fun accept(notice: Any) {
        if (notice is EpisodeVisibilityState) episodeState.value = notice
    }
}

/** A subscription to the app's notices that hands each to [listener] until it is disposed. */
class Subscription(private val listener: Consumer<Any>) : DisposableObserver<Any>() {
    override fun onNext(notice: Any) = listener.accept(notice)

    override fun onError(error: Throwable) = Unit

    override fun onComplete() = Unit
}
