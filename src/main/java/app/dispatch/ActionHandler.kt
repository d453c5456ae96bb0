/*
 * Routes many unrelated callback interfaces through one class, where each constructor stores a
 * collaborator in target and, in some cases, a kind code. Each interface or helper method casts
 * target to the type it needs, so one instance can only serve the roles its constructor prepared.
 * The analytics methods share state through the prefs object. logEvent stores a pending URI and
 * its time, which hasLastSessionTime and isSessionExpired read. checkAppInForeground, trackSession
 * and startSession pass a new-session flag and the last activity time between them. The cache
 * helpers combine buildCacheFileName with getNetworkCacheDir to write downloaded streams to
 * temporary files.
 */
package app.dispatch

import activityresult.ActivityResultHandler
import analytics.AmplitudeConfig
import android.app.ActivityManager
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import app.network.ApiResponses
import cache.CacheDirProvider
import chat.ChatEventJob
import chat.ChatViewModel
import collection.ToggleState
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.common.internal.A_2
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.prinovio.loki.data.core.dtos.CoinHistoryPagingDto
import com.prinovio.loki.data.core.dtos.PropertiesDto
import com.prinovio.loki.data.core.network.BannersApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.NotificationsApi
import com.prinovio.loki.data.core.network.PropertiesApi
import com.prinovio.loki.domain.chat.model.ImageChat
import com.prinovio.loki.domain.monetize.repository.CoinsRepository
import com.prinovio.loki.domain.policy.repository.PropertiesRepository
import consumer.ValueConsumer
import contentcompat.ContentInfoSource
import events.StatusEvent
import fido.FidoClient
import fido.FidoResultCallback
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Outline as Outline2
import graphics.OutlineFromPath
import graphics.OutlineShape
import graphics.Path2
import kotlinx.coroutines.launch
import measurement.AnalyticsCore
import measurement.LogHost
import measurement.MeasurementFlags
import measurement.SessionTracker
import menu.MenuCallback
import menu.MenuModel
import app.profile2.CharacterProfileViewModel
import app.profile2.ObserveCharacterProfile
import recaptcha.RecaptchaTokenHandler
import repository.PropertiesSource
import state.LoadStatus
import upload.UploadConnection
import viewcompat.AccessibilityAction
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ActionHandler : AccessibilityAction, OutlineShape, ValueConsumer, CoinsRepository, PropertiesRepository, t_2, zzv,
    Continuation<Any?, Any?>, ActivityResultHandler, MenuCallback, ContentInfoSource, e_2 {
    /**
     * The collaborator for this instance. Every method casts it to a fixed type, so calling a
     * method whose cast does not match the stored object fails with a ClassCastException.
     */
    var target: Any? = null

    // Selects which of the bundled behaviours this instance performs.
    val kind: Int

    companion object {
        /**
         * Builds a cache file name from a key and extension, adding the temporary suffix when
         * asked. For example, the key "a/b.json" has its non-word characters stripped, giving
         * "abjson". That yields "lottie_cache_abjson" followed by the extension.
         */
        fun buildCacheFileName(str: String, config: FileExtension, shouldTemp: Boolean): String {
            val name: String = if (shouldTemp) ".temp" + config.extension else config.extension
            var filenameAppropriateUrl: String = str.replace(Regex("\\W+"), "")
            // Reserves room for the suffix so the whole name stays bounded. For example, a
            // 10-character suffix leaves 232 characters for the key.
            val maxLengthAllowed: Int = 242 - name.length
            if (filenameAppropriateUrl.length > maxLengthAllowed) {
                try {
                    // A long key is replaced by its MD5 digest, whose 16 bytes always give 32 hex
                    // characters whatever the input length.
                    val digest: MessageDigest = MessageDigest.getInstance("MD5")
                    val bytes: ByteArray = digest.digest(filenameAppropriateUrl.toByteArray())
                    val sb: StringBuilder = StringBuilder()
                    for (i in bytes.indices) sb.append(String.format("%02x", bytes[i]))
                    filenameAppropriateUrl = sb.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    // If MD5 is unavailable, the key is truncated to the allowed length instead.
                    filenameAppropriateUrl = filenameAppropriateUrl.substring(0, maxLengthAllowed)
                }
            }
            return "lottie_cache_" + filenameAppropriateUrl + name
        }
    }

    /**
     * The flag is not stored, and target stays null until it is assigned through the property.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The options are kept for accept(o, o1); the client argument is not stored.
     */
    constructor(client: FidoClient, options: PublicKeyCredentialCreationOptions) {
        this.kind = 15
        this.target = options
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Chooses a default target by kind. Any kind not listed gets a Gson instance, which
     * parseImageChat depends on.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            4 -> {
                this.target = LinkedHashSet<Any?>()
            }

            11 -> {
                this.target = ToggleState(true, 2)
            }

            16 -> {
                // An asynchronous main-looper Handler, whose messages are not held back by
                // synchronisation barriers.
                this.target = Handler.createAsync(Looper.getMainLooper())
            }

            20 -> {
                this.target = ArrayList<Any?>()
            }

            else -> {
                this.target = Gson()
            }
        }
    }

    constructor(api: BannersApi) {
        this.kind = 12
        this.target = api
    }

    constructor(api: NotificationsApi) {
        this.kind = 9
        this.target = api
    }

    constructor(configuration: AmplitudeConfig) {
        this.kind = 21
        this.target = configuration
    }

    constructor(info: ContentInfo) {
        this.kind = 2
        this.target = info
    }

    @Throws(RemoteException::class)
    override fun accept(o: Any?, o1: Any?) {
        val client = o as zzp
        val source = o1 as TaskCompletionSource<*>
        val callback = FidoResultCallback(source)
        (client.getService() as zzs).zzc(callback, this.target as PublicKeyCredentialCreationOptions)
    }

    /**
     * Kind 7 ignores o and launches a chat event job. Every other kind expects a StatusEvent
     * carrying a LoadStatus.
     */
    override fun accept(o: Any?) {
        when (this.kind) {
            7 -> {
                val viewModel = this.target as ChatViewModel
                viewModel.viewModelScope.launch(block = ChatEventJob(viewModel, null))
            }

            else -> {
                val ordinal = ((o as StatusEvent).status as LoadStatus).ordinal
                // Only the first two LoadStatus constants start a profile observation; later
                // constants do nothing.
                if (ordinal == 0 || ordinal == 1) {
                    val viewModel = this.target as CharacterProfileViewModel
                    viewModel.viewModelScope.launch(block = ObserveCharacterProfile(viewModel, false, null))
                }
            }
        }
    }

    /**
     * When the behaviour accepts the view, it is pushed one full width sideways and made
     * transparent. For example, with direction 0 and a left-to-right layout, the offset is +width;
     * the same direction in right-to-left gives -width.
     */
    override fun perform(view: View): Boolean {
        val behavior = this.target as SwipeDismissBehavior<*>
        if (behavior.r(view)) {
            // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
            val rtl = view.layoutDirection == 1
            val direction = behavior.d
            view.offsetLeftAndRight(if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    override fun onActivityResult(o: Any?) {
        val result = o as ActivityResult
        val activity = this.target as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zzc.zzh(data, "ProxyBillingActivityV2").a
        // The response code is sent to the activity's receiver only when one is set.
        val receiver = activity.e
        receiver?.send(responseCode, data?.extras)
        // -1 is Activity.RESULT_OK, so any other result code, or a non-zero billing code, is
        // logged. The activity finishes in every case.
        if (result.resultCode != -1 || responseCode != 0) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + result.resultCode
                        + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    /**
     * The ContentInfoSource getters read directly from the wrapped platform ContentInfo.
     */
    override fun getFlags(): Int {
        return (this.target as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (this.target as ContentInfo).source
    }

    override fun getClip(): ClipData {
        return (this.target as ContentInfo).clip
    }

    override fun getContentInfo(): ContentInfo {
        return this.target as ContentInfo
    }

    /**
     * Forwards to the menu view's callback only when one is set; otherwise the change is dropped.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val callback = (this.target as ActionMenuView).u
        callback?.onMenuModeChange(menu)
    }

    /**
     * Returns false when the menu view has no listener. Otherwise the result comes from the
     * toolbar held by that listener.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (this.target as ActionMenuView).z
        return listener != null && ((listener as TargetHolder).target as Toolbar).G.a()
    }

    /**
     * Size, layout direction and density are ignored, and every call returns an outline from the
     * same stored path.
     */
    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline2 {
        return OutlineFromPath(this.target as Path2)
    }

    /**
     * Starts a session immediately only when the prefs say one is due and the process is currently
     * in the foreground.
     */
    fun checkAppInForeground() {
        val tracker = this.target as SessionTracker

        tracker.checkOnThread()
        val prefs = tracker.getPrefs()
        if (prefs.shouldStartSession(System.currentTimeMillis())) {
            tracker.getPrefs().newSessionFlag.set(true)
            val runningAppProcessInfo: ActivityManager.RunningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // 100 is IMPORTANCE_FOREGROUND. For any other importance the flag stays set, so a
            // later trackSession call starts the session.
            if (runningAppProcessInfo.importance == 100) {
                tracker.zzj().debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Compares the time since the last pending URI with the deep-link timeout setting. For
     * example, a stored time of 1000, now 5000 and a timeout of 3000 give an elapsed 4000, so the
     * result is true. Returns false when no time was ever stored.
     */
    fun isSessionExpired(): Boolean {
        if (!hasLastSessionTime()) {
            return false
        }
        val core = this.target as AnalyticsCore
        val currentTimeMillis: Long = System.currentTimeMillis()
        val prefs = core.prefs
        AnalyticsCore.ensureInitialized(prefs)
        val elapsed: Long = currentTimeMillis - prefs.pendingUriTime.get()
        val flag = MeasurementFlags.deepLinkTimeout
        return elapsed > core.settings.getLong(null, flag)
    }

    fun hasLastSessionTime(): Boolean {
        val core = this.target as AnalyticsCore
        val prefs = core.prefs
        AnalyticsCore.ensureInitialized(prefs)
        // Zero means logEvent has never stored a pending URI time.
        return prefs.pendingUriTime.get() > 0L
    }

    /**
     * Records activity at timeMillis and starts a session when one is due; flag is not read. The
     * listener is notified before the session actually starts.
     */
    fun trackSession(timeMillis: Long, flag: Boolean) {
        val tracker = this.target as SessionTracker
        tracker.checkOnThread()
        tracker.checkInitialized()
        val prefs = tracker.getPrefs()
        if (prefs.shouldStartSession(timeMillis)) {
            tracker.getPrefs().newSessionFlag.set(true)
            (tracker.host as AnalyticsCore).getSessionListener().onNewSession()
        }
        tracker.getPrefs().lastActivityTime.set(timeMillis)
        // This flag may also be left set by checkAppInForeground, so a pending session starts
        // here.
        if (tracker.getPrefs().newSessionFlag.get()) {
            startSession(timeMillis)
        }
    }

    /**
     * Does nothing when analytics is disabled. Otherwise it records the session id as a user
     * property and in prefs, clears the new-session flag and logs the session-start event.
     */
    fun startSession(timeMillis: Long) {
        val tracker = this.target as SessionTracker
        tracker.checkOnThread()
        val core = tracker.host as AnalyticsCore
        if (!core.isEnabled()) {
            return
        }
        tracker.getPrefs().lastActivityTime.set(timeMillis)
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        val log = tracker.zzj()
        log.debug.log("Session started, time", elapsedRealtime)
        // The session id is the time in whole seconds; for example, 12345678 ms gives 12345.
        val sessionId: Long = timeMillis / 1000L
        tracker.getEventLogger().setUserProperty("auto", timeMillis, sessionId, "_sid")
        tracker.getPrefs().sessionId.set(sessionId)
        tracker.getPrefs().newSessionFlag.set(false)
        val bundle: Bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        tracker.getEventLogger()
            .logEvent(bundle, "auto", "_s", timeMillis)
        // The referrer event is logged only when a non-empty referrer is stored.
        val referrer = tracker.getPrefs().referrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", referrer)
            tracker.getEventLogger()
                .logEvent(bundle2, "auto", "_ssr", timeMillis)
        }
    }

    /**
     * Continues the recaptcha chain with the token from the task, or with a fixed placeholder
     * token when the task failed. Failure is logged rather than propagated.
     */
    override fun then(task: Task<Any?>): Any? {
        val next: Any?
        val handler = this.target as RecaptchaTokenHandler
        if (!task.isSuccessful) {
            val exception = task.exception
            A_2.i(exception)
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + exception!!.message + "\n\n Failing open with a fake token."
            )
            next = handler.continueWithToken("NO_RECAPTCHA")
        } else {
            val result: Any? = task.result
            val s: String? = result as String?
            next = handler.continueWithToken(s)
        }
        return next
    }

    /**
     * Only kind 2 gets a custom form, wrapping the ContentInfo text in braces; other kinds use the
     * default.
     */
    override fun toString(): String {
        var sb: StringBuilder
        when (this.kind) {
            2 -> {
                sb = StringBuilder("ContentInfoCompat{").append(this.target as ContentInfo)
                sb.append("}")
            }

            else -> {
                return super.toString()
            }
        }
        return sb.toString()
    }

    /**
     * Returns the network cache directory under the app cache, creating it when needed.
     */
    fun getNetworkCacheDir(): File {
        val provider = this.target as CacheDirProvider
        val file: File =
            File(provider.context.getCacheDir(), "lottie_network_cache")
        // A plain file with this name would stop mkdirs from creating the directory, so it is
        // deleted first.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * The target wraps another holder whose target is the API. The response body is unwrapped and
     * mapped to the domain model.
     */
    override suspend fun fetchCoinHistory(accessTokenFormat: String, includeEntitlements: String?) = run {
        val response = ((this.target as TargetHolder)
            .target as MeApi).getCoinHistory(
                accessTokenFormat, includeEntitlements
            )
        val body: Any = ApiResponses.requireBody(response)
        val dto: CoinHistoryPagingDto = body as CoinHistoryPagingDto
        dto.toDomain()
    }

    /**
     * Same unwrapping as fetchCoinHistory, with the API reached through the properties source.
     */
    override suspend fun fetchProperties() = run {
        val response =
            ((this.target as PropertiesSource).api as PropertiesApi).getProperties()
        val body: Any = ApiResponses.requireBody(response)
        (body as PropertiesDto).toDomain()
    }

    /**
     * Returns null for null content and for any exception while parsing or casting the JSON.
     */
    fun parseImageChat(content: String?): ImageChat? {
        if (content != null) {
            try {
                val gson: Gson = this.target as Gson
                return gson.fromJson(content, ImageChat::class.java) as ImageChat
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * Copies the stream into the temporary cache file for this key and returns that file, still
     * carrying the temporary suffix.
     */
    @Throws(IOException::class)
    fun writeToCache(str: String, inputStream: InputStream, config: FileExtension): File {
        val mangledFileName = buildCacheFileName(str, config, true)
        val mangledFileNameTemp = File(this.getNetworkCacheDir(), mangledFileName)
        // use closes both streams even when a read or write throws, so the caller's input stream
        // is always consumed and closed.
        inputStream.use { input ->
            mangledFileNameTemp.outputStream().use { output ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
        }
        return mangledFileNameTemp
    }

    /**
     * Stores the bundle as a pending URI together with the current time. For example, an empty str
     * with {a="b"} becomes "auto?a=b". An empty bundle stores nothing.
     */
    fun logEvent(str: String, bundle: Bundle) {
        val core = this.target as AnalyticsCore
        val worker = core.worker
        AnalyticsCore.ensureActive(worker)
        worker.checkOnThread()
        if (core.isEnabled()) {
            return
        }
        val uri2 = if (bundle.isEmpty) {
            null
        } else {
            val concat = if (str.isEmpty()) "auto" else str
            val bld = Uri.Builder()
            bld.path(concat)
            for (key in bundle.keySet()) {
                // Values are read with getString, so each bundle value is looked up as a string.
                bld.appendQueryParameter(key, bundle.getString(key))
            }
            bld.build().toString()
        }
        if (TextUtils.isEmpty(uri2)) {
            return
        }
        val prefs = core.prefs
        AnalyticsCore.ensureInitialized(prefs)
        prefs.pendingUri.set(uri2)
        AnalyticsCore.ensureInitialized(prefs)
        val currentTimeMillis = System.currentTimeMillis()
        // This timestamp is what hasLastSessionTime and isSessionExpired read later.
        prefs.pendingUriTime.set(currentTimeMillis)
    }

    /**
     * Opens a POST connection for JSON uploads to the configured endpoint and wraps it with its
     * output stream.
     */
    fun openConnection(): UploadConnection {
        val config = this.target as AmplitudeConfig
        val serverUrl: String? = config.serverUrl
        val amplitudeEndpointUrl: String

        // A non-empty custom server URL overrides the zone and batch settings.
        if (serverUrl != null && serverUrl.length != 0) {
            amplitudeEndpointUrl = config.serverUrl!!
        } else if (config.serverZone == 2) {
            if (config.useBatch) {
                amplitudeEndpointUrl = "https://api.eu.amplitude.com/batch"
            } else {
                amplitudeEndpointUrl = "https://api.eu.amplitude.com/2/httpapi"
            }
        } else {
            if (config.useBatch) {
                amplitudeEndpointUrl = "https://api2.amplitude.com/batch"
            } else {
                amplitudeEndpointUrl = "https://api2.amplitude.com/2/httpapi"
            }
        }
        val amplitudeUrl: URL
        try {
            amplitudeUrl = URL(amplitudeEndpointUrl)
        } catch (e: MalformedURLException) {
            throw IOException("Attempted to use malformed url: $amplitudeEndpointUrl", e)
        }

        // The connection is instrumented by Firebase Performance before it is configured.
        val httpUrl = FirebasePerfUrlConnection.instrument(amplitudeUrl.openConnection()) as HttpURLConnection
        httpUrl.setRequestMethod("POST")
        httpUrl.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        httpUrl.setRequestProperty("Accept", "application/json")
        httpUrl.setDoOutput(true)
        httpUrl.setDoInput(true)
        // Connect timeout is 15 s; read timeout is 201 s.
        httpUrl.setConnectTimeout(15000)
        httpUrl.setReadTimeout(201000)
        // Requesting the output stream connects right away, so network failures surface from this
        // method as IOException.
        val outputStream = httpUrl.outputStream
        return UploadConnection(this, httpUrl, outputStream)
    }

    /**
     * Maps a level ordinal to a log channel: 0 verbose, 1 error, 3 debug, 4 warning and anything
     * else info. For errors and warnings, isService picks the service channel; otherwise
     * non-external messages go to the internal channel.
     */
    override fun zza(
        level: com.google.android.gms.internal.measurement.zzs,
        message: String,
        args: List<Any?>,
        isService: Boolean,
        isExternal: Boolean
    ) {
        val ordinal = level.ordinal
        val host = this.target as LogHost
        val channel = when (ordinal) {
            0 -> {
                host.zzj().verbose
            }

            1 -> {
                if (isService) {
                    host.zzj().serviceError
                } else if (!isExternal) {
                    host.zzj().internalError
                } else {
                    host.zzj().error
                }
            }

            4 -> {
                if (isService) {
                    host.zzj().serviceWarning
                } else if (!isExternal) {
                    host.zzj().internalWarning
                } else {
                    host.zzj().warning
                }
            }

            3 -> {
                host.zzj().debug
            }

            else -> {
                host.zzj().info
            }
        }

        // One to three arguments are passed individually. Zero or more than three arguments log
        // only the message.
        val size = args.size
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message)
                } else {
                    channel.log(message, args[0], args[1], args[2])
                }
            } else {
                channel.log(message, args[0], args[1])
            }
        } else {
            channel.log(message, args[0])
        }
    }
}
