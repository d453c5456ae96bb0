/*
 * Adapts one untyped delegate to several unrelated interfaces, casting it to whatever type each
 * call expects. The constructors fix the delegate together with a numeric type code. accept
 * branches on that code, while most other overrides assume a delegate type outright, so a wrong
 * delegate throws ClassCastException at call time rather than at construction. The paths include
 * view-model refreshes, network calls that unwrap a required body into domain objects, crash
 * reporting under a lock, first-frame video notification, paging hint flows and image MIME support
 * flags.
 */
package app.core

import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.widget.Magnifier

import androidx.appcompat.widget.i0_2

import app.animation.AnimationEntry
import app.animation.EntryProvider
import app.callbacks.ValueCallback
import app.capabilities.SupportFlags
import app.character.GachaHomeViewModel
import app.collections.CollectionUtils
import app.decoding.DecoderFactory
import app.errors.ErrorHelper
import app.events.RefreshEvent
import app.event2.AppEvent
import app.feed2.FeedViewModel
import androidx.compose.ui.geometry.Offset
import app.home4.HomeViewModel
import app.media.MimeTypeUtils
import app.modals.BottomModalsApiHolder
import app.network.ApiResponses
import app.platform.Checks
import app.platform.PlatformInfo
import app.settings.SettingsProvider
import app.source.SourceHolder
import app.ui.common.ActionListener
import app.ui.common.AuthHolder
import app.video.VideoRenderer
import app.video.VideoSinkListener
import app.viewport.LoadType
import app.viewport.ViewportState

import com.applovin.impl.Y0_2
import com.prinovio.loki.data.core.dtos.BottomModalDto
import com.prinovio.loki.data.core.dtos.LoginResultDto
import com.prinovio.loki.data.core.network.EpisodesApi
import com.prinovio.loki.data.core.network.LoginApi
import com.prinovio.loki.data.core.network.LogoutApi
import com.prinovio.loki.domain.account.repository.LoginRepository
import com.prinovio.loki.domain.contents.model.BottomModal
import com.prinovio.loki.domain.contents.repository.BottomModalsRepository

import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.ReentrantLock

/**
 * Forwards each interface call to [delegate]; [type] selects which kind of delegate it is.
 */
