/*
 * Application entry point that owns the dependency component and starts app-wide work once per
 * process. initDependencies pulls the socket, user info service, analytics logger and a worker
 * factory out of the generated component into lateinit fields, then runs Application.onCreate. The
 * onCreate override calls initDependencies first, because the socket registration, the analytics
 * session and WorkManager's configuration all read those fields. It then logs a launch event with
 * device details, enqueues the asset download as unique work and hands the context to the native
 * bridge.
 */
package com.prinovio.loki

import analytics.Analytics
import analytics.AnalyticsLogger
import analytics.AnalyticsSessionLaunch
import analytics.UserInfoService
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ApplicationInjector
import app.ApplicationStartLaunch
import app.SingletonComponentImpl
import app.main.analyticsLoggerProvider
import app.main.assetsDownloadWorkerFactoryProvider
import app.main.socketProvider
import app.main.userInfoServiceProvider
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.google.common.collect.ImmutableMap
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.feature.assets.work.AssetsDownloadWorker
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponentSupplier
import event.EventParam
import events.GenericEvent
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.chat2.SocketManager

class LokiApplication : Application(), Configuration.Provider, ImageLoaderFactory, GeneratedComponentManager<Any> {

    val componentManager = ApplicationComponentManager(AppComponentSupplier(this, 10))

    /**
     * WorkManager reads this when it initialises. workerFactory is lateinit, so reading this
     * before initDependencies has run throws UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    lateinit var socket: SocketManager
    lateinit var userInfoService: UserInfoService
    lateinit var analyticsLogger: AnalyticsLogger
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Guard so the component lookups and the worker factory are built only once, even if
     * initDependencies is called again.
     */
    var initialized = false

    fun initDependencies() {
        if (!initialized) {
            initialized = true
            // Both casts must succeed; a component of any other type throws ClassCastException
            // here.
            val component = componentManager.generatedComponent() as ApplicationInjector as SingletonComponentImpl
            socket = component.socketProvider.get()
            userInfoService = component.userInfoServiceProvider.get()
            analyticsLogger = component.analyticsLoggerProvider.get()

            // The map key must equal the worker's fully qualified class name, which is the name
            // WorkManager passes when it creates a worker. AssetsDownloadWorker is the only class
            // mapped.
            workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
                ImmutableMap.of(
                    "com.prinovio.loki.feature.assets.work.AssetsDownloadWorker",
                    component.assetsDownloadWorkerFactoryProvider,
                ),
            )
        }
        // Application.onCreate runs here, outside the guard and after the fields are set. The
        // onCreate override does not call super itself.
        super.onCreate()
    }

    /**
     * Coil asks for this loader when it builds its app-wide image loader. With the memory cache
     * policy DISABLED, requests skip the memory cache even though one is built. Turning off cache
     * headers lets responses be disk-cached whatever their HTTP cache headers say.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .memoryCache { MemoryCache.Builder(this).build() }
            .respectCacheHeaders(false)
            .build()
    }

    override fun onCreate() {
        initDependencies()
        // Turns MainActivity on at runtime; DONT_KILL_APP keeps the running process alive across
        // the change.
        packageManager.setComponentEnabledSetting(
            ComponentName(
                this,
                "com.prinovio.loki.MainActivity",
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )

        // From here on, the socket receives lifecycle callbacks for every activity of the app.
        registerActivityLifecycleCallbacks(socket)

        Analytics.scope.launch(block = AnalyticsSessionLaunch(analyticsLogger, userInfoService, null))
        CoroutineScope(Dispatchers.IO).launch(block = ApplicationStartLaunch(this, null))

        // Log app launch event
        val baseParams = mutableSetOf(
            EventParam("os", "android"),
            EventParam("os_version", Build.VERSION.RELEASE),
            EventParam("android_sdk_version", Build.VERSION.SDK_INT),
            EventParam("device_model", Build.MODEL),
            EventParam("language", Locale.getDefault().language),
            EventParam("country", Locale.getDefault().country),
            EventParam("event_source", "loki_app"),
        )

        val eventBuilder = GenericEvent(
            "launch",
            params = baseParams,
        )

        val screen =
            "${this@LokiApplication.resources.displayMetrics.widthPixels}x${this@LokiApplication.resources.displayMetrics.heightPixels}"
        // Added after construction; for example, a 1080 by 2400 display yields "1080x2400".
        eventBuilder.params.add(EventParam("screen_resolution", screen))
        Analytics.logEvent(eventBuilder, null)

        val request = OneTimeWorkRequest.Builder(AssetsDownloadWorker::class.java)
        request.setConstraints(AssetsDownloadWorker.constraints)
        // The id that LoginViewModel.observeDownloadProgress watches.
        request.setId(AssetsDownloadWorker.uniqueWorkId)

        // KEEP leaves unfinished work under this name untouched and drops the new request, so
        // repeated launches don't start a second download.
        WorkManager.getInstance(this)
            .beginUniqueWork(
                "AssetsDownloadWorker",
                ExistingWorkPolicy.KEEP,
                request.build(),
            ).enqueue()

        JniBridgeJava.SetContext(this)
    }


}
