/*
 * Routes many unrelated callback and repository interfaces through one class whose behaviour rests
 * on an untyped delegate and an integer kind. Each constructor fixes both: no arguments give a
 * null delegate and kind 0, a UserCharacterStyleApi gives kind 19, and a MainActivity gives a
 * permission requester with kind 23. Most methods cast delegate to the type they need and forward
 * to it, so calling a method on an instance built for another role fails with ClassCastException.
 * Only accept and construct branch on kind, and setReceiver replaces the delegate with the
 * analytics sink that onEvent then uses.
 */
package app.dispatch2

import android.graphics.Bitmap
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.media3.exoplayer.drm.DrmSession

import app.analytics.AnalyticsEventListener
import app.character.screen.HomeViewModel
import app.codec.CodecInputQueue
import app.core.SessionIdProvider
import app.core.SettingsTransform
import app.crashlytics.AnalyticsSink
import app.crashlytics.BreadcrumbTask
import app.crashlytics.DefaultSettingsTransform
import app.decoder.CryptoInfoHolder
import app.decoder.CryptoSetup
import app.diskcache.DiskCacheStore
import app.diskcache.DiskEntry
import app.drmevents.DrmEventDispatcher
import app.enums.EnumOrdinals
import app.event2.PostAction
import app.event2.ScreenEvent
import app.events.EventConsumer
import app.feed2.FeedViewModel
import app.font.util.BitmapUtils
import app.font.util.ComposeFontUtils
import app.font.util.ErrorLogger
import app.http.ContentType
import app.http.FileBody
import app.http.FormPart
import app.httputil.ContentTypes
import app.httputil.FormParts
import app.imagecache.CachedBitmap
import app.imagecache.StrongBitmapCache
import app.legacy.LegacyPermissionRequester
import app.measurement.DeviceInfo
import app.measurement.OutputSwitchMap
import app.mediation.MediationNativeAdCallbackHolder
import app.memorycache.CacheEntryWriter
import app.message.EventMessage
import app.modern.ModernPermissionRequester
import app.network.ResponseParser
import app.reflect.ReflectionSupport
import app.settings.SettingsParser
import app.settings.SettingsResult
import app.shared.DiskEditor
import app.signup.SignUpRepository2
import app.snapshot.SnapshotHandle

import coil.memory.MemoryCache

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.d_2
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.prinovio.loki.MainActivity
import com.prinovio.loki.data.core.dtos.FeedsPagingDto
import com.prinovio.loki.data.core.dtos.SignUpResultDto
import com.prinovio.loki.data.core.network.PostsApi
import com.prinovio.loki.data.core.network.UserCharacterStyleApi
import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.account.repository.SignUpRepository
import com.prinovio.loki.domain.contents.repository.FeedRepository

import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

