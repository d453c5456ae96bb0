/*
 * Lets one object serve as many unrelated callbacks: the Int kind records which role an instance
 * plays, and target holds the object that role works on. Each constructor picks a kind and stores
 * or builds the target. Every interface method casts target to the type its role expects, so
 * calling a method that does not match the stored target fails with ClassCastException. The
 * Bundle-backed helpers all read through getParamString, which falls back from a "gcm.n." key to
 * its "gcm.notification." form; the typed readers layer parsing and logging on top and return null
 * rather than throw on bad values.
 */
package app.notification2

import B1.ScaffoldState
import T5.LoggingHost
import T5.NetworkResponseCallback
import T5.ResourceLoader
import T5.StatusValue
import T5.StatusValues
import T5.UploadController
import android.app.Application
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.firebase_auth_api.zzg
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzie
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.prinovio.loki.data.core.dtos.ChargedElectricDto
import com.prinovio.loki.data.core.dtos.ElectricDto
import com.prinovio.loki.data.core.dtos.ElectricHistoryPagingDto
import com.prinovio.loki.data.core.network.ElectricsApi
import com.prinovio.loki.domain.monetize.model.Electric
import com.prinovio.loki.domain.monetize.repository.ElectricsRepository
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import javax.crypto.NoSuchPaddingException
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONArray
import org.json.JSONException

