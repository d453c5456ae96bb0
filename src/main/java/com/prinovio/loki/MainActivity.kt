/*
 * Hosts the app's Compose UI and ties platform services to the activity lifecycle. onCreate sets
 * up the window for edge-to-edge drawing by API level and launches setup coroutines before and
 * after super.onCreate and the splash screen. It then subscribes to the global error bus, applies
 * ad-consent settings, starts billing, the install referrer and permissions, handles any
 * notification intent and sets the content. Later callbacks come in pairs: the socket listener
 * runs between onStart and onStop, jank tracking runs between onResume and onPause, and onDestroy
 * releases subscriptions, billing and native state. Notification intents log push-open analytics
 * and cancel notifications for the same chat room.
 */
package com.prinovio.loki

import ads.AdConsentManager
import analytics.Analytics
import android.app.ActivityManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.core.content.IntentCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.main.PreferencesKeys
import app.main.dataStore
import androidx.lifecycle.lifecycleScope
import androidx.metrics.performance.JankStats
import app.main.AuthErrorConsumer
import app.main.InjectableActivity
import app.InstallReferrerLaunch
import app.main.MainViewModel
import app.review.OnReviewCompleteListener
import com.google.android.play.core.review.ReviewManagerFactory
import app.PostSplashLaunch
import app.PreCreateLaunch
import app.SplashScreenLaunch
import billing.BillingService
import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.ads.AdSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava
import com.prinovio.loki.core.graphics.live2d.Live2DDispatcherProvider
import com.prinovio.loki.domain.core.error.bus.GlobalErrorBus
import com.unity3d.ads.metadata.MetaData
import components.WarmUpContent
import connection.SocketListener
import consent.AdConsentSettings
import device.DeviceInfoHolder
import display.configureForApi35
import entry.EntrySourceTracker
import events.GenericEvent
import events.PushOpenEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import permission.PermissionRequester
import prefs.InstallStateCollector
import push.PushNotificationController
import referrer.InstallReferrer
import source.EntrySource
import ui.MainContent

class MainActivity : InjectableActivity() {

    val viewModel: MainViewModel by viewModels()

    /**
     * Holds the error bus subscription made in onCreate; onDestroy disposes it.
     */
    val disposables = CompositeDisposable()

    @Inject
    lateinit var installReferrer: InstallReferrer

    @Inject
    lateinit var jankStats: JankStats

    @Inject
    lateinit var billingService: BillingService

    @Inject
    lateinit var deviceInfoHolder: DeviceInfoHolder

    @Inject
    lateinit var socketListener: SocketListener

    @Inject
    lateinit var pushNotificationController: PushNotificationController

    @Inject
    lateinit var permissionRequester: PermissionRequester

    /** The push token source (FcmTokenProvider) from which the activity registers the token. */
    lateinit var pushTokenManager: app.auth2.FcmTokenProvider