open class MultiAdapter(
    @JvmField val delegate: Any,
    @JvmField val type: Int,
) : i0_2,
    ValueCallback,
    LoginRepository,
    DecoderFactory,
    EntryProvider,
    BottomModalsRepository,
    VideoSinkListener {
    constructor(
        api: LogoutApi,
    ) : this(
        delegate = api,
        type = 5,
    )


    constructor(
        api: EpisodesApi,
    ) : this(
        delegate = api,
        type = 11,
    )

    /**
     * Code 9 gets ErrorHelper(29); any other code gets an ActionListener with its own prepend and
     * append ViewportState and a ReentrantLock, and that is the only delegate hintsFor can use.
     */
    constructor(
        type: Int,
    ) : this(
        delegate = when (type) {
            9 -> ErrorHelper(29)
            else -> ActionListener().apply {
                this.prepend = ViewportState()
                this.append = ViewportState()
                this.lock = ReentrantLock()

            }
        },
        type = type,
    )

    constructor(
        holder: SourceHolder,
    ) : this(
        delegate = CollectionUtils.copy(holder.items),
        type = 8,
    )

    override fun accept(
        value: Any?
    ) {
        // Any code other than 4 and 12 requires a FeedViewModel delegate.
        when (type) {
            4 -> {
                // The bare cast throws ClassCastException unless value is a String, before any
                // view-model call runs.
                value as String
                delegate as GachaHomeViewModel
                delegate.loadInitialData()
                delegate.sendEvent(RefreshEvent)
            }
            12 -> {
                value as AppEvent
                delegate as HomeViewModel
            }
            else -> (delegate as FeedViewModel).startFeedCollection()
        }
    }

    override suspend fun fetchMarketingModal(): BottomModal =
        with(delegate as BottomModalsApiHolder) {
            (ApiResponses.requireBody(api.getBottomModals(BottomModal.Type.MARKETING.value, null)) as BottomModalDto)
                .toDomain()
        }

    override suspend fun fetchAlarmModals(limit: Int): BottomModal =
        with(delegate as BottomModalsApiHolder) {
            (ApiResponses.requireBody(api.getBottomModals(BottomModal.Type.ALARM.value, limit)) as BottomModalDto)
                .toDomain()
        }

    override fun handleUncaughtException(
        settingsProvider: SettingsProvider,
        thread: Thread,
        throwable: Throwable,
    ) {
        // Locking on the handler serializes crashes from several threads, so each report finishes
        // or times out before the next one starts.
        val handler = delegate as CrashHandler
        synchronized(handler) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            // Priority 3 is Log.DEBUG, so the message is always built but only written when the
            // FirebaseCrashlytics tag allows debug output.
            if (Log.isLoggable(
                    "FirebaseCrashlytics",
                    3
                )
            ) {
                Log.d(
                    "FirebaseCrashlytics",
                    message,
                    null as Throwable?
                )
            }
            // The timestamp is taken before submitting, so the report carries the crash time
            // rather than the time the worker reaches it.
            val currentTimeMillis = System.currentTimeMillis()
            val task = handler.worker.submitTask(
                CrashReportTask(
                    handler,
                    currentTimeMillis,
                    throwable,
                    thread,
                    settingsProvider,
                )
            )
            try {
                // Blocks the crashing thread until the report task ends; a timeout is logged as a
                // settings fetch timeout and any other exception is only logged, so neither one
                // escapes this handler.
                TaskWaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Puts idToken into a one-entry map under the key id_token, passes it through the gson
     * object's k and then a, sends the result with loginApi.login, and maps the required
     * LoginResultDto body to the domain result.
     */
    override suspend fun loginWithIdToken(idToken: String) =
        with(delegate as AuthHolder) {
            (ApiResponses.requireBody(
                (loginApi as LoginApi).login(
                    (gson as com.google.gson.j).k(
                        mapOf("id_token" to idToken),
                    ).a(),
                ),
            ) as LoginResultDto).toDomain()
        }

    override fun notifyRenderedFirstFrame() {
        val renderer = delegate as VideoRenderer
        Checks.checkNotNull(renderer.outputSurface)
        val surface = renderer.outputSurface
        val dispatcher = renderer.eventDispatcher
        // With no handler the event is skipped, but firstFrameRendered is still set below, so the
        // flag does not depend on a listener.
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(Y0_2(dispatcher, surface, elapsedRealtime, 1))
        }
        renderer.firstFrameRendered = true
    }

    override fun hideControls() {
        (delegate as VideoRenderer).updateFrameCounters(
            0,
            1,
        )
    }

    /**
     * Maps LoadType by ordinal: 1 gives the prepend state's flow, 2 gives the append state's flow,
     * and 0 or any other ordinal throws IllegalArgumentException.
     */
    fun hintsFor(loadType: LoadType) =
        when (loadType.ordinal) {
            1 -> ((delegate as ActionListener).prepend as ViewportState).flow
            2 -> ((delegate as ActionListener).append as ViewportState).flow
            else -> throw IllegalArgumentException("invalid load type for hints")
        }

    /**
     * Every index returns the same delegate.
     */
    override fun get(
        index: Int,
    ): AnimationEntry = delegate as AnimationEntry

    override fun showMagnifier(
        sourceCenter: Offset,
        magnifierCenter: Offset,
        zoom: Float,
    ) {
        delegate as Magnifier
        delegate.show(
            sourceCenter.x,
            sourceCenter.y,
        )
    }

    /**
     * Missing or non-image MIME types give all-zero flags. bmp, jpeg, png and webp give a first
     * value of 4. heic and heif give 4 from SDK 26 and 1 below it. avif gives 4 from SDK 34 and 1
     * below it. Any other image type gives 1. For example, image/avif on SDK 33 yields
     * SupportFlags.create(1, 0, 0, 0).
     */
    override fun getImageSupportFlags(
        format: androidx.media3.common.b_2,
    ): Int {
        val mimeType = format.m
        if (mimeType != null && MimeTypeUtils.isImage(mimeType)) {
            return when (mimeType) {
                "image/bmp", "image/jpeg", "image/png", "image/webp" -> SupportFlags.create(4, 0, 0, 0)
                "image/heic", "image/heif" -> if (PlatformInfo.sdkInt < 26) SupportFlags.create(
                    1,
                    0,
                    0,
                    0,
                ) else SupportFlags.create(4, 0, 0, 0)

                "image/avif" -> {
                    if (PlatformInfo.sdkInt >= 34) SupportFlags.create(4, 0, 0, 0) else SupportFlags.create(
                        1,
                        0,
                        0,
                        0,
                    )
                }

                else -> SupportFlags.create(1, 0, 0, 0)
            }
        }
        return SupportFlags.create(0, 0, 0, 0)
    }
}