// Shared callback holder: kind selects the role, target holds the object that role works on.
class DispatchHolder(
    var target: Any?,
    val kind: Int,
) :
    WebMessageListenerBoundaryInterface, D.ScrollScope,
    com.google.android.gms.common.api.internal.t_2<Any?, Any?>, se.ValueCallback<Any?>, ElectricsRepository,
    M6.EnginePolicy<Any?>, SignUpViewModel, Pd.AdLoadCallback, NetworkResponseCallback, OnSuccessListener<Any?>,
    OnFailureListener, OnCanceledListener, OnCompleteListener<Any?>, OnUserEarnedRewardListener,
    f.ResultCallback<Any?>, m.MenuCallback, app.dispatch2.EventReceiver, com.google.android.gms.common.internal.b_2,
    Continuation<Any?, Any?> {

    /**
     * Kind 3: from API 30 up the view is wrapped in a ScaffoldState whose view field is also set;
     * older releases get the D4.ViewCompatHelper wrapper instead.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30)
            ScaffoldState(view, 3).apply { this.view = view }
        else
            D4.ViewCompatHelper(view, 3),
        3,
    )

    /**
     * Kind 16; the UploadController stored here is the object onResponse reports to.
     */
    constructor(render: UploadController, s: String) : this(render as Any, 16)

    /**
     * Kind 28: Bundle's copy constructor gives this holder its own mapping set, so later changes
     * to the caller's bundle do not reach getParamString. A null argument throws
     * NullPointerException with message "data".
     */
    constructor(bundle: Bundle?) : this(Bundle(bundle ?: throw NullPointerException("data")) as Any, 28)

    /**
     * Kind 21 starts with a null target, which is replaced by the refresher before the listener
     * holding this instance is registered.
     */
    constructor(app: O6.AppInstance) : this(null as Any?, 21) {
        app.ensureActive()
        val refresher = X6.TokenRefresher()
        X6.TokenRefresher.logger.log("Initializing TokenRefresher", arrayOfNulls<Any>(0))
        // The thread is started before its looper is read, because a HandlerThread only has a
        // looper once it is running.
        val handlerThread = HandlerThread("TokenRefresher", 10)
        handlerThread.start()
        refresher.handler = zzg(handlerThread.looper)
        app.ensureActive()
        refresher.refreshRunnable = app.ui.gacha.TokenRefreshRunnable(refresher, app.name)
        this.target = refresher
        val application = app.context.applicationContext as Application
        // The application is passed in first, and only then is a BackgroundStateListener for this
        // holder added to the shared instance e.
        com.google.android.gms.common.api.internal.c_2.b(application)
        val detector = com.google.android.gms.common.api.internal.c_2.e
        detector.a(X6.BackgroundStateListener(this, 0))
    }

    /**
     * Kind 11, whose target is a buffer sized by capacity.
     */
    constructor(capacity: Int) : this(Ff.SizedBuffer(capacity) as Any, 11)

    constructor(uuid: UUID, version: Int, data: ByteArray?) : this(uuid as Any, 18)

    /**
     * The Byte is not read; it only gives this constructor a signature apart from the single-Int
     * one. Kinds 4, 10 and 17 build their own target, and any other kind leaves it null. Kind 17's
     * latch starts at 1 and is released by the task listeners; kind 10's lazy is read by
     * getSettings.
     */
    constructor(kind: Int, marker: Byte) : this(null as Any?, kind) {
        this.target = when (kind) {
            4 -> C1.NodeProvider(this)
            10 -> lazy(N4.SettingsInitializer.INSTANCE)
            17 -> CountDownLatch(1)
            else -> null
        }
    }

    /**
     * Writes the stored TelemetryData into a parcel from the service and sends it with code 1,
     * then completes the source with null. If zad throws RemoteException, setResult is never
     * reached and the source stays incomplete.
     */
    @Throws(RemoteException::class)
    override fun accept(client: Any?, completionSource: Any?) {
        val telemetryClient = client as G5.TelemetryClient
        val source = completionSource as TaskCompletionSource<Any?>
        val service = telemetryClient.service as G5.TelemetryService
        val parcel = service.zaa()
        zac.zac(parcel, this.target as TelemetryData)
        service.zad(1, parcel)
        source.setResult(null)
    }

    /**
     * Single-argument callback; the value is ignored and the stored trigger fires.
     */
    override fun accept(value: Any?) {
        (this.target as Ia.Trigger).fire()
    }

    /**
     * No virtual nodes are exposed: both lookups always return null.
     */
    fun findFocus(focus: Int) = null as C1.NodeInfo?

    fun createNodeInfo(virtualViewId: Int) = null as C1.NodeInfo?

    override fun getSupportedFeatures(): Array<String> {
        // The two feature names this listener reports to the WebView side.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Under this role target must be a WebViewProviderFactoryBoundaryInterface; its statics object
     * is cast to the boundary interface before being returned.
     */
    override fun getStatics(): StaticsBoundaryInterface? {
        return Pf.BoundaryReflection.cast(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics,
        ) as StaticsBoundaryInterface?
    }

    /**
     * Creates the provider from the factory in target, then casts it to
     * WebViewProviderBoundaryInterface.
     */
    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface? {
        val g = (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        return Pf.BoundaryReflection.cast(WebViewProviderBoundaryInterface::class.java, g) as WebViewProviderBoundaryInterface?
    }

    /**
     * Converts a raw WebView message into a P3.WebMessage and passes it to the P3.MessageCallback
     * held in target. The ports are wrapped first because both payload forms carry them.
     */
    @Throws(JSONException::class)
    override fun onPostMessage(
        webView: WebView?,
        messagePayload: InvocationHandler?,
        sourceOrigin: Uri?,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler?,
    ) {
        val wmbi = Pf.BoundaryReflection.cast(
            WebMessageBoundaryInterface::class.java,
            messagePayload,
        ) as WebMessageBoundaryInterface

        val rawPorts = wmbi.ports
        // The holder array is as long as the raw port array, so index i wraps port i.
        val webMessagePorts: Array<Z3.ObjectHolder?> = arrayOfNulls(rawPorts.size)

        for (i in rawPorts.indices) {
            val stream = rawPorts[i]
            val portHolder = Z3.ObjectHolder()
            portHolder.port = Pf.BoundaryReflection.cast(
                WebMessagePortBoundaryInterface::class.java,
                stream,
            ) as WebMessagePortBoundaryInterface
            webMessagePorts[i] = portHolder
        }

        // With array-buffer support, the typed payload decides the form: type 0 gives a string
        // message and type 1 an array-buffer message. Any other type yields null. Without that
        // support, the legacy data string is used.
        val payload: P3.WebMessage? = if (WebViewFeatureSupport.messageArrayBuffer.isSupportedByWebView()) {
            val wmpbi = Pf.BoundaryReflection.cast(
                WebMessagePayloadBoundaryInterface::class.java,
                wmbi.messagePayload,
            ) as WebMessagePayloadBoundaryInterface
            when (wmpbi.type) {
                0 -> P3.WebMessage(wmpbi.asString, webMessagePorts)
                1 -> P3.WebMessage(wmpbi.asArrayBuffer, webMessagePorts)
                else -> null
            }
        } else {
            P3.WebMessage(wmbi.data, webMessagePorts)
        }

        // A null payload, meaning an unknown type, skips the callback entirely, so the listener
        // never sees it.
        if (payload != null) {
            val jsReplyProxy: IsomorphicObjectBoundaryInterface = Pf.BoundaryReflection.cast(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy,
            ) as JsReplyProxyBoundaryInterface
            // The reply proxy is asked for its peer, with a PeerFactory supplied to build one, and
            // the peer is handed to the callback as its ReplyProxy.
            val reply = jsReplyProxy.getOrCreatePeer(PeerFactory(jsReplyProxy, 0)) as ReplyProxy
            (target as P3.MessageCallback).onPostMessage(webView, payload, sourceOrigin, isMainFrame, reply)
        }
    }

    /**
     * Returns the factory's own feature list unchanged, unlike getSupportedFeatures, which returns
     * fixed names.
     */
    override fun getWebViewFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Same cast pattern as getStatics, applied to the compat converter.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        val g = (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        return Pf.BoundaryReflection.cast(
            WebkitToCompatConverterBoundaryInterface::class.java,
            g,
        ) as WebkitToCompatConverterBoundaryInterface?
    }

    /**
     * Success, failure and cancel each count the kind-17 latch down once. With a count of 1,
     * whichever fires first releases any waiter; later calls leave a latch already at zero
     * unchanged.
     */
    override fun onSuccess(result: Any?) {
        (this.target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (this.target as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (this.target as CountDownLatch).countDown()
    }

    /**
     * Finishes the billing proxy activity after forwarding the result. Any resultCode other than
     * -1 (RESULT_OK) is treated as an error: a Bundle is created if the intent had no extras, and
     * the error reason and details are added to it. For example, resultCode 0 with no intent sends
     * a new bundle holding both error keys.
     */
    override fun onActivityResult(it: Any?) {
        val activityResult = it as ActivityResult
        val proxyBillingActivityV2 = this.target as ProxyBillingActivityV2
        val intent = activityResult.data
        var bundleExtra = if (intent == null) null else intent.extras
        if (activityResult.resultCode != -1) {
            if (bundleExtra == null) {
                bundleExtra = Bundle()
            }
            zzc.zzn(
                "ProxyBillingActivityV2",
                "External offer flow finished with resultCode: " + activityResult.resultCode,
            )
            bundleExtra.putInt(
                "INTERNAL_LOG_ERROR_REASON",
                zzie.ERROR_IN_ACTIVITY_RESULT.zza(),
            )
            bundleExtra.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: " + activityResult.resultCode,
            )
        }
        // The response code comes from the intent, not from resultCode, so a successful activity
        // result can still carry a non-zero billing code.
        val zzh = zzc.zzh(
            intent,
            "ProxyBillingActivityV2",
        )
        val i = zzh.a
        val resultReceiver = proxyBillingActivityV2.g
        // When the receiver is null nothing is sent, but the activity still finishes below.
        if (resultReceiver != null) {
            resultReceiver.send(i, bundleExtra)
        } else {
            zzc.zzn("ProxyBillingActivityV2", "External offer flow result receiver is null")
        }
        if (i != 0) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "External offer flow finished with billing responseCode: $i",
            )
        }
        proxyBillingActivityV2.finish()
    }

    /**
     * Reports to the stored controller that the upload finished, passing the status code, error
     * and body; the first argument is always true.
     */
    override fun onResponse(
        url: String?,
        statusCode: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<*, *>?,
    ) {
        (this.target as UploadController).onUploadFinished(true, statusCode, error, body)
    }

    /**
     * Stores the loaded ad in the loader's map under the placement key. Kind 13 expects the ad to
     * be an Sd.LoadedAd and every other kind expects an ae.CachedAd, so a mismatched ad type
     * throws ClassCastException.
     */
    override fun onAdLoaded() {
        val t = kind
        val target = this.target
        when (t) {
            13 -> {
                (target as Rd.AdLoadRequest).run {
                    (loader as Rd.AdLoader).loadedAds.put((placement as Pd.AdPlacement).key, ad as Sd.LoadedAd)
                }
            }
            else -> {
                (target as Rd.AdLoadRequest).run {
                    (loader as Rd.AdLoader).loadedAds.put((placement as Pd.AdPlacement).key, ad as ae.CachedAd)
                }
            }
        }
    }

    override fun onMenuModeChange(menu: m.MenuBuilder) {
        val toolbar = this.target as Toolbar
        val navigationMenuPresenter = toolbar.a.t
        // Unless the presenter exists and its k() check returns true, each entry of the toolbar's
        // provider list is called. The CopyOnWriteArrayList is iterated over a snapshot, so
        // entries added during the loop are skipped.
        if (navigationMenuPresenter == null || !navigationMenuPresenter.k()) {
            for (provider in toolbar.G.b as CopyOnWriteArrayList<*>) {
                (provider as androidx.fragment.app.E_2).a.s()
            }
        }
    }

    /**
     * Builds the licenses screen once the package-name task ends. A destroyed or finishing
     * activity is left alone.
     */
    override fun onComplete(task: Task<Any?>) {
        val activity = this.target as OssLicensesMenuActivity
        val packageName = activity.packageName
        if (!activity.isDestroyed) {
            if (activity.isFinishing) {
                return
            }
            // A failed task falls back to the activity's own package name. The loaded holder pairs
            // Resources (first) with a package name (second), and both the layout and the list id
            // are looked up by name in that package.
            activity.k = ResourceLoader.load(activity, if (task.isSuccessful) task.result as String else packageName)
            val layoutInflater = activity.layoutInflater
            val holder = activity.k
            val resources = holder.first as Resources
            activity.setContentView(
                layoutInflater.inflate(
                    resources.getXml(
                        resources.getIdentifier(
                            "libraries_social_licenses_license_menu_activity",
                            "layout",
                            holder.second as String,
                        ),
                    ),
                    null,
                    false,
                ),
            )
            val holder2 = activity.k
            activity.h = activity.findViewById<ListView>(
                (holder2.first as Resources).getIdentifier("license_list", "id", holder2.second as String),
            )
            val adapter = V5.LicenseAdapter(activity, activity)
            activity.i = adapter
            activity.h.adapter = adapter
            // Adapter and click listener are attached only after the list view is found. The
            // listener receives this holder.
            activity.h.onItemClickListener = V5.LicenseClickListener(this, 0)
        }
    }

    /**
     * The RewardItem is not read; the session's listener is simply notified.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (this.target as Wd.RewardedAdSession).rewardListener.onUserEarnedReward()
    }

    /**
     * These scroll methods delegate to the B.ListState held in target.
     */
    override fun snapToItem(index: Int, scrollOffset: Int) {
        (this.target as B.ListState).snapToItem(index, scrollOffset)
    }

    override fun firstVisibleItemScrollOffset(): Int {
        return (this.target as B.ListState).firstVisibleItemScrollOffset()
    }

    override fun firstVisibleItemIndex(): Int {
        return (this.target as B.ListState).firstVisibleItemIndex()
    }

    /**
     * Returns the index of the last visible item, or 0 when none is visible, so an empty viewport
     * reads the same as index 0.
     */
    override fun lastVisibleItemIndex(): Int {
        val visibleItems = (this.target as B.ListState).layoutInfo().visibleItemsInfo
        val lastItem = (visibleItems as List<*>).lastOrNull() as B.ListItemInfo?
        return if (lastItem == null) 0 else lastItem.index
    }

    override fun itemCount(): Int {
        return (this.target as B.ListState).layoutInfo().totalItemsCount
    }

    /**
     * Returns the item's offset if it is visible. Otherwise it estimates the distance from the
     * average visible size plus spacing, and an empty viewport gives 0.
     */
    override fun calculateDistanceTo(targetIndex: Int): Float {
        val state = this.target as B.ListState
        val layoutInfo = state.layoutInfo()
        val visibleItems = layoutInfo.visibleItemsInfo as List<*>
        if (visibleItems.isEmpty()) {
            return 0f
        }
        var found: Any? = null
        for (i in 0 until visibleItems.size) {
            val next = visibleItems[i]
            if ((next as B.ListItemInfo).index == targetIndex) {
                found = next
                break
            }
        }
        val item = found as B.ListItemInfo?
        if (item == null) {
            var sizeSum = 0
            for (i in 0 until visibleItems.size) {
                sizeSum += (visibleItems[i] as B.ListItemInfo).size
            }
            // Integer division truncates. Sizes 100, 100, 100 with spacing 10 give 110; with the
            // first index at 5, offset 30 and a target of 10, the result is (10 - 5) * 110 - 30 =
            // 520. A target above the first index gives a negative distance.
            val averageSize = sizeSum / visibleItems.size + layoutInfo.mainAxisItemSpacing
            return ((targetIndex - state.firstVisibleItemIndex()) * averageSize).toFloat() -
                state.firstVisibleItemScrollOffset()
        }
        return item.offset.toFloat()
    }

    /**
     * Never claims a menu item; returning false leaves handling to others.
     */
    override fun onMenuItemSelected(menu: m.MenuBuilder, item: MenuItem): Boolean = false

    /**
     * Logs the bundle as event "_ae" under origin "clx".
     */
    override fun onEvent(bundle: Bundle) {
        (this.target as S6.EventLogger).logEvent("clx", "_ae", bundle)
    }

    /**
     * Passes the name to the stored factory with null as its second argument; the factory's
     * checked exceptions propagate.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(name: String): Any? {
        val factory = this.target as M6.CryptoEngineFactory
        return factory.getInstance(name, null)
    }

    /**
     * No extra node data is added and no action is handled, consistent with the null node lookups
     * above.
     */
    fun addExtraDataToNodeInfo(virtualViewId: Int, info: C1.NodeInfo?, extraDataKey: String?, arguments: Bundle?) {
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?) = false

    /**
     * Connection callbacks are forwarded unchanged to the stored g_2 object.
     */
    override fun onConnected(it: Bundle?) {
        (this.target as com.google.android.gms.common.api.internal.g_2).onConnected()
    }

    override fun onConnectionSuspended(i2: Int) {
        (this.target as com.google.android.gms.common.api.internal.g_2).onConnectionSuspended(i2)
    }

    /**
     * The body is built from a one-entry map, character_id to the id. The holder's second element
     * converts it to a JSON tree, and the API in the first element sends it. The response is
     * unwrapped and mapped to the domain model.
     */
    override suspend fun chargeElectrics(electricId: String, characterId: String): Any? {
        val mapOf = mapOf(Pair("character_id", characterId))
        val holder = this.target as K.ValueHolder
        val gson = holder.second
        val jsonTree = (gson as com.google.gson.j).k(mapOf as Map<*, *>)
        val body = jsonTree.a()
        val api = holder.first
        return (
            C9.ResponseHandler.unwrap(
                (api as ElectricsApi).chargeElectrics(electricId, body),
            ) as ChargedElectricDto
            ).toDomain()
    }

    /**
     * Paging arguments pass through unchanged; a null prevUrl or limit is forwarded as null.
     */
    override suspend fun getElectricHistory(characterId: String, prevUrl: String?, limit: String?): Any? {
        return (
            C9.ResponseHandler.unwrap(
                ((this.target as K.ValueHolder).first as ElectricsApi)
                    .getElectricHistory(characterId, prevUrl, limit),
            ) as ElectricHistoryPagingDto
            ).toDomainPage()
    }

    /**
     * The list is pre-sized to the collection's size, or to 10 when the result is not a
     * Collection, and each DTO is mapped in order.
     */
    override suspend fun getElectrics(): Serializable {
        val iterable = C9.ResponseHandler.unwrap(
            ((this.target as K.ValueHolder).first as ElectricsApi).getElectrics(),
        ) as Iterable<*>
        val dtos = iterable as Iterable<ElectricDto>
        val arrayList = ArrayList<Electric>(if (dtos is Collection<*>) dtos.size else 10)
        val iterator = dtos.iterator()
        while (iterator.hasNext()) {
            arrayList.add(iterator.next().toDomain() as Electric)
        }
        return arrayList
    }

    /**
     * Runs two migrations in sequence, the main storage first and then the identify-intercept
     * storage. Each target Storage shares the context, instance name, settings and holder but
     * takes its source's storage key, so the two stay separate.
     */
    suspend fun migrateStorage() {
        val client = this.target as J4.AnalyticsClient
        val storage = client.storage()
        val config = client.config
        val settings = client.settings
        val destination = N4.Storage(config.context, config.instanceName, settings, storage.storageKey, client.holder)
        A1.StorageMigration(destination, storage, settings).execute()
        val interceptStorage = client.identifyInterceptStorage
        val interceptDestination = N4.Storage(
            config.context,
            config.instanceName,
            settings,
            interceptStorage.storageKey,
            client.holder,
        )
        A1.StorageMigration(interceptDestination, interceptStorage, settings).execute()
    }

    /**
     * The task argument is not inspected; the stored Callable runs, and any exception it throws
     * propagates.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? = (this.target as Callable<*>).call()

    companion object {
        @JvmStatic fun ofCode(ofCode: String?): DispatchHolder {
            // Only a one-character code is looked up: "G" calls fromCode('G'). Null, empty or
            // longer strings all give UNINITIALIZED, and the holder has kind 14.
            val status: StatusValue =
                if (!TextUtils.isEmpty(ofCode) && ofCode!!.length <= 1) StatusValues.fromCode(ofCode[0]) else StatusValue.UNINITIALIZED
            return DispatchHolder(status, 14)
        }

        @JvmStatic fun isNotification(bundle: Bundle): Boolean {
            // True when either the short "gcm.n.e" key or its "gcm.notification.e" form holds
            // exactly "1"; "true" does not count.
            val canBeParsed = ("1" == bundle.getString("gcm.n.e")) ||
                ("1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))
            return canBeParsed
        }

        @JvmStatic fun stripNotificationPrefix(key: String): String {
            // "gcm.n.title" becomes "title". Other keys, including "gcm.notification.title", come
            // back unchanged; this only shortens key names in log messages.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }
    }

    /**
     * Null when the key is absent, empty, or not a valid long; "abc" is logged and then yields
     * null.
     */
    fun getEventTime(): Long? {
        val str: String = getParamString("gcm.n.event_time") ?: return null
        if (TextUtils.isEmpty(str)) {
            return null
        }
        try {
            return str.toLong()
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + str + ") into a long",
            )
            return null
        }
    }

    /**
     * Kind 10: the first read runs the initializer, and later reads return the cached Settings.
     * The client argument is not read.
     */
    fun getSettings(client: J4.AnalyticsClient): O4.Settings {
        return (target as Lazy<*>).value as O4.Settings
    }

    fun getBoolean(key: String): Boolean {
        val value = getParamString(key)
        // "1", or "true" in any letter case, gives true. A missing key passes null to
        // parseBoolean, which gives false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Same pattern as getEventTime: absent or empty gives null, and a non-numeric value is logged
     * and gives null.
     */
    fun getInteger(key: String): Int? {
        var num: Int?
        val paramString: String = getParamString(key) ?: return null
        if (!TextUtils.isEmpty(paramString)) {
            try {
                num = paramString.toInt()
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + paramString + ") into an int",
                )
                num = null
            }
            return num
        }
        return null
    }

    /**
     * Needs exactly three entries: a color string, then two ints. ["#FF0000", 100, 200] gives the
     * parsed color, 100 and 200. parseColor throws IllegalArgumentException on an unknown color,
     * which the second handler turns into null. optInt gives 0 for a non-numeric entry.
     */
    fun getLightSettings(): IntArray? {
        val array: JSONArray = getJsonArray("gcm.n.light_settings") ?: return null
        val iArr = IntArray(3)
        try {
            if (array.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            } else {
                iArr[0] = Color.parseColor(array.optString(0))
                if (iArr[0] == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                } else {
                    iArr[1] = array.optInt(1)
                    iArr[2] = array.optInt(2)
                    return iArr
                }
            }
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: $array. Skipping setting LightSettings")
            return null
        } catch (e2: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: $array. " + e2.message + ". Skipping setting LightSettings",
            )
            return null
        }
    }

    fun getVibratePattern(): LongArray? {
        val array: JSONArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
        try {
            // Fewer than two timings is rejected. [0, 200, 100] becomes a three-element LongArray,
            // and non-numeric entries read as 0 through optLong.
            if (array.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = array.length()
            val jArr = LongArray(length)
            for (i in 0 until length) {
                jArr[i] = array.optLong(i)
            }
            return jArr
        } catch (e: JSONException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $array. Skipping setting vibrateTimings.")
            return null
        } catch (e2: NumberFormatException) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: $array. Skipping setting vibrateTimings.")
            return null
        }
    }

    /**
     * True only when the host's appId is empty and its logger is loggable at level 3. The logger
     * is checked for initialization first.
     */
    fun shouldLog(): Boolean {
        val host = this.target as LoggingHost
        if (TextUtils.isEmpty(host.appId)) {
            val logger = host.logger
            LoggingHost.checkInitialized(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    /**
     * Reads "<s>_loc_args" and turns each element into a string with optString, so numbers become
     * their text. Null when the array is missing or malformed.
     */
    fun getLocArgs(s: String): Array<out Any?>? {
        val jsonArray = getJsonArray("${s}_loc_args") ?: return null
        val length = jsonArray.length()
        val strArr = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            strArr[i] = jsonArray.optString(i)
        }
        return strArr
    }

    /**
     * Returns a copy keeping only "from" and the keys that begin with "google.c.a.". The loop
     * reads the original's key set while removing from the copy, so the set being iterated never
     * changes.
     */
    fun getEvent(): Bundle {
        val bundle = target as Bundle
        val bundle2 = Bundle(bundle as Bundle)
        for (str in bundle.keySet()) {
            if (!str!!.startsWith("google.c.a.") && str != "from") {
                bundle2.remove(str as String)
            }
        }
        return bundle2
    }

    fun getLocKey(s: String): String? {
        return getParamString("${s}_loc_key")
    }

    /**
     * Null for a missing, empty or malformed value; only the malformed case is logged.
     */
    fun getJsonArray(s: String): JSONArray? {
        var jSONArray: JSONArray?
        val paramString: String = getParamString(s) ?: return null
        if (TextUtils.isEmpty(paramString)) {
            return null
        }
        try {
            jSONArray = JSONArray(paramString)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key " + stripNotificationPrefix(s) + ": " + paramString + ", falling back to default",
            )
            return null
        }
        return jSONArray
    }

    /**
     * Resolution order: a literal value under str2 wins; otherwise "<str2>_loc_key" names a string
     * resource in package str. For example, "gcm.n.title" with no literal but
     * "gcm.n.title_loc_key" = "greeting" looks up "greeting". With args ["5"] that resource is
     * formatted with "5". A missing resource or a missing format argument gives null.
     */
    fun getLocalizedString(resources: Resources, str: String, str2: String): String? {
        val paramString: String? = getParamString(str2)
        if (!TextUtils.isEmpty(paramString)) {
            return paramString
        }
        val locKey: String? = getLocKey(str2)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val identifier = resources.getIdentifier(locKey, "string", str)
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                stripNotificationPrefix("${str2}_loc_key") + " resource not found: " + str2 + " Default value will be used.",
            )
            return null
        }
        // The formatting overload is used only when loc args exist; otherwise the plain string is
        // returned.
        val locArgs = getLocArgs(str2)
        if (locArgs != null) {
            try {
                return resources.getString(identifier, *locArgs)
            } catch (e: MissingFormatArgumentException) {
                val str3 = "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(
                    locArgs,
                ) + " Default value will be used."
                Log.w("NotificationParams", str3, e)
                return null
            }
        }
        return resources.getString(identifier)
    }

    /**
     * The fallback applies only when the exact key is absent and starts with "gcm.n.". With no
     * "gcm.n.body" but a "gcm.notification.body", that value is returned. If neither exists,
     * getString on the original key gives null.
     */
    fun getParamString(key: String): String? {
        val set: Set<String> = (this.target as Bundle).keySet()
        if (!set.contains(key) && key.startsWith("gcm.n.")) {
            val replace = if (!key.startsWith("gcm.n.")) key else key.replace(
                "gcm.n.",
                "gcm.notification.",
            )
            if (set.contains(replace)) {
                return (this.target as Bundle).getString(replace)
            }
        }
        return (this.target as Bundle).getString(key)
    }
}
