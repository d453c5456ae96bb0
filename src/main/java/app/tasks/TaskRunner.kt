/*
 * Wraps one deferred task as a Runnable whose run method switches on kind, casts target and
 * argument to the types that case expects, and forwards them to the matching call. A non-null
 * value of the wrong type throws ClassCastException. Several cases lock on an object that other
 * code can also reach: a registry lock, a provider, a provider list and a worker's lock field.
 * Those cases therefore cooperate with any other code that takes the same monitor. Any kind
 * outside 0 through 28 falls to the final branch, which notifies an ad listener.
 */
package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.os.StrictMode
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import androidx.lifecycle.DispatchQueue
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.p_2
import app.ads.listeners.AdListener
import app.ads.state.AdStateHolder
import app.alarm.ui.AlarmListener
import app.alarm.ui.AlarmRegistry
import app.alarm.ui.AlarmSession
import app.alarm.ui.AlarmToken
import app.cache.delegate.DelegatingHandler
import app.cache.disk.CacheEntry
import app.cache.disk.CacheWriter
import app.concurrent.ResultSink
import app.concurrent.ThreadConfig
import app.dispatch.InputDispatcher
import app.events.listeners.EventListener
import app.events.sources.EventSource
import app.futures.CancelledState
import app.futures.ResultFuture
import app.perf.model.SessionEvent
import app.perf.model.SessionEventBuilder
import app.perf.model.SessionEventType
import app.providers.LazyProvider
import app.providers.ProviderList
import app.providers.api.ProviderCallback
import app.providers.api.ProviderValue
import app.ui.common.UiState
import app.ui.gacha.ResultValue
import app.work.WorkerHolder
import app.work.logging.WorkLogTags
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a_2
import com.applovin.impl.h2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import java.util.concurrent.Callable
import ui.input.InputController