internal class CompositeHandler(
    var delegate: Any?,
    val kind: Int,
) : BreadcrumbRegistry,
    AnalyticsEventListener,
    d_2,
    ObjectConstructor<Any?>,
    MediaViewListener,
    StrongBitmapCache,
    SignUpRepository,
    CodecInputQueue,
    EventConsumer,
    FeedRepository {
    constructor() : this(null, 0)

    constructor(userCharacterStyleApi: UserCharacterStyleApi) : this(userCharacterStyleApi, 19)

    /**
     * Android 12 (API 31, S) and newer get ModernPermissionRequester and older releases get
     * LegacyPermissionRequester; either one is stored as the delegate with kind 23.
     */
    constructor(mainActivity: MainActivity) : this(
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.S
        ) {
            ModernPermissionRequester(
                mainActivity,
            )
        } else {
            LegacyPermissionRequester(mainActivity)
        },
        23,
    )

    fun buildDeviceInfoJson(adView: View): JSONObject {
        var noOutputDevice = false
        // Starts from a frame JSON built from four zeros and adds only the noOutputDevice flag.
        val info = DeviceInfo.frameJson(0, 0, 0, 0)
        val uiModeManager = ComposeFontUtils.uiModeManager
        val currentModeType = uiModeManager?.currentModeType
        // Television mode takes the stored output category, every other mode the default one
        val outputCategory =
            if (uiModeManager != null && currentModeType != 1 && currentModeType == 4) {
                BitmapUtils.outputCategory
            } else {
                2
            }
        // EnumOrdinals turns the category into an ordinal, which is looked up in
        // OutputSwitchMap.values; only an entry of 1 sets the flag, and any other entry leaves it
        // false.
        when (OutputSwitchMap.values[EnumOrdinals.ordinal(outputCategory)]) {
            1 -> noOutputDevice = true
            else -> {}
        }
        // A JSONException here is logged, and the object is returned without the flag rather than
        // the exception being thrown.
        try {
            info.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            ErrorLogger.logError("Error with setting output device status", e)
        }

        return info
    }

    /**
     * Kind 18 requires value to be a ScreenEvent and delegate to be a HomeViewModel, then calls
     * observeEvents. Every other kind expects an EventMessage whose type is a PostAction, with a
     * FeedViewModel delegate.
     */
    override fun accept(value: Any?) {
        when (this.kind) {
            18 -> {
                val event = value as ScreenEvent
                val viewModel = this.delegate as HomeViewModel
                viewModel.observeEvents()
            }

            else -> {
                val message = value as EventMessage
                val ordinal = (message.type as PostAction).ordinal
                val viewModel = this.delegate as FeedViewModel
                val postId = message.payload
                // The PostAction ordinal picks the call, and payload is the post id, which must be
                // a String. For example, ordinal 2 flags the post and 3 clears the flag; ordinals
                // above 3 do nothing.
                when (ordinal) {
                    0 -> FeedViewModel.likePost(viewModel, postId as String)
                    1 -> FeedViewModel.unlikePost(viewModel, postId as String)
                    2 -> FeedViewModel.setPostFlagged(viewModel, postId as String)
                    3 -> FeedViewModel.clearPostFlag(viewModel, postId as String)
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(jSONObject: JSONObject): SettingsResult {
        val version = jSONObject.getInt("settings_version")
        val transform: SettingsParser
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null,
            )
            transform = DefaultSettingsTransform(5)
        } else {
            transform = SettingsTransform(6)
        }

        return transform.parse(this.delegate as SettingsTransform, jSONObject)
    }

    /**
     * On success, requests the remote service with a null first argument and the client's scopes,
     * then returns. On failure, the result goes to onConnectionFailed on what zzc returns for the
     * client, but only when that is non-null.
     */
    override fun b(result: ConnectionResult) {
        val success = result.isSuccess
        val client = this.delegate as com.google.android.gms.common.internal.f_2
        if (success) {
            client.getRemoteService(null, client.scopes)
            return
        }

        if (com.google.android.gms.common.internal.f_2.zzc(client) != null) {
            com.google.android.gms.common.internal.f_2.zzc(client).onConnectionFailed(result)
        }
    }

    /**
     * Only completion is forwarded: the delegate's nativeAdCallback gets onVideoComplete, and
     * nothing happens while that callback is null. The other MediaView callbacks in this class
     * have empty bodies.
     */
    override fun onComplete(mediaView: MediaView) {
        (this.delegate as MediationNativeAdCallbackHolder)
            .nativeAdCallback?.onVideoComplete()
    }

    override fun onPlay(mediaView: MediaView) {
    }

    override fun shutdown() {
    }

    /**
     * The byte size comes from BitmapUtils.allocationByteCount and is handed to the
     * CacheEntryWriter along with the entry. get below returns null for every key, so entries
     * written here are never read back through this instance.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = BitmapUtils.allocationByteCount(bitmap)
        (this.delegate as CacheEntryWriter).write(key, bitmap, extras, size)
    }

    override fun onFullscreenBackground(mediaView: MediaView) {
    }

    override fun onPause(mediaView: MediaView) {
    }

    /**
     * Any kind except 3 treats delegate as a no-argument Constructor and invokes it.
     * InstantiationException and IllegalAccessException are wrapped in RuntimeException with the
     * original exception as cause. InvocationTargetException passes on its own cause, which is the
     * exception the constructor threw. Kind 3 always fails with a JsonIOException whose message is
     * the delegate String.
     */
    override fun construct(): Any? {
        if (this.kind != 3) {
            val constructor = this.delegate as Constructor<*>
            try {
                return constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args",
                    e,
                )
            } catch (e2: InvocationTargetException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args",
                    e2.cause,
                )
            } catch (e3: IllegalAccessException) {
                val recordHelper = ReflectionSupport.recordHelper
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e3,
                )
            }
        }
        throw JsonIOException(this.delegate as String)
    }

    /**
     * The interface passes presentationTimeUs before size, while MediaCodec takes offset, size,
     * then time. The offset is fixed at 0, so input always starts at the beginning of the buffer.
     */
    override fun queueInputBuffer(index: Int, presentationTimeUs: Long, size: Int, flags: Int) {
        (this.delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun queueSecureInputBuffer(
        index: Int,
        cryptoInfo: CryptoInfoHolder,
        presentationTimeUs: Long,
        flags: Int,
    ) {
        // Same argument reordering as queueInputBuffer, with the holder's codecCryptoInfo
        // supplying the encryption details.
        val info = cryptoInfo.codecCryptoInfo
        (this.delegate as MediaCodec).queueSecureInputBuffer(index, 0, info, presentationTimeUs, flags)
    }

    override fun setParameters(bundle: Bundle) {
        (this.delegate as MediaCodec).setParameters(bundle)
    }

    override fun setReceiver(analyticsSink: AnalyticsSink) {
        // Replacing the delegate is how onEvent finds the sink; after this, casts to any other
        // delegate type in this instance fail. The debug message is written only when the tag is
        // loggable at level 3 (DEBUG).
        this.delegate = analyticsSink
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null,
            )
        }
    }

    override fun setLevel(level: Int) {
    }

    override fun clearMemory() {
    }

    override fun flush() {
    }

    override fun get(key: MemoryCache.Key): CachedBitmap? = null

    fun attach(dispatcher: DrmEventDispatcher?) {
    }

    fun commitAndSnapshot(): SnapshotHandle? {
        // Commit and snapshot run inside one synchronized block on the cache, so other code
        // locking the same cache cannot run between the commit and the read. A null snapshot gives
        // null; otherwise the snapshot is wrapped in a SnapshotHandle with 1.
        val editor = this.delegate as DiskEditor
        val cache = editor.cache as DiskCacheStore
        val snapshot =
            synchronized(cache) {
                editor.complete(true)
                cache.snapshot((editor.entry as DiskEntry).key)
            }
        return if (snapshot != null) SnapshotHandle(snapshot, 1) else null
    }

    fun cryptoSetup(): CryptoSetup? = null

    /**
     * Returns the delegate as a session exception, or null when the delegate is null.
     */
    fun sessionError(): DrmSession.DrmSessionException? = this.delegate as DrmSession.DrmSessionException?

    override suspend fun fetchFeeds(
        category: String,
        cursor: String,
    ) = (
        ResponseParser.bodyOrThrow(
            ((this.delegate as com.google.gson.internal.f_2).b as PostsApi).getFeeds(category, cursor),
        ) as FeedsPagingDto
    ).toDomain()

    override fun onEnterFullscreen(mediaView: MediaView) {
    }

    override fun onFullscreenForeground(mediaView: MediaView) {
    }

    override fun onExitFullscreen(mediaView: MediaView) {
    }

    override fun onVolumeChange(
        mediaView: MediaView,
        volume: Float,
    ) {
    }

    override fun start() {
    }

    fun getSessionId(): UUID = SessionIdProvider.sessionId

    /**
     * Fixed answers: the schema version is always 1, and isAllowed returns false for every string.
     */
    fun getSchemaVersion(): Int = 1

    fun detach(dispatcher: DrmEventDispatcher?) {
    }

    fun isAllowed(value: String): Boolean = false

    /**
     * With no sink registered (a null delegate), the event is dropped. Otherwise the event becomes
     * a breadcrumb whose timestamp is the milliseconds since the controller's startTime. The write
     * is submitted to the worker's executor instead of running on the caller's thread. A
     * JSONException drops the event with a warning.
     */
    override fun onEvent(
        name: String,
        params: Bundle,
    ) {
        val analyticsSink =
            this.delegate as AnalyticsSink?
        if (analyticsSink != null) {
            try {
                // For example, an event named login with one parameter method=email gives
                // $A$:{"name":"login","parameters":{"method":"email"}}.
                val breadcrumb =
                    "\$A\$:" + eventParamsToJson(bundle = params, actionString = name)
                val controller = analyticsSink.controller
                val timestamp =
                    System.currentTimeMillis() -
                        controller.startTime
                val worker = controller.worker
                worker.executor.submit(
                    BreadcrumbTask(worker, timestamp, breadcrumb),
                )
            } catch (e: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null,
                )
            }
        }
    }

    /**
     * Builds a multipart request. Token, gender, birth date, name and JSON tags become text parts.
     * Bio and invite code become optional parts that are null when absent. An image part is added
     * only when profileImageUri parses to a URI with a path. The parts go to the API in the call's
     * order, not the order they were built, and ResponseParser either converts the response body
     * to the domain result or throws.
     */
    override suspend fun signUp(
        token: String,
        signUpInfo: SignUpInfo,
    ) = run {
        val signUpRepository2 = this.delegate as SignUpRepository2
        val imageUri = signUpInfo.profileImageUri
        val path = if (imageUri != null) Uri.parse(imageUri)?.path else null
        val file = if (path != null) File(path) else null
        val imagePart: FormPart? =
            if (file != null) {
                val typePattern = ContentType.pattern
                // The file body is labelled multipart/form-data and sent under the form name
                // profile_image with the file's own name.
                val contentType = ContentTypes.parse("multipart/form-data")
                val body = FileBody(contentType, file, 0)
                FormParts.create("profile_image", file.name, body)
            } else {
                null
            }
        val tokenPart = SignUpRepository2.textPart(token)
        val gender =
            when (signUpInfo.gender.ordinal) {
                0 -> "female"
                1 -> "male"
                2 -> "non_binary"
                else -> throw NoWhenBranchMatchedException()
            }
        val genderPart = SignUpRepository2.textPart(gender)
        val birthDatePart = SignUpRepository2.textPart(signUpInfo.birthDate)
        val namePart = SignUpRepository2.textPart(signUpInfo.name)
        // The tags travel as a single text part holding their Gson JSON serialization.
        val tagsJson = signUpRepository2.gson.toJson(signUpInfo.tags)
        val tagsPart = SignUpRepository2.textPart(tagsJson)
        val bio = signUpInfo.bio
        val bioPart = if (bio != null) SignUpRepository2.textPart(bio) else null
        val inviteCode = signUpInfo.inviteCode
        val inviteCodePart = if (inviteCode != null) SignUpRepository2.textPart(inviteCode) else null
        val response =
            signUpRepository2.api.signUp(
                tokenPart,
                birthDatePart,
                genderPart,
                namePart,
                tagsPart,
                bioPart,
                imagePart,
                inviteCodePart,
            )
        (ResponseParser.bodyOrThrow(response) as SignUpResultDto).toDomain()
    }

    companion object {
        /** Serializes an analytics event as `{"name": ..., "parameters": {...}}`. */
        @JvmStatic
        @Throws(JSONException::class)
        fun eventParamsToJson(bundle: Bundle, actionString: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            // Each Bundle key is copied along with its value; org.json's put removes a key when
            // the value is null, so null-valued parameters are left out.
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", actionString)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
