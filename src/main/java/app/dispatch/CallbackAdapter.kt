/*
 * Adapts one object to many callback and repository interfaces. The integer kind selects the
 * behaviour and target holds the object acted on. Each constructor fixes kind and target, and most
 * methods cast target to the type they expect, so calling a method on an instance built for
 * another purpose fails at that cast. Only onAdLoaded, then and toString branch on kind
 * themselves; the other methods rely on the caller having built the matching instance. The
 * consent-source map used with kind 17 is written by toString and read back by parse, so both
 * depend on the same r0_2 order and per-source characters.
 */
package app.dispatch

import B1.B_2
import D4.b_2
import D4.c_2
import T5.E0_2
import T5.N_2
import T5.g_2
import T5.r0_2
import T5.s1_2
import adcache.AdCache
import adcache.AdLoadTask
import ads.AdLoadListener
import ads.AdRequest
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.DeadObjectException
import android.os.ResultReceiver
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.p_2
import androidx.media3.common.Metadata
import androidx.work.impl.WorkDatabase
import callbacks.ValueConsumer
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.internal.A_2
import com.google.android.gms.internal.oss_licenses.zzf
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.internal.zzbr
import com.google.gson.o_2
import com.prinovio.loki.data.core.network.EnumsApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.PushTokenApi
import com.prinovio.loki.domain.contents.model.MediaPost
import com.prinovio.loki.domain.monetize.repository.DailyRewardRepository
import com.prinovio.loki.domain.policy.repository.TermsRepository
import com.prinovio.loki.domain.user.repository.PushTokenRepository
import connect.SetupHandler
import f.a_2
import fullscreen.FullscreenAd
import h2.m_2
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.NoSuchAlgorithmException
import java.security.Security
import java.util.Arrays
import java.util.EnumMap
import java.util.zip.ZipInputStream
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nativeads.NativeAd
import options.Option
import pairs.ObjectPair
import app.network.ApiResponses as ResponseBodies
import results.LoadResult
import rewards.DailyRewardRemote
import screens.ScreenState
import t4.l_2
import terms.TermsRemote

/**
 * Multi-purpose callback whose behaviour is selected by [kind]; [target] is the object it delegates to.
 */