// Runs one of several deferred tasks; kind selects the task, target and argument are its inputs.
class TaskRunner(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val _executor = target as PerfPreferences
                // Preferences are filled only when none exist yet and a context was given, so
                // repeated runs keep the first instance and a null context leaves the field null;
                // mode 0 is Context.MODE_PRIVATE.
                val context = argument as Context?
                if (_executor.preferences == null && context != null) {
                    _executor.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            1 -> {
                val _executor = target as CacheWriter
                val entry = argument as CacheEntry
                _executor.write(entry.key, entry.value)
            }
            2 -> {
                val _executor = target as AlarmRegistry
                val event = argument as UiState
                // Listeners are notified while the registry's lock is held, so the loop cannot
                // overlap other code that holds the same lock; each listener receives the event
                // with false.
                synchronized(_executor.lock) {
                    for (listener: AlarmListener in _executor.listeners) {
                        listener.onExecuted(event, false)
                    }
                }
            }
            3 -> {
                val _executor = target as AlarmSession
                val future = argument as ResultFuture
                // Cancellation flows one way only: a cancelled worker result cancels the future,
                // passing true, while any other state leaves the future untouched.
                if (_executor.workerResult.value is CancelledState) {
                    future.cancel(true)
                }
            }
            4 -> {
                val _executor = target as InputDispatcher
                val event = argument as AlarmToken
                (_executor.controller as InputController).dispatch(event, 3)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val _executor = target as List<EventListener>
                val value = argument as EventSource
                // The value is read once before the loop, so every listener receives the same
                // snapshot; an empty listener list does nothing.
                val events = value.currentValue
                for (cursor: EventListener in _executor) {
                    cursor.onChanged(events)
                }
            }
            6 -> {
                val _executor = target as LazyProvider
                val value = argument as ProviderValue
                // One-shot rule: delegate holds the NOT_PROVIDED sentinel until the first run
                // stores value, so a second run sees a different delegate and throws.
                if (_executor.delegate !== LazyProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val callback: ProviderCallback
                synchronized(_executor) {
                    // The handler is taken and cleared in the same locked step that sets delegate;
                    // a null handler throws NullPointerException here.
                    callback = _executor.handler!!
                    _executor.handler = null
                    _executor.delegate = value
                }
                // The callback runs after the lock is released, so its code never executes while
                // the provider's monitor is held.
                callback.handle(value)
            }
            7 -> {
                val _executor = target as ProviderList
                val value = argument as ProviderValue
                synchronized(_executor) {
                    // A null values list means values are not being collected yet, so the provider
                    // is queued unresolved in pending; once the list exists, get() resolves it
                    // immediately and the result is appended.
                    val _list = _executor.values
                    if (_list == null) {
                        _executor.pending.add(value)
                    } else {
                        _list.add(value.get())
                    }
                }
            }
            8 -> {
                val _executor = target as ThreadConfig
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped Runnable runs and stay in effect afterwards; a null policy leaves the
                // thread's existing policy unchanged.
                android.os.Process.setThreadPriority(_executor.priority)
                val policy = _executor.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            9 -> {
                val _executor = target as Callable<*>
                // The call's return value goes to complete, and an Exception thrown by call or by
                // complete goes to fail; an Error is not caught and escapes run.
                val _handler = (argument as DelegatingHandler).delegate as ResultSink
                try {
                    _handler.complete(_executor.call())
                } catch (e: Exception) {
                    _handler.fail(e)
                }
            }
            10 -> {
                val _executor = target as WorkerHolder
                val result = argument as ResultFuture
                // Unless the holder's future is already cancelled, the result future is chained to
                // the worker's foreground-info future; otherwise it is cancelled, passing true.
                if (!(_executor.future.value is CancelledState)) {
                    result.setFuture(_executor.worker.getForegroundInfoAsync())
                } else {
                    result.cancel(true)
                }
            }
            11 -> {
                val _executor = target as DispatchQueue
                val value = argument as Runnable
                DispatchQueue.a(_executor, value)
            }
            // Cases 12 through 19 do no work of their own beyond the casts; here the cast to a
            // nullable Long lets a null argument through.
            12 -> {
                val _executor = target as AppLovinFullscreenActivity
                val delayInformerWrapperDismissMs = argument as Long?
                AppLovinFullscreenActivity.c(_executor, delayInformerWrapperDismissMs)
            }
            13 -> {
                val _executor = target as AppLovinFullscreenActivity
                val wrapper = argument as h2_2
                AppLovinFullscreenActivity.a(_executor, wrapper)
            }
            14 -> {
                val _executor = target as a_2
                val event = argument as MotionEvent
                a_2.a(_executor, event)
            }
            15 -> {
                val _executor = target as a_2
                val webView = argument as WebView
                a_2.t(_executor, webView)
            }
            16 -> {
                val _executor = target as a_2
                val ad = argument as AppLovinAd
                a_2.p(_executor, ad)
            }
            17 -> {
                val _executor = target as b_2
                val event = argument as AppLovinNativeAdImpl
                b_2.e(_executor, event)
            }
            18 -> {
                val _executor = target as ImageView
                val view = argument as Bitmap
                ImageViewUtils.b(_executor, view)
            }
            19 -> {
                val _executor = this.target as AppLovinAdapterAdViewListener
                val ad = this.argument as AppLovinAd
                AppLovinAdapterAdViewListener.a(_executor, ad)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val task = argument as TaskCompletionSource<Any?>
                val store = FirebaseMessaging.k
                val _executor = this.target as FirebaseMessaging
                try {
                    // a() runs on the thread executing this runnable. Its result completes the
                    // task, and any Exception it throws fails the task instead, so listeners on
                    // the task's Task see either outcome.
                    task.setResult(_executor.a())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val task = argument as TaskCompletionSource<Any?>
                val _executor = this.target as com.google.firebase.messaging.k
                try {
                    // Same pattern as case 20, with h() supplying the result.
                    task.setResult(_executor.h())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            22 -> {
                val timer = AppStartTrace.v
                val _executor = target as AppStartTrace
                // The builder is built here, when the task runs, and the event is passed along
                // with the FOREGROUND_BACKGROUND type.
                val event = (argument as SessionEventBuilder).build() as SessionEvent
                val state = SessionEventType.FOREGROUND_BACKGROUND
                _executor.b.c(event, state)
            }
            23 -> {
                // Cases 23 through 26 only forward to static helpers; the nullable casts in cases
                // 24 through 26 allow a null argument.
                val _executor = target as BiddingBaseManager
                val _params = argument as BiddingSignals
                BiddingBaseManager.a(_executor, _params)
            }
            24 -> {
                val _executor = target as BiddingBaseManager
                val _params = argument as String?
                BiddingBaseManager.b(_executor, _params)
            }
            25 -> {
                val _executor = target as ShowOperationState
                val _params = argument as String?
                ShowOperationState.b(_executor, _params)
            }
            26 -> {
                val _executor = target as ShowOperationState
                val _params = argument as UnityAds.UnityAdsShowCompletionState?
                ShowOperationState.d(_executor, _params)
            }
            27 -> {
                val _executor = target as ConstraintTrackingWorker
                val result: ResultValue = argument as ResultValue

                // Under the worker's lock, c decides the outcome. While c is false, d follows the
                // given future; once it is true, d is completed with a new p_2 value and result is
                // ignored.
                synchronized(_executor.b) { // Start of synchronized block
                    if (!_executor.c) {
                        _executor.d.setFuture(result)
                    } else {
                        val future = _executor.d
                        val tag = WorkLogTags.TAG
                        future.set(p_2())
                    }
                } // End of synchronized block
            }
            28 -> {
                // Both casts are nullable, so a null target and a null argument are passed on
                // unchanged.
                val _executor = target as Int?
                val _params = argument as String?
                Store.a(_executor, _params)
            }
            else -> {
                // Reached for any kind not matched above, such as 29 or -1: the holder's current
                // state is read once and handed to the listener.
                val _executor = (target as AdStateHolder).currentState()
                (argument as AdListener).onStateChanged(_executor)
            }
        }
    }
}