    override fun onCreate(savedInstanceState: Bundle?) {

        // API 35 and above use configureForApi35, API 30 to 34 get FLAG_LAYOUT_NO_LIMITS, and API
        // 29 and below get neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.configureForApi35()
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            )
        }
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        actionBar?.hide()

        // lifecycleScope dispatches on Main.immediate, so PreCreateLaunch runs up to its first
        // suspension before super.onCreate.
        lifecycleScope.launch(block = PreCreateLaunch(this, null))

        super.onCreate(savedInstanceState)

        val referrerClient = installSplashScreen()

        lifecycleScope.launch(block = SplashScreenLaunch(this, referrerClient, null))
        lifecycleScope.launch(block = PostSplashLaunch(this, null))

        // Errors published on GlobalErrorBus reach AuthErrorConsumer until onDestroy disposes this
        // subscription.
        disposables.add(GlobalErrorBus.errors.subscribe(AuthErrorConsumer(this)))

        registerLifecycle()

        billingService.init()
        lifecycleScope.launch(block = InstallReferrerLaunch(this, null))
        permissionRequester.init(this)

        // Only a fresh start handles the notification. Recreating the activity after a
        // configuration change therefore does not log the push open or cancel notifications a
        // second time.
        if (intent != null && savedInstanceState == null) {
            handleNotificationIntent(intent)
        }
        // On recreation the content gets an empty Intent, so the launch intent is not processed
        // twice.
        val nextIntent = if (savedInstanceState == null) intent else Intent()
        setContent {
            MainContent(this, nextIntent)
        }

    }

    override fun onDestroy() {
        disposables.dispose()
        Live2DDispatcherProvider.clear()

        billingService.destroy()
        JniBridgeJava.nativeOnDestroy()
        super.onDestroy()
    }

    /**
     * Records a non-fatal exception in Crashlytics with available and total memory in bytes, for
     * example "Memory in low state : 524288000 / 3865470566". The second MemoryInfo query reads
     * the same system service.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        val crashlytics = FirebaseCrashlytics.getInstance()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val availMem = memoryInfo.availMem
        val totalActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val totalMemoryInfo = ActivityManager.MemoryInfo()
        totalActivityManager.getMemoryInfo(totalMemoryInfo)
        val totalMem = totalMemoryInfo.totalMem
        crashlytics.recordException(
            RuntimeException(
                "Memory in low state : $availMem / $totalMem",
            )
        )
    }

    /**
     * The socket listener is active only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        socketListener.start()
    }

    override fun onStop() {
        socketListener.stop()
        super.onStop()
    }

    /**
     * Jank frames are tracked only while the activity is resumed.
     */
    override fun onResume() {
        super.onResume()
        jankStats.isTrackingEnabled = true
    }

    override fun onPause() {
        super.onPause()
        // Each pause notifies the view model, stops jank tracking and logs an enter_background
        // event.
        viewModel.onScreenVisibilityChange()
        jankStats.isTrackingEnabled = false
        Analytics.logEvent(GenericEvent("enter_background"), null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // ACTION_VIEW intents are skipped; any other new intent is treated as a possible
        // notification tap.
        if (intent?.action != Intent.ACTION_VIEW) {
            handleNotificationIntent(intent)
        }
    }

    /**
     * Reads the referrer URL, then takes only the current value of the "was_installed_once" flag,
     * which is null if never written. It hands that value to InstallStateCollector and unbinds the
     * referrer once collection completes.
     */
    suspend fun checkInstallReferrer() {
        val referrer = installReferrer.referrerUrl
        val preferences = viewModel.preferences
        val wasInstalledOnceKey = PreferencesKeys.booleanKey("was_installed_once")
        preferences.dataStore.data
            .map { preferencesData -> preferencesData[wasInstalledOnceKey] }
            .take(1)
            .collect(InstallStateCollector(21, viewModel, referrer))
        installReferrer.unbind()
    }

    @Suppress("DEPRECATION")
    private fun registerLifecycle() {
        // AdConsentManager keeps only a weak reference, so get() below returns this activity while
        // it is alive.
        AdConsentManager.activityReference = WeakReference(this)
        WeakReference(lifecycle)
        // Each entry of AdConsentSettings.set is applied in turn to AdSettings' data-processing
        // options.
        for (settings in AdConsentSettings.set) {
            AdSettings.setDataProcessingOptions(
                settings.ccpastate, 1, settings.geostate
            )
        }

        // Unity ads metadata records GDPR and privacy consent as granted; commit stores the
        // values.
        MetaData(AdConsentManager.activityReference.get())
            .apply {
                set("gdpr.consent", true)
                set("privacy.consent", true)
            }
            .commit()


        AppLovinPrivacySettings.setHasUserConsent(
            true, AdConsentManager.activityReference.get()
        )
        AppLovinPrivacySettings.setDoNotSell(true, AdConsentManager.activityReference.get())
    }

    @Composable
    fun renderContent() {
        // remember keeps the flag across recompositions. Once WarmUpContent's callback sets it,
        // the next recomposition removes the invisible full-size warm-up content.
        var viewBound by remember { mutableStateOf(false) }

        if (!viewBound) {

            WarmUpContent(
                Modifier.alpha(0f).fillMaxSize(),
            ) {
                viewBound = true
            }
        }
    }

    /** Asks the store for an in-app review and, when one is granted, shows it over this activity. */
    fun startReviewNow() {
        // requestReviewFlow completes asynchronously. OnReviewCompleteListener receives the
        // manager, this activity and an empty callback.
        val reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow().addOnCompleteListener(OnReviewCompleteListener(reviewManager, this) {})
    }

    fun handleNotificationIntent(intent: Intent?) {
        intent?.let {
            // Android 13 and up use the type-checked IntentCompat lookup, and older versions use
            // the deprecated untyped one. Either result is cast to a nullable HashMap.
            val extras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentCompat.getSerializableExtra(
                    it, "notification_data", HashMap::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getSerializableExtra("notification_data")
            } as HashMap<*, *>?

            extras?.let { data ->
                val type = data["push_type"] as? String
                val scheme = data["scheme"] as? String

                // Both push_type and scheme must be non-empty strings; otherwise nothing is logged
                // and the entry source is left unchanged.
                if (!type.isNullOrEmpty() && !scheme.isNullOrEmpty()) {
                    Analytics.logEvent(PushOpenEvent(type, scheme), null)
                    EntrySourceTracker.setSource(EntrySource.PUSH)
                }
            }
        }

        intent?.let {
            val pushNotificationController = this.pushNotificationController

            // -1 marks an absent room id.
            val chatRoomId = it.getIntExtra("notification_chat_room_id", -1)

            // Cancels every shown notification whose extras carry the same room id. For room 42,
            // notifications tagged 42 are cancelled, while those tagged 7 or lacking the extra
            // (read as -1) stay.
            if (chatRoomId != -1) {
                pushNotificationController
                    .notificationManager
                    .activeNotifications
                    .filter { status ->
                        val data = status.notification.extras
                        val notificationChatRoomId = data.getInt("notification_chat_room_id", -1)
                        notificationChatRoomId == chatRoomId
                    }
                    .forEach { status ->
                        pushNotificationController.notificationManager.cancel(status.id)
                    }
            }
        }
    }
}