class CallbackAdapter : ValueConsumer,
    DailyRewardRepository,
    PushTokenRepository,
    M6.h_2,
    TermsRepository,
    AdLoadListener,
    N_2,
    OnCompleteListener<Any>,
    Continuation<Any, Any>,
    a_2,
    p_2 {

    /**
     * Fixed at construction and read by onAdLoaded, then and toString; the dedicated constructors
     * set it to 0, 6, 12, 17 or 26.
     */
    @JvmField
    val kind: Int

    /**
     * Left null by the (kind, Boolean) constructor; g and o treat a null target as nothing to do.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only kind, ignores the Boolean and leaves target null.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(api: EnumsApi) {
        kind = 12
        target = api
    }

    constructor(meApi: MeApi) {
        kind = 6
        target = meApi
    }

    /**
     * The entries are copied into a fresh EnumMap, so later setSource or setFromCode calls change
     * the copy, not the caller's map.
     */
    constructor(map: EnumMap<r0_2, g_2>) {
        kind = 17
        val copy = EnumMap<r0_2, g_2>(r0_2::class.java)
        target = copy
        copy.putAll(map)
    }

    /**
     * loadFromStream later casts target back to c_2.
     */
    constructor(cache: c_2, fetcher: p6.e_2) {
        kind = 0
        target = cache
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 26
        target = workDatabase
    }

    /**
     * Builds a default target: a com.google.gson.j for kind 2, an empty EnumMap for kind 17 (the
     * same result parse gives for unreadable input), and m_2(10) for any other kind.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            2 -> com.google.gson.j()
            17 -> EnumMap<r0_2, g_2>(r0_2::class.java)
            else -> m_2(10)
        }
    }

    @Throws(IOException::class)
    fun loadFromStream(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): l_2 {
        // A missing content type is treated as JSON. The ZIP route is taken when the type mentions
        // any of the three zip types, or when the URL's part before the first '?' ends in .lottie.
        // For example, "a/b.lottie?v=2" takes the ZIP route even with a JSON type.
        var type = contentType
        if (type == null) {
            type = "application/json"
        }
        val isZip = type.contains("application/zip")
        val cache = target as c_2
        val extension: b_2
        val result: l_2
        if (!isZip && !type.contains("application/x-zip") && !type.contains("application/x-zip-compressed")
            && !url.split(Regex("\\?"))[0].endsWith(".lottie")
        ) {
            G4.b_2.a()
            extension = b_2.JSON
            // With a cache key, the stream is handed to cache.p and the returned file is parsed
            // with the URL. Without a key, the stream is parsed directly and no URL is passed.
            // Only the key's nullness matters here.
            if (cacheKey != null) {
                val file = cache.p(url, stream, extension)
                result = t4.d_2.b(FileInputStream(file.absolutePath), url)
            } else {
                result = t4.d_2.b(stream, null)
            }
        } else {
            G4.b_2.a()
            extension = b_2.ZIP
            if (cacheKey != null) {
                val file = cache.p(url, stream, extension)
                result = t4.d_2.d(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = t4.d_2.d(context, ZipInputStream(stream), null)
            }
        }
        // The rename runs only when a key was given and the parse produced a non-null a. The path
        // built by c_2.e with the true flag has ".temp" removed, so a file named "name.temp"
        // becomes "name". A failed rename is only logged, and the parsed result is still returned.
        if (cacheKey != null && result.a != null) {
            val fileName = c_2.e(url, extension, true)
            val file = File(cache.m(), fileName)
            val finalPath = file.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = file.renameTo(finalFile)
            finalFile.toString()
            G4.b_2.a()
            if (!renamed) {
                G4.b_2.b("Unable to rename cache file " + file.absolutePath + " to " + finalFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Records the chosen option as the screen state's selection; anything that is not an Option
     * fails the cast.
     */
    override fun accept(o: Any?) {
        val option = o as Option
        val state = target as ScreenState
        state.selected = option
    }

    /**
     * Sends the billing response code and the result data's extras to the activity's receiver, if
     * one is set. A result code other than -1 (Activity.RESULT_OK) or a non-zero billing code is
     * also logged. The activity is finished in every case.
     */
    override fun b(o: Any?) {
        val result = o as ActivityResult
        val activity = target as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zzc.zzh(data, "ProxyBillingActivityV2").a
        val receiver: ResultReceiver? = activity.f
        receiver?.send(responseCode, data?.extras)
        if (result.resultCode != -1 || responseCode != 0) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + result.resultCode +
                    " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    /**
     * Passes all five arguments unchanged to s1_2.s.
     */
    override fun c(key: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (target as s1_2).s(key, status, error, body, headers)
    }

    override suspend fun getDailyReward() =
        ResponseBodies.requireBody((target as DailyRewardRemote).api.getDailyReward()).toDomain()

    /**
     * Returns defaultValue when the key is absent from the SharedPreferences held in target.
     */
    fun getLong(key: String, defaultValue: Long): Long {
        return (target as SharedPreferences).getLong(key, defaultValue)
    }

    override suspend fun getTerms() =
        ResponseBodies.requireBody((target as TermsRemote).api.getTerms()).toDomain()

    /**
     * Hides the soft keyboard for the view's window; a null target does nothing.
     */
    override fun g() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * A null result throws here, before V is reached.
     */
    fun onResult(result: LoadResult?) {
        (target as ff.r_2).V(result!!)
    }

    /**
     * Only response code 0 launches onConnected in the handler's scope; any other code returns
     * without doing anything.
     */
    fun onSetupFinished(responseCode: Int) {
        if (responseCode != 0) {
            return
        }
        try {
            val handler = target as SetupHandler
            (handler.scope as CoroutineScope).launch {
                handler.onConnected()
            }
        } catch (e: DeadObjectException) {
            e.printStackTrace()
        }
    }

    /** Tries the preferred security providers in order before falling back to the default one. */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun j(algorithm: String?): Any? {
        val providers = Arrays.asList(
            Security.getProvider("GmsCore_OpenSSL"),
            Security.getProvider("AndroidOpenSSL")
        )
        var firstError: Exception? = null
        // Security.getProvider returns null for providers that are not installed, and those are
        // skipped. The first provider for which a succeeds returns its value, and an exception
        // moves on to the next provider.
        for (provider in providers) {
            if (provider != null) {
                try {
                    return (target as M6.j).a(algorithm, provider)
                } catch (e: Exception) {
                    if (firstError == null) {
                        firstError = e
                    }
                }
            }
        }
        // When no preferred provider is present or all of them fail, a is called with a null
        // provider, and its exceptions reach the caller.
        return (target as M6.j).a(algorithm, null)
    }

    /**
     * Loops over tags at the front of input. It stops at end of stream, or at the first 10 bytes
     * whose scratch.w() value differs from the tag constant. Only the first tag is copied in full
     * and decoded into Metadata; later tags are passed over with input.l. The method returns null
     * when not even the first header matches.
     */
    fun readId3Metadata(input: A2.l_2, predicate: O2.a_2?): Metadata? {
        val scratch = target as m_2
        var metadata: Metadata? = null
        var peekedBytes = 0
        while (true) {
            try {
                input.d(scratch.a, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.F(0)
            // 4801587 is the "ID3" tag header
            if (scratch.w() != 4801587) {
                break
            }
            scratch.G(3)
            val size = scratch.s()
            // The 10 header bytes are added to the body size s() reports, so a body of 1000 gives
            // a tagLength of 1010.
            val tagLength = size + 10
            if (metadata == null) {
                // The buffer repeats the 10 header bytes already read and then takes the body at
                // offset 10, so the decoder receives the whole tag.
                val bytes = ByteArray(tagLength)
                System.arraycopy(scratch.a, 0, bytes, 0, 10)
                input.d(bytes, 10, size, false)
                metadata = O2.c_2(predicate).c0(tagLength, bytes)
            } else {
                input.l(size, false)
            }
            peekedBytes += tagLength
        }
        // input.f is reset to 0 and input.l is then called with the summed tag lengths. For
        // example, tags of 1010 and 500 bytes give 1520.
        input.f = 0
        input.l(peekedBytes, false)
        return metadata
    }

    /**
     * The argument order is value then key. commit writes synchronously and returns whether the
     * write succeeded.
     */
    fun putLong(value: Long, key: String): Boolean {
        return (target as SharedPreferences).edit().putLong(key, value).commit()
    }

    override suspend fun postDailyReward() =
        ResponseBodies.requireBody((target as DailyRewardRemote).api.postDailyReward()).toDomain()

    /**
     * Target holds a pair: first is the API, and second is used through k and a on a one-entry map
     * keyed "token". The result is cast to o_2 and sent as the request.
     */
    override suspend fun registerPushToken(token: String) =
        ResponseBodies.requireBody(
            ((target as ObjectPair).first as PushTokenApi).registerPushToken(
                ((target as ObjectPair).second as com.google.gson.j).k(mapOf("token" to token)).a() as o_2,
            ),
        ).toDomainResult()

    /**
     * Picks the view to act on. A root that is in edit mode or is a text editor requests focus and
     * is used itself. Otherwise the window's focused view is used, falling back to the content
     * view. Nothing is posted unless the chosen view has window focus.
     */
    override fun o() {
        val root = target as View? ?: return
        var view: View?
        if (!root.isInEditMode && !root.onCheckIsTextEditor()) {
            view = root.rootView.findFocus()
        } else {
            root.requestFocus()
            view = root
        }
        if (view == null) {
            view = root.rootView.findViewById<View>(android.R.id.content)
        }
        if (view != null && view.hasWindowFocus()) {
            view.post(B_2(0, view))
        }
    }

    /**
     * Kind 16 stores the task's ad as a FullscreenAd and every other kind stores it as a NativeAd.
     * Both are keyed by the request's placementId.
     */
    override fun onAdLoaded() {
        when (kind) {
            16 -> {
                val task = target as AdLoadTask
                (task.cache as AdCache).ads.put((task.request as AdRequest).placementId, task.ad as FullscreenAd)
                return
            }
            else -> {
                val task = target as AdLoadTask
                (task.cache as AdCache).ads.put((task.request as AdRequest).placementId, task.ad as NativeAd)
                return
            }
        }
    }

    /**
     * The license screen is built only while the activity is neither destroyed nor finishing.
     * Layout and view ids are looked up by name in the resources from E0_2.x. That call receives
     * n's result string when n succeeded, and the activity's package name otherwise.
     */
    override fun onComplete(task: Task<Any>) {
        val activity = target as OssLicensesActivity
        if (!activity.isDestroyed) {
            if (activity.isFinishing) {
                return
            }
            val packageName = activity.packageName
            activity.p = E0_2.x(activity, if (activity.n.isSuccessful) activity.n.result as String else packageName)
            val layoutInflater = activity.layoutInflater
            val resourceContext = activity.p
            val resources = resourceContext.b as Resources
            activity.setContentView(
                layoutInflater.inflate(
                    resources.getXml(
                        resources.getIdentifier(
                            "libraries_social_licenses_license_activity",
                            "layout",
                            resourceContext.c as String
                        )
                    ),
                    null,
                    false
                )
            )
            val scrollContext = activity.p
            activity.j = activity.findViewById<View>(
                (scrollContext.b as Resources)
                    .getIdentifier("license_activity_scrollview", "id", scrollContext.c as String)
            ) as ScrollView
            val textContext = activity.p
            activity.k = activity.findViewById<View>(
                (textContext.b as Resources)
                    .getIdentifier("license_activity_textview", "id", textContext.c as String)
            ) as TextView
            // The license text is taken from m when m succeeded. When that is null or empty,
            // zzf.zza is tried, and when that gives null, a string resource is used. The text view
            // shows the first of these that is usable.
            if (activity.m.isSuccessful) {
                activity.i = activity.m.result as String
            }
            val licenseText = activity.i
            if (licenseText == null || licenseText.isEmpty()) {
                activity.i = zzf.zza(activity, activity.h, 2131886224)
            }
            if (activity.i == null) {
                activity.i = activity.getString(2131951787)
            }
            activity.k.setText(activity.i)
            // When l is 0, nothing is posted to the scroll view.
            if (activity.l == 0) {
                return
            }
            activity.j.post(Bf.d_2(this, 11))
        }
    }

    /**
     * Any exception from d is swallowed, so callers get null for malformed input and for any other
     * failure inside d.
     */
    fun parseMediaPost(string: String): MediaPost? {
        var post: MediaPost? = null
        try {
            post = (target as com.google.gson.j).d(string, MediaPost::class.java)
        } catch (e: Exception) {
            // malformed JSON yields null
        }
        return post
    }

    /**
     * Codes -30, -20, -10, 0 and 30 map to fixed sources, with -20 and 0 both giving API. Every
     * other code records UNSET; for example, code 5 stores UNSET for type.
     */
    fun setFromCode(type: r0_2, code: Int) {
        val source = when (code) {
            -30 -> g_2.TCF
            -20 -> g_2.API
            -10 -> g_2.MANIFEST
            0 -> g_2.API
            30 -> g_2.INITIALIZATION
            else -> g_2.UNSET
        }
        (target as EnumMap<r0_2, g_2>).put(type, source)
    }

    /**
     * Replaces any source stored earlier for type.
     */
    fun setSource(type: r0_2, source: g_2) {
        (target as EnumMap<r0_2, g_2>).put(type, source)
    }

    /**
     * Kind 23 takes token a from the task result and passes it to A_2.i and A_2.e. It then returns
     * the call made on the FirebaseAuth instance for the user's zza(), with no ActionCodeSettings.
     */
    override fun then(task: Task<Any>): Any {
        when (kind) {
            23 -> {
                val result = task.result as W6.f_2
                val instance = FirebaseAuth.getInstance((target as FirebaseUser).zza())
                val token = result.a
                A_2.i(token)
                A_2.e(token)
                return instance.e.zza(instance.a, null as ActionCodeSettings?, token)
            }
            else -> {
                val next: Task<*>
                // For other kinds, a successful client task chains the execution of the stored
                // RecaptchaAction. A zzbr failure is logged at INFO when loggable and replaced by
                // an empty-string result, so the chain carries on. Any other failure is passed on
                // as a failed task.
                if (task.isSuccessful) {
                    next = (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
                } else {
                    val exception = task.exception
                    A_2.i(exception)
                    if (exception is zzbr) {
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            Log.i(
                                "RecaptchaHandler",
                                "Ignoring error related to fetching recaptcha config - " + exception.message
                            )
                        }
                        next = Tasks.forResult("")
                    } else {
                        next = Tasks.forException<Any>(exception)
                    }
                }
                return next
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            17 -> {
                // "1" followed by one source code per consent type
                val builder = StringBuilder("1")
                // Types are visited in declaration order, and a missing entry writes UNSET's
                // character. An empty map therefore gives "1" followed by one UNSET character per
                // type.
                for (type in r0_2.values()) {
                    var source = (target as EnumMap<r0_2, g_2>)[type]
                    if (source == null) {
                        source = g_2.UNSET
                    }
                    builder.append(source.a)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        /** Parses the form written by [toString]; anything else gives an empty map. */
        @JvmStatic
        fun parse(s: String): CallbackAdapter {
            val map = EnumMap<r0_2, g_2>(r0_2::class.java)
            // The leading '1' tags the format; a string that lacks it, or has fewer than one
            // code per consent type after it, yields an empty map.
            if (s.length > r0_2.values().size && s[0] == '1') {
                var index = 1
                for (type in r0_2.values()) {
                    // Each character is compared with every source's a. An unknown character
                    // becomes UNSET rather than failing, and characters beyond the last type are
                    // ignored.
                    val code = s[index]
                    var source = g_2.UNSET
                    for (candidate in g_2.values()) {
                        if (candidate.a == code) {
                            source = candidate
                            break
                        }
                    }
                    map[type] = source
                    index++
                }
                // Goes through the EnumMap constructor, which copies map into the new instance.
                return CallbackAdapter(map)
            }
            return CallbackAdapter(17)
        }
    }
}
