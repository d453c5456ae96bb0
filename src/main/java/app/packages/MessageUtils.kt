/*
 * Collects static helpers for several unrelated jobs. The first group reports push-message
 * delivery: logDeliveryMetrics sends a GA event through logToScion when hasAnalyticsFlag passes,
 * and a delivery event through the transport when isBigQueryExportEnabled allows it. Other groups
 * score rectangles for directional focus, move parcelables and query cursors in and out of memory,
 * binary-search sorted paragraph segments and check list indices. The Compose functions all follow
 * one pattern: open a restart group, build a dirty mask from the caller's change mask, either skip
 * or emit nodes and remembered values, then attach a recompose block that replays the call. The
 * only shared mutable state in the companion is the appContext and cachedInstantApp pair, which
 * isInstantApp2 guards with its lock.
 */
package app.packages

import app.profile.ActionHandler
import actions.ContentLambda
import actions.SheetLambda
import analytics.AnalyticsBridge
import analytics.AnalyticsBridgeImpl
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.c0_2
import anim.Borders
import anim.ContentSwitch
import anim.SizeValue
import anim.Visibility
import animation.Fades
import animation.Interactions
import appcore.AppComposables
import appcore.AppInstance
import async.AsyncImages
import back.BackHandlers
import borders.BorderSpec
import buttons.Buttons
import callbacks.TransportCallback
import chips.ChipRecompose
import chips.ImageRecompose
import chips.LabelContent
import chips.NavHostRecompose
import chips.ScoreLambda
import collections.ListIndices
import collections.ListLast
import collections.PainterResources
import com.applovin.impl.I0_2
import com.google.android.gms.common.internal.A_2
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.internal.firebase_auth_api.zzafq
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.messaging.FirebaseMessaging
import com.prinovio.loki.core.graphics.live2d.composable.Live2dLambda
import composables.ComposedLambda
import composables.LambdaFactory
import confirm.ConfirmRecompose
import content.DialogActions
import content.ScoreRecompose
import content.SheetTitle
import contexts.EmptyContext
import coroutines.Blocking
import coroutines.JobHandle
import database.AppDatabase
import density.DensityFactory
import derivations.DerivedValue
import derived.StateLambda
import dialogs.Dialogs
import dialogs.Strings
import dialogstate.DialogShown
import dialogstate.DialogUiState
import effects.Animations
import effects.Effects
import events.EventEncoding
import events.EventPriority
import events.ProductInfo
import events.TransportEvent
import events.TransportSource
import feedback.SheetCallbacks
import fields.FieldDecoration
import fields.FieldDimens
import fields.FieldPalettes
import fields.FieldRecompose
import fields.FieldStyle
import fields.LabelDrawer
import fields.ThemeColors
import flows.CollectBlock
import fonts.AxisFormatter
import fonts.PaintCache
import fonts.VariationSettings
import functions.ContentFactory
import futures.FutureBase
import futures.ListenerNode
import futures.WaiterNode
import gacha.GachaScreenState
import gachaui.DismissLambda
import gachaui.GachaContent
import gachaui.GachaEffect
import gachaui.ResultLambda
import graph.GraphBuilderLambda
import graphics.ColorValue
import graphics.ShadowDefaults
import graphics.ShapeSpec
import graphics.Shapes
import graphics.SolidBrush
import groups.GroupEnds
import handlers.DismissHandler
import helpers.Support
import imaging.RequestBuilder
import input.FieldValue
import input.Transformations
import input.ValueTransformation
import insets.DecorFitsApi30
import installations.InstallationsApi
import installations.InstallationsService
import androidx.compose.foundation.interaction.InteractionSource
import java.util.concurrent.ExecutionException
import kotlin.math.absoluteValue
import kotlin.math.max
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ContentPadding
import layout.LayoutHelpers
import layout.RowPolicies
import lazylist.LazyRecompose
import lazylist.LazyState
import levels.ConfirmContent
import levels.DerivedLambda
import lists.ListBuilders
import locals.ActivityLocal
import material.BarColors
import material.ColorTokens
import material.FieldDefaults
import material.ModalSheets
import material.Palette
import material.SnackbarQueue
import material.Surfaces
import material.TopBars
import measure.ContentScales
import measures.SizeCallback
import modifierlocal.LocalKey
import navicons.BackIcon
import navigation.ImageComposables
import navigation.NavHosts
import navigation.NavigationController
import node.NodeSetters
import notifications.NotificationParams
import palette.AppColors
import recompose.CloseRecompose
import recompose.SheetRecompose
import recompose.SingleRecompose
import recompose.TripleRecompose
import refs.PropertyRef
import reporting.DeliveryEvent
import reporting.DeliveryEventWrapper
import reporting.DeliveryMessageType
import routes.RouteActions
import runtime.ComposerApi
import runtime.ComposerCompanion
import runtime.ComposerCore
import runtime.FloatStateBox
import runtime.IntStateBox
import runtime.LongStateBox
import runtime.ReadableState
import runtime.RuntimeHelpers
import runtime.RuntimeMarker
import runtime.ScopeHolder
import runtime.ValueStateBox
import runtimes.DefaultTransportSource
import scoreeffects.GradeEffect
import scoreeffects.LevelUpEffect
import scoreeffects.ScoreEffect
import scores.Grade
import scores.ScoreState
import shapes.CornerShape
import shapes.CornerShapes
import sheet.DialogContentLambda
import sheet.DismissAction
import sheet.SheetParts
import sheet.SheetSlots
import sheet.TransitionLambda
import sheetlambdas.DismissEffect
import sheetlambdas.SheetBody
import sheetstate.PrimaryMode
import sheetstate.SecondaryMode
import sheetstate.SheetMode
import sheetstate.TtsSheetState
import spacing.SpacerRecompose
import sqldb.SqlDatabase
import sqlite.SqlQuery
import streams.StreamCollector
import streams.StreamSource
import text.KeyboardActs
import text.KeyboardOpts
import text.TextFields
import tokens.BarTokens
import topbar.TopBarRecompose
import transforms.Scales
import transitions.TransitionFactory
import typography.ParagraphEntry
import typography.Ranges
import typography.TextStyleSpec
import ui.Alignments
import ui.EmptyModifier
import ui.Materializer
import ui.UiModifier
import unnamed.AlphaLayer
import voice.VoiceActions
import voiceclicks.VoiceClick

/**
 * Declares seven abstract operations for subclasses to implement; none of the companion helpers
 * below touch an instance. Three of them (canMergeNodes, swapEdges, keysEqual) take a future
 * together with an expected and a replacement value, and report through their Boolean result
 * whether the operation applied.
 */
abstract class MessageUtils {

    abstract fun shouldIntercept(key: LocalKey): Boolean

    abstract fun resolveRequest(key: LocalKey): Any?

    abstract fun onThreadChanged(node: WaiterNode?, thread: Thread?)

    abstract fun onItemMoved(node: WaiterNode?, next: WaiterNode?)

    abstract fun canMergeNodes(future: FutureBase?, expect: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun swapEdges(
        future: FutureBase?,
        expect: WaiterNode?,
        update: WaiterNode?
    ): Boolean

    /**
     * Unlike canMergeNodes and swapEdges, which take typed ListenerNode or WaiterNode pairs,
     * keysEqual takes expect and update as untyped Any?, so a value of any kind can be passed.
     */
    abstract fun keysEqual(future: FutureBase?, expect: Any?, update: Any?): Boolean

    companion object {

        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            // Normalizing to the application context means activities of the same app all map to
            // one cache entry instead of each forcing a query.
            val applicationContext = context.applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = cachedInstantApp
                // The check uses identity (===), not equals, so a distinct context object always
                // forces a fresh query even if it would compare equal.
                if (cached != null && cachedContext === applicationContext) {
                    return cached
                }
            }
            // The cache is cleared before querying. If isInstantApp throws, the next call then
            // sees no cached value and queries again, instead of returning an answer paired with
            // the old context.
            cachedInstantApp = null
            val isInstantApp = applicationContext.packageManager.isInstantApp
            cachedInstantApp = isInstantApp
            // The context is stored only after the result, so once the method returns normally
            // both fields describe the same context.
            appContext = applicationContext
            return isInstantApp
        }

        /**
         * Runs two independent exports for a received message intent, so one intent may trigger
         * either, both or neither. The first is a GA event, sent when hasAnalyticsFlag passes. The
         * second is a delivery event, sent through the transport when the intent is not a
         * direct-boot delivery and isBigQueryExportEnabled returns true. A null intent skips both.
         * The method can block the calling thread: when the message lacks google.to, it waits for
         * the installation ID.
         */
        @JvmStatic
        fun logDeliveryMetrics(intent: Intent?) {

            if (hasAnalyticsFlag(intent)) {
                // intent!! cannot fail here because hasAnalyticsFlag returns false for a null
                // intent. Passing the event name "_nr" also makes logToScion attach the _nmc
                // message-kind parameter.
                logToScion(intent!!.extras, "_nr")
            }
            // If it's not a direct boot message.
            val logToBigQueryAnalytics: Boolean =
                intent != null &&
                    "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action &&
                    isBigQueryExportEnabled()
            // isBigQueryExportEnabled comes last in the && chain. It is therefore consulted only
            // for non-null, non-direct-boot intents, and avoids its preference and package-manager
            // reads otherwise.
            if (logToBigQueryAnalytics) {
                // When FirebaseMessaging.l.get() yields null, the export is skipped with an error
                // log and no exception reaches the caller.
                val transportFactory = FirebaseMessaging.l.get() as TransportSource?
                if (transportFactory == null) {
                    Log.e(
                        "FirebaseMessaging",
                        "TransportFactory is null. Skip exporting message delivery metrics to Big Query",
                    )
                } else {
                    // Built from the intent extras, falling back to app-level options where the
                    // message does not carry a value itself.
                    var metricsIntent: DeliveryEvent? = null
                    if (intent != null) {
                        // Bundle.EMPTY lets every lookup below run on an intent without extras;
                        // each lookup then takes its fallback.
                        val intentExtras = intent.extras ?: Bundle.EMPTY
                        // TTL accepts either an Int extra or a decimal string. For example, 3600
                        // and "3600" both give 3600, while "1h" logs a warning and leaves 0. Any
                        // other value type also leaves 0 silently.
                        var ttl = 0
                        val ttlValue = intentExtras["google.ttl"]

                        if (ttlValue is Int) {
                            ttl = ttlValue
                        } else if (ttlValue is String) {
                            try {
                                ttl = Integer.parseInt(ttlValue)
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "Invalid TTL: $ttlValue")
                            }
                        }
                        // The recipient instance ID comes from google.to when present and
                        // non-empty. Otherwise the installation ID is fetched with Tasks.await,
                        // which blocks this thread until the task completes.
                        var instanceId = intentExtras.getString("google.to")
                        if (TextUtils.isEmpty(instanceId)) {
                            try {
                                val defaultApp = AppInstance.getDefault()
                                instanceId =
                                    Tasks.await(
                                        (defaultApp.get(InstallationsApi::class.java) as InstallationsService)
                                            .getId()) as String?
                            } catch (e: ExecutionException) {
                                // Failure or interruption is rethrown as RuntimeException. This
                                // fetch sits outside the try that guards scheduling further down,
                                // so the exception propagates out of logDeliveryMetrics to the
                                // caller.
                                throw java.lang.RuntimeException(e)
                            } catch (e: InterruptedException) {
                                throw java.lang.RuntimeException(e)
                            }
                        }
                        // checkNotDeleted is called on the default app before its context is read
                        // for the package name, the same order used before each options read
                        // further down.
                        val app = AppInstance.getDefault()
                        app.checkNotDeleted()
                        val packageName = app.applicationContext.packageName
                        // NotificationParams.isNotification on the extras decides the event type,
                        // so display notifications and data messages are reported as different
                        // DeliveryMessageType values.
                        val eventType =
                            if (NotificationParams.isNotification(intentExtras)) {
                                DeliveryMessageType.DISPLAY_NOTIFICATION
                            } else {
                                DeliveryMessageType.DATA_MESSAGE
                            }
                        // The message ID prefers google.message_id, then message_id, then the
                        // empty string, so this field is never null.
                        var messageId = intentExtras.getString("google.message_id")
                        if (messageId == null) {
                            messageId = intentExtras.getString("message_id")
                        }
                        if (messageId == null) {
                            messageId = ""
                        }
                        // Only a sender of the form /topics/<name> counts as a topic; a plain
                        // sender ID or a missing value becomes the empty string. Example:
                        // from="/topics/news" is kept, while from="12345" gives "".
                        var topic: String? = intentExtras.getString("from")
                        if (topic == null || !topic.startsWith("/topics/")) {
                            topic = null
                        }
                        topic = topic ?: ""
                        // collapse_key, google.c.a.m_l and google.c.a.c_l are each replaced by the
                        // empty string when absent, matching the message ID and topic handling.
                        var messageType = intentExtras.getString("collapse_key")
                        if (messageType == null) {
                            messageType = ""
                        }
                        var composerLabel = intentExtras.getString("google.c.a.m_l")
                        if (composerLabel == null) {
                            composerLabel = ""
                        }
                        var composerId = intentExtras.getString("google.c.a.c_l")
                        if (composerId == null) {
                            composerId = ""
                        }
                        // The project number comes from the sender id extra, then the sender id option, then the app id.
                        var projectNumber: Long = 0
                        // valid records whether any source has parsed so far. A source that is
                        // present but not numeric logs a warning and passes control to the next
                        // source instead of failing.
                        var valid = false
                        if (intentExtras.containsKey("google.c.sender.id")) {
                            try {
                                projectNumber =
                                    java.lang.Long.parseLong(
                                        intentExtras.getString("google.c.sender.id"))
                                valid = true
                            } catch (e: NumberFormatException) {
                                Log.w("FirebaseMessaging", "error parsing project number", e)
                            }
                        }
                        // Second source: the gcmSenderId option. It is used only when the message
                        // had no parseable google.c.sender.id.
                        if (!valid) {
                            val optionsApp = AppInstance.getDefault()
                            optionsApp.checkNotDeleted()
                            val options = optionsApp.options
                            val senderId = options.gcmSenderId
                            if (senderId != null) {
                                try {
                                    projectNumber = java.lang.Long.parseLong(senderId)
                                    valid = true
                                } catch (e: NumberFormatException) {
                                    Log.w("FirebaseMessaging", "error parsing sender ID", e)
                                }
                            }
                            // Last source: the application ID. An ID starting with "1:" yields its
                            // second colon-separated field, so "1:1234:android:ab" gives 1234. An
                            // ID without that prefix is parsed whole. An empty field or
                            // unparseable text gives 0.
                            if (!valid) {
                                optionsApp.checkNotDeleted()
                                val appId = options.applicationId
                                if (appId.startsWith("1:")) {
                                    val appIdComponents = appId.split(":")
                                    if (appIdComponents.size >= 2) {
                                        val appIdProjectNumberSub = appIdComponents[1]
                                        if (!appIdProjectNumberSub.isEmpty()) {
                                            try {
                                                projectNumber =
                                                    java.lang.Long.parseLong(appIdProjectNumberSub)
                                            } catch (e: NumberFormatException) {
                                                Log.w("FirebaseMessaging", "error parsing app ID", e)
                                                projectNumber = 0L
                                            }
                                        } else {
                                            projectNumber = 0L
                                        }
                                    } else {
                                        projectNumber = 0L
                                    }
                                } else {
                                    try {
                                        projectNumber = java.lang.Long.parseLong(appId)
                                    } catch (e: NumberFormatException) {
                                        Log.w("FirebaseMessaging", "error parsing app ID", e)
                                        projectNumber = 0L
                                    }
                                }
                            }
                        }
                        // Non-positive values collapse to 0. For example, a sender id of "-5"
                        // parses and marks valid, but is reported as 0.
                        val validProjectNumber = if (projectNumber > 0L) projectNumber else 0L
                        metricsIntent =
                            DeliveryEvent(
                                validProjectNumber,
                                messageId,
                                instanceId,
                                eventType,
                                packageName,
                                messageType,
                                ttl,
                                topic,
                                composerLabel,
                                composerId,
                            )
                    }
                    // Everything from transport lookup to scheduling sits in one try, so any
                    // RuntimeException raised there is logged and not rethrown.
                    if (metricsIntent != null) {
                        try {
                            // The product id extra falls back to the fixed default 111881503 when
                            // absent; the value is wrapped into the ProductInfo attached to the
                            // event.
                            val productId: Int? = intent!!.getIntExtra("google.product_id", 111881503)
                            val event = ProductInfo(productId)
                            val encoding = EventEncoding("proto")
                            val transformer = I0_2(15)
                            // The transport is looked up by name with proto encoding on every
                            // call. The cast assumes the stored source is a
                            // DefaultTransportSource; a ClassCastException is a RuntimeException
                            // and so would be logged by the catch below.
                            val transport =
                                (transportFactory as DefaultTransportSource).getTransport(
                                    "FCM_CLIENT_EVENT_LOGGING",
                                    encoding,
                                    transformer,
                                )
                            val extension = DeliveryEventWrapper(metricsIntent)
                            // The DeliveryEvent is wrapped in a DeliveryEventWrapper and scheduled
                            // at EventPriority.DEFAULT together with a TransportCallback.
                            transport.schedule(
                                TransportEvent(extension, EventPriority.DEFAULT, event),
                                TransportCallback(28))
                        } catch (e: RuntimeException) {
                            Log.w(
                                "FirebaseMessaging",
                                "Failed to send big query analytics payload.",
                                e,
                            )
                        }
                    }
                }
            }
        }

        /**
         * True only for a non-direct-boot intent whose extras hold the string "1" under
         * google.c.a.e. A missing extra, the integer 1 and the string "true" all give false,
         * because getString returns null for a non-string value.
         */
        @JvmStatic
        fun hasAnalyticsFlag(intent: Intent?): Boolean {
            if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
                return false
            }
            val extras = intent.extras
            return extras != null && "1" == extras.getString("google.c.a.e")
        }

        /**
         * Copies the known google.c.a.* and from extras into a GA parameter bundle, then passes
         * "fcm", messageType and the bundle to the analytics bridge. If the default app is not
         * initialized, it returns early after an error log. Absent keys are left out of the bundle
         * rather than sent with empty values.
         */
        @JvmStatic
        fun logToScion(bundle: Bundle?, messageType: String?) {
            // getDefault is called here only to detect an uninitialized app through its
            // IllegalStateException; the instance is fetched again at the end, where the analytics
            // component is looked up.
            try {
                AppInstance.getDefault()
            } catch (e: IllegalStateException) {
                Log.e(
                    "FirebaseMessaging",
                    "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }
            // A null bundle is replaced with an empty one, which produces an event carrying none
            // of the message parameters.
            val eventInfo =
                if (bundle != null) bundle else Bundle()
            val params = Bundle()
            // google.c.a.c_id and google.c.a.c_l are copied whenever present, even as empty
            // strings. By contrast, google.c.a.m_l and google.c.a.m_c below are copied only when
            // non-empty.
            val collapseKey =
                eventInfo.getString("google.c.a.c_id")
            if (collapseKey != null) {
                params.putString("_nmid", collapseKey)
            }
            val composerLabel = eventInfo.getString("google.c.a.c_l")
            if (composerLabel != null) {
                params.putString("_nmn", composerLabel)
            }
            val odeliveryLabel =
                eventInfo.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(odeliveryLabel)) {
                params.putString("label", odeliveryLabel)
            }
            val composerId = eventInfo.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(composerId)) {
                params.putString("message_channel", composerId)
            }
            // Uses the same topic rule as the delivery export: only a sender starting with
            // /topics/ is reported, under _nt.
            var from = eventInfo.getString("from")
            from =
                if (from != null && from.startsWith("/topics/")) {
                    from
                } else {
                    null
                }
            if (from != null) {
                params.putString("_nt", from)
            }
            // The timestamp must fit an Int. For example, "123456" becomes _nmt = 123456, while a
            // value above Int.MAX_VALUE or non-numeric text logs a warning and leaves _nmt out.
            val analyticsTimeStamp =
                eventInfo.getString("google.c.a.ts")
            if (analyticsTimeStamp != null) {
                try {
                    params.putInt("_nmt", Integer.parseInt(analyticsTimeStamp))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
                }
            }
            // The containsKey guard is followed by getString; a non-string value yields null and
            // is skipped exactly like a missing key.
            val useDeviceTime =
                if (eventInfo.containsKey("google.c.a.udt")) eventInfo
                    .getString("google.c.a.udt")
                else null
            if (useDeviceTime != null) {
                try {
                    params.putInt("_ndt", Integer.parseInt(useDeviceTime))
                } catch (e: NumberFormatException) {
                    Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
                }
            }
            // The message kind is computed for every event, but it is attached as _nmc only for
            // the event names "_nr" and "_nf".
            val messageTypeValue =
                if (NotificationParams.isNotification(eventInfo)) "display" else "data"
            if ("_nr" == messageType || "_nf" == messageType) {
                params.putString("_nmc", messageTypeValue)
            }
            // The whole parameter bundle is written to the log only when debug logging is enabled
            // for the FirebaseMessaging tag.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Logging to scion event=$messageType scionPayload=$params")
            }
            // A missing AnalyticsBridge component logs a warning instead of throwing. When the
            // component is present, it is cast to AnalyticsBridgeImpl before logging.
            val firebaseAnalytics =
                AppInstance.getDefault().get(AnalyticsBridge::class.java) as AnalyticsBridge?
            if (firebaseAnalytics != null) {
                (firebaseAnalytics as AnalyticsBridgeImpl).logEvent("fcm", messageType, params)
            } else {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
        }

        /**
         * Returns the distance from the source's leading edge to the candidate's facing edge in
         * the given focus direction. Example for FOCUS_LEFT: source.left 100 and dest.right 80
         * give 20, while an overlapping dest.right of 120 gives -20, returned as 0. Any direction
         * other than the four focus constants throws IllegalArgumentException.
         */
        @JvmStatic
        fun getGapInDirection(direction: Int, source: Rect, dest: Rect): Int {
            val gap =
                when (direction) {
                    View.FOCUS_LEFT -> source.left - dest.right
                    View.FOCUS_RIGHT -> dest.left - source.right
                    View.FOCUS_UP -> source.top - dest.bottom
                    View.FOCUS_DOWN -> dest.top - source.bottom
                    else ->
                        throw IllegalArgumentException(
                            "direction must be one of " +
                                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                        )
                }
            // Make sure the gap is non-negative
            return max(0, gap)
        }

        /**
         * Returns the absolute offset between the two centres on the axis perpendicular to travel:
         * vertical centres for left and right, horizontal centres for up and down. Example for
         * FOCUS_LEFT: a source with top 0 and height 100 has centre 50, a destination with top 60
         * and height 40 has centre 80, so the result is 30. Integer halving rounds each centre
         * down.
         */
        @JvmStatic
        fun getCentreDistance(direction: Int, srcRect: Rect, destRect: Rect): Int {
            return when (direction) {
                View.FOCUS_LEFT ->
                    (srcRect.top + srcRect.height() / 2) -
                        (destRect.top + destRect.height() / 2)
                View.FOCUS_RIGHT ->
                    (srcRect.top + srcRect.height() / 2) -
                        (destRect.top + destRect.height() / 2)
                View.FOCUS_UP ->
                    (srcRect.left + srcRect.width() / 2) -
                        (destRect.left + destRect.width() / 2)
                View.FOCUS_DOWN ->
                    (srcRect.left + srcRect.width() / 2) -
                        (destRect.left + destRect.width() / 2)
                else ->
                    throw IllegalArgumentException(
                        "direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                    )
            }
                .absoluteValue
        }

        /**
         * True when destRect lies ahead of srcRect in the direction. For FOCUS_LEFT, the
         * destination's left edge must be strictly left of the source's left edge, and either its
         * right edge is left of the source's right edge or it lies wholly past the source's left
         * edge. Example: a source spanning 100..200 and a destination spanning 50..150 pass, since
         * 200 > 150 and 100 > 50. A destination spanning 50..250 fails, since 200 > 250 and 100 >=
         * 250 are both false. The other directions mirror this on their own edges.
         */
        @JvmStatic
        fun isCandidateInDirection(
            direction: Int,
            srcRect: Rect,
            destRect: Rect,
        ): Boolean =
            when (direction) {
                View.FOCUS_LEFT ->
                    (srcRect.right > destRect.right || srcRect.left >= destRect.right) &&
                        srcRect.left > destRect.left
                View.FOCUS_RIGHT ->
                    (srcRect.left < destRect.left || srcRect.right <= destRect.left) &&
                        srcRect.right < destRect.right
                View.FOCUS_UP ->
                    (srcRect.bottom > destRect.bottom || srcRect.top >= destRect.bottom) &&
                        srcRect.top > destRect.top
                View.FOCUS_DOWN ->
                    (srcRect.top < destRect.top || srcRect.bottom <= destRect.top) &&
                        srcRect.bottom < destRect.bottom
                else ->
                    throw IllegalArgumentException(
                        "direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                    )
            }

        // Whether the first candidate is a better focus target than the second one.
        @JvmStatic
        fun beamBeats(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            // A candidate inside the source's beam can only beat one outside it. When both or
            // neither lie in the beam the method returns false, leaving the choice to the other
            // distance measures.
            val rect1InBeam = beamsOverlap(direction, source, rect1)
            val rect2InBeam = beamsOverlap(direction, source, rect2)
            // rect1 wins immediately when rect2 is not yet fully beyond the source in the
            // direction of travel. For FOCUS_LEFT, that means rect2.right still lies right of
            // source.left.
            if (!rect2InBeam && rect1InBeam) {
                when (direction) {
                    View.FOCUS_LEFT -> if (source.left < rect2.right) return true
                    View.FOCUS_UP -> if (source.top < rect2.bottom) return true
                    View.FOCUS_RIGHT -> if (source.right > rect2.left) return true
                    View.FOCUS_DOWN -> if (source.bottom > rect2.top) return true
                    else ->
                        throw IllegalArgumentException(
                            "direction must be one of " +
                                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                        )
                }
                // Horizontal moves return true at this point. For up and down, rect1 wins only if
                // its gap is smaller than rect2's far-edge distance, with that distance floored at
                // 1. Example for FOCUS_UP: source.top 500 and rect1.bottom 400 give a gap of 100,
                // and rect2.top 450 gives a far-edge distance of 50. Since 100 < 50 is false,
                // rect1 does not beat rect2.
                if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                    val gap = getGapInDirection(direction, source, rect1)
                    val farEdgeDistance =
                        when (direction) {
                            View.FOCUS_LEFT -> source.left - rect2.left
                            View.FOCUS_UP -> source.top - rect2.top
                            View.FOCUS_RIGHT -> rect2.right - source.right
                            View.FOCUS_DOWN -> rect2.bottom - source.bottom
                            else ->
                                throw IllegalArgumentException(
                                    "direction must be one of " +
                                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                                )
                        }
                    return gap < max(1, farEdgeDistance)
                }
                return true
            }
            return false
        }

        /**
         * Checks whether dest overlaps the source's band perpendicular to travel. Both edges are
         * inclusive, so merely touching counts. Example for FOCUS_LEFT: a source with top 100 and
         * bottom 200 overlaps a destination with top 200 and bottom 300, because 300 >= 100 and
         * 200 <= 200.
         */
        @JvmStatic
        fun beamsOverlap(direction: Int, source: Rect, dest: Rect): Boolean =
            when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT ->
                    dest.bottom >= source.top && dest.top <= source.bottom
                View.FOCUS_UP, View.FOCUS_DOWN ->
                    dest.right >= source.left && dest.left <= source.right
                else ->
                    throw IllegalArgumentException(
                        "direction must be one of " +
                            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.",
                    )
            }

        /**
         * Holds the application context that the cached instant-app value belongs to;
         * isInstantApp2 compares it by identity.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Holds the cached answer for appContext. It is null when nothing is cached yet or when
         * the last query did not complete.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        /**
         * Flattens the parcelable into a byte array through a pooled Parcel written with flags 0.
         * The parcel is recycled only after marshall has produced the bytes, so the returned array
         * stays usable.
         */
        @JvmStatic
        fun marshallParcelable(parcelable: SafeParcelable): ByteArray {
            val parcel = Parcel.obtain()
            parcelable.writeToParcel(parcel, 0)
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        /**
         * Reverses marshallParcelable: it loads the bytes into a fresh parcel, rebuilds the object
         * with the given creator and casts the result to SafeParcelable. A creator for a different
         * type fails at that cast.
         */
        @JvmStatic
        fun unmarshallParcelable(bytes: ByteArray, creator: Parcelable.Creator<*>): SafeParcelable {
            A_2.i(creator)
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data. Rewinding to 0 lets
            // createFromParcel read from the first field; without it, the creator would start past
            // every field.
            parcel.setDataPosition(0)
            val t = creator.createFromParcel(parcel) as SafeParcelable
            parcel.recycle()
            return t
        }

        /**
         * Drops every trigger whose name starts with room_fts_content_sync_ and leaves all other
         * triggers untouched. When no such trigger exists, nothing is executed.
         */
        @JvmStatic
        fun dropFtsSyncTriggers(db: SqlDatabase) {
            val existingTriggers = ListBuilders.newBuilder()
            // The names are collected first, and use closes the cursor before any DROP runs, so
            // sqlite_master is not altered while its query is still being read.
            db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
                while (cursor.moveToNext()) {
                    existingTriggers.add(cursor.getString(0))
                }
            }

            for (trigger in ListBuilders.build(existingTriggers)) {
                val triggerName = trigger as String
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    // IF EXISTS prevents the statement from failing if the trigger has already
                    // been removed by the time it runs.
                    db.execSql("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }

        // Copies the cursor into memory when its window cannot hold all rows.
        @JvmStatic
        fun query(db: AppDatabase, sqLiteQuery: SqlQuery, maybeCopy: Boolean): Cursor {
            val cursor = db.query(sqLiteQuery, null)
            // Only windowed cursors are checked. With maybeCopy false, or with any other cursor
            // type, the database cursor is returned as it is.
            if (maybeCopy && cursor is AbstractWindowedCursor) {
                val count = cursor.count
                // A copy is made only when a window exists and holds fewer rows than count.
                // Example: a count of 5000 with a 2000-row window is copied. A cursor with no
                // window compares count with itself and is returned unchanged.
                if ((if (cursor.hasWindow()) cursor.window.numRows else count) < count) {
                    // use closes the source cursor once its rows are copied, so the caller
                    // receives only the in-memory MatrixCursor and does not have to close the
                    // database cursor.
                    return cursor.use { source ->
                        val copy = MatrixCursor(source.columnNames, source.count)
                        while (source.moveToNext()) {
                            val row = arrayOfNulls<Any>(source.columnCount)
                            val columnCount = source.columnCount
                            for (column in 0 until columnCount) {
                                // The type codes follow Cursor.getType: 0 is null, 1 is an integer
                                // read as Long, 2 is a float read as Double, 3 is a string and 4
                                // is a blob. Any other code throws IllegalStateException and
                                // abandons the copy.
                                when (source.getType(column)) {
                                    0 -> row[column] = null
                                    1 -> row[column] = source.getLong(column)
                                    2 -> row[column] = source.getDouble(column)
                                    3 -> row[column] = source.getString(column)
                                    4 -> row[column] = source.getBlob(column)
                                    else -> throw IllegalStateException()
                                }
                            }
                            copy.addRow(row)
                        }
                        copy
                    }
                }
            }
            return cursor
        }

        /**
         * Decides whether delivery metrics are exported, checking in this order: false when the
         * default app is not initialized, then a stored export_to_big_query preference if one
         * exists, then the manifest meta-data flag, and false when none of these is set.
         */
        @JvmStatic
        fun isBigQueryExportEnabled(): Boolean {
            try {
                AppInstance.getDefault()
            } catch (e: IllegalStateException) {
                Log.i(
                    "FirebaseMessaging",
                    "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting"
                        + " delivery metrics to Big Query",
                )
                return false
            }
            val firebaseApp = AppInstance.getDefault()
            firebaseApp.checkNotDeleted()
            // Check preferences/manifest to see if delivery metrics is opted out.
            val context = firebaseApp.applicationContext
            val sharedPreferences =
                context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            // A stored preference wins even when it is false; once the key exists, the manifest
            // flag is never consulted.
            if (sharedPreferences.contains("export_to_big_query")) {
                return sharedPreferences.getBoolean("export_to_big_query", false)
            }
            // A NameNotFoundException for the app's own package falls through to the false default
            // instead of propagating.
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val applicationInfo =
                        packageManager.getApplicationInfo(
                            context.packageName, PackageManager.GET_META_DATA)
                    if (applicationInfo != null &&
                        applicationInfo.metaData != null &&
                        applicationInfo.metaData!!.containsKey(
                            "delivery_metrics_exported_to_big_query_enabled",
                        )
                    ) {
                        return applicationInfo.metaData!!
                            .getBoolean("delivery_metrics_exported_to_big_query_enabled", false)
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // default return
            }
            return false
        }

        /**
         * On API 30 and above, the change goes through DecorFitsApi30.apply with the same flag.
         * Older releases edit the decor view's systemUiVisibility bits directly.
         */
        @JvmStatic
        fun setLightStatusBars(window: Window, lightStatusBars: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DecorFitsApi30.apply(window, lightStatusBars)
            } else {
                val decorView = window.decorView
                val current = decorView.systemUiVisibility
                // 0x700: layout stable, hide navigation and fullscreen layout flags.
                decorView.systemUiVisibility =
                    if (lightStatusBars) {
                        // Both branches change only the 0x700 bits and keep every other visibility
                        // flag already set on the decor view.
                        current and 0x700.inv()
                    } else {
                        current or 0x700
                    }
            }
        }

        /**
         * Returns null for a null font and the original font when there are no variation settings.
         * Otherwise it applies the settings through a shared Paint and returns the typeface that
         * Paint then reports.
         */
        @JvmStatic
        fun applyFontVariations(
            font: Typeface?,
            fontVariationSettings: VariationSettings,
            context: Context?,
        ): Typeface? {
            if (font == null) {
                return null
            } else {
                val variationSettings = fontVariationSettings.settings
                if (variationSettings.isEmpty()) {
                    return font // No variations to apply, return the original font.
                }
                // The Paint comes from PaintCache.paints and is created and stored there on first
                // use, so repeated calls reuse it instead of allocating.
                val paints = PaintCache.paints
                var paint = paints.get() as Paint?
                if (paint == null) {
                    paint = Paint()
                    paints.set(paint)
                }
                paint.typeface = font
                // The density derived from the context goes to AxisFormatter, which formats each
                // setting before ListBuilders.joinToString joins them into the string given to
                // fontVariationSettings.
                val density = DensityFactory.fromContext(context)
                paint.fontVariationSettings =
                    ListBuilders.joinToString(
                        variationSettings,
                        null,
                        AxisFormatter(density, 0),
                        31)

                // The return value of setting the variation settings is the
                // transformed typeface.
                return paint.typeface
            }
        }

        // Bits of defaultsMask: 2 = default shape, 4 = default clip, 8 = default ambient color.
        @JvmStatic
        fun shadowModifier(
            modifier: UiModifier,
            elevation: Float,
            shape: ShapeSpec?,
            ambientColor: Long,
            defaultsMask: Int,
        ): UiModifier {
            // Example: elevation 4f with defaultsMask 6 uses a rectangle shape and sets clip to
            // true. The caller's ambientColor is kept because bit 8 is clear. Whenever bit 4 is
            // clear, clip is false.
            val resolvedShape = if ((defaultsMask and 2) != 0) Shapes.rectangle else shape
            val clip = if ((defaultsMask and 4) != 0) elevation.compareTo(0f) > 0 else false
            val resolvedAmbientColor = if ((defaultsMask and 8) != 0) ShadowDefaults.color else ambientColor
            val spotColor = ShadowDefaults.color
            // Zero or negative elevation returns the modifier unchanged and adds no graphics
            // layer. The spot color always comes from ShadowDefaults.color, whatever the mask.
            return if (elevation.compareTo(0f) > 0 || clip) {
                modifier.then(ShadowGraphicsLayerElement(elevation, resolvedShape, clip, resolvedAmbientColor, spotColor))
            } else {
                modifier
            }
        }

        /**
         * Maps one proto to a phone factor when zze() is non-empty, otherwise to a TOTP factor
         * when zzb() is non-null, otherwise to null. The phone check comes first, so a proto with
         * both fields becomes a phone factor. A null proto returns null.
         */
        @JvmStatic
        fun toMultiFactorInfo(proto: zzafq?): MultiFactorInfo? {
            if (proto == null) {
                return null
            }
            if (!TextUtils.isEmpty(proto.zze())) {
                val uid = proto.zzd()
                val displayName = proto.zzc()
                val enrollmentTimestamp = proto.zza()
                val phoneNumber = proto.zze()
                A_2.e(phoneNumber)
                return PhoneMultiFactorInfo(uid, displayName, enrollmentTimestamp, phoneNumber)
            }
            if (proto.zzb() != null) {
                val uid = proto.zzd()
                val displayName = proto.zzc()
                val enrollmentTimestamp = proto.zza()
                val totpInfo = proto.zzb()
                A_2.j(totpInfo, "totpInfo cannot be null.")
                return TotpMultiFactorInfo(uid, displayName, enrollmentTimestamp, totpInfo)
            }
            return null
        }

        /**
         * Null or empty input returns a new empty list. Null protos and protos that map to no
         * factor are dropped, and the remaining factors keep their input order. The result is
         * always a fresh mutable ArrayList.
         */
        @JvmStatic
        fun toMultiFactorInfoList(listOfProtos: List<zzafq?>?): ArrayList<MultiFactorInfo> {
            if (listOfProtos == null || listOfProtos.isEmpty()) {
                return ArrayList()
            }
            val mfaInfoList = ArrayList<MultiFactorInfo>()
            for (proto in listOfProtos) {
                val multiFactorInfo = toMultiFactorInfo(proto)
                if (multiFactorInfo != null) {
                    mfaInfoList.add(multiFactorInfo)
                }
            }
            return mfaInfoList
        }

        /**
         * Opens the source with flow.open(), wraps action in a StreamCollector and builds a
         * CollectBlock over the scope, the context flag and the collector. It hands that block to
         * Blocking.runBlocking with EmptyContext.INSTANCE and casts the result to JobHandle.
         */
        @JvmStatic
        fun collectFlowBlocking(
            flow: StreamSource,
            context: Boolean,
            action: (Any?, Any?) -> Any?
        ): JobHandle {
            val scope = flow.open()
            val collector = StreamCollector(action, null)

            val safeCollector =
                CollectBlock(
                    scope,
                    context,
                    collector,
                    null)

            return Blocking.runBlocking(EmptyContext.INSTANCE, safeCollector) as JobHandle
        }

        /**
         * Binary search for the segment whose half-open range [top, bottom) contains fraction; the
         * segments must be sorted and non-overlapping. Example with [0, 0.3), [0.3, 0.7), [0.7,
         * 1.0]: 0.5 probes index 1, where 0.3 <= 0.5 < 0.7, and returns 1. The value 0.3 also
         * returns 1, because bottoms are exclusive.
         */
        @JvmStatic
        fun findSegmentIndexByFraction(segments: ArrayList<ParagraphEntry>, fraction: Float): Int {
            if (fraction <= 0f) {
                return 0
            }
            // Values at or below 0 return the first index, and values at or beyond the last bottom
            // return the last index. The last element is read before searching, so the list must
            // not be empty.
            if (fraction >= (ListLast.last(segments) as ParagraphEntry).bottom) {
                return ListIndices.lastIndex(segments)
            }
            var low = 0
            var high = segments.size - 1
            while (low <= high) {
                // ushr keeps the midpoint non-negative even if low + high would overflow Int; the
                // two sibling searches use the same step.
                val mid = (low + high) ushr 1
                val segment = segments[mid]
                val midVal =
                    if (segment.top > fraction) 1 else if (segment.bottom <= fraction) -1 else 0
                if (midVal < 0) {
                    low = mid + 1
                } else if (midVal > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            // A miss, possible when segments leave gaps, returns -(insertion point + 1). Callers
            // can tell it from a hit by its sign.
            return -(low + 1)
        }

        /**
         * Runs the same search as findSegmentIndexByFraction, keyed on [startIndex, endIndex), but
         * without clamping at the ends. Example with [0,5), [5,12), [12,20): time 12 returns 2.
         * Time 25 misses with low ending at 3 and returns -4. An empty list returns -1.
         */
        @JvmStatic
        fun findSegmentIndexByTime(time: Int, segments: List<ParagraphEntry>): Int {
            var low = 0
            var high = segments.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val segment = segments[mid]
                val midVal =
                    if (segment.startIndex > time) 1 else if (segment.endIndex <= time) -1 else 0
                if (midVal < 0) {
                    low = mid + 1
                } else if (midVal > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Runs the same search keyed on [startLineIndex, endLineIndex), with offset compared
         * against those line indices. A miss likewise returns -(insertion point + 1).
         */
        @JvmStatic
        fun findSegmentIndexByOffset(offset: Int, segments: ArrayList<ParagraphEntry>): Int {
            var low = 0
            var high = segments.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val segment = segments[mid]
                val midVal =
                    if (segment.startLineIndex > offset) 1 else if (segment.endLineIndex <= offset) -1 else 0
                if (midVal < 0) {
                    low = mid + 1
                } else if (midVal > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        /**
         * Calls action for each non-empty segment, starting with the one that contains the range
         * start and stopping before the first segment that starts at or after the range end.
         * Example with [0,5), [5,5), [5,12), [12,20) and a range 3..12: the walk starts at index
         * 0, visits [0,5), skips [5,5), visits [5,12) and stops at [12,20) because 12 >= 12.
         */
        @JvmStatic
        fun forEachOverlappingSegment(
            segments: ArrayList<ParagraphEntry>,
            range: Long,
            action: (ParagraphEntry) -> Unit
        ) {
            val startSegmentIndex =
                findSegmentIndexByTime(Ranges.start(range), segments)
            for (i in startSegmentIndex until segments.size) {
                val segment = segments[i]
                if (segment.startIndex >= Ranges.end(range)) {
                    break
                }
                // Zero-length segments are skipped, but they do not end the walk.
                if (segment.startIndex != segment.endIndex) {
                    action.invoke(segment)
                }
            }
        }

        /**
         * Valid element indices run from 0 to size - 1. For a list of 3, index 3 throws
         * IndexOutOfBoundsException with both numbers in the message. An empty list rejects every
         * index.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, list: List<*>) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(
                    Support.joinFive("Index ", index, " is out of bounds. The list has ", size, " elements."))
            }
        }

        /**
         * Order is checked before bounds. So fromIndex 5 with toIndex 2 throws
         * IllegalArgumentException even on a 10-element list, and input with both faults reports
         * the order. toIndex may equal size, since the end of a sublist is exclusive.
         */
        @JvmStatic
        fun checkSubListIndexes(fromIndex: Int, toIndex: Int, list: List<*>) {
            val size = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(
                    Support.joinFive(
                        "Indices are out of order. fromIndex (", fromIndex,
                        ") is greater than toIndex (", toIndex, ")."))
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException(Support.wrapValue(fromIndex, "fromIndex (", ") is less than 0."))
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        /**
         * Element check requiring 0 <= index < size. With size 3, index 2 passes and index 3
         * throws.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(Support.joinTwoValues(index, size, "index: ", ", size: "))
            }
        }

        /**
         * Position check that also allows index == size, an insertion point after the last
         * element. With size 3, index 3 passes and index 4 throws.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(Support.joinTwoValues(index, size, "index: ", ", size: "))
            }
        }

        /**
         * Bounds are checked before order, the reverse of checkSubListIndexes. So fromIndex -1
         * with toIndex -2 reports IndexOutOfBoundsException, while fromIndex 4 with toIndex 2
         * inside size 10 reports IllegalArgumentException.
         */
        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    Support.startBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ")
                        .append(size)
                        .toString())
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(
                    Support.joinTwoValues(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        /**
         * Composes the voice sheet: a full-width column holding an animated title and a box. The
         * box holds the animated body content and, depending on mode, one bottom-centred text
         * button. There is no skip path; every call runs the body and rebuilds remembered values
         * only when their inputs change. When endRestartGroup returns a scope, it gets a
         * SheetRecompose with the same arguments so the runtime can replay this call.
         */
        @JvmStatic
        fun voiceSheet(
            bottomSheetState: TtsSheetState,
            mode: SheetMode?,
            voiceActions: VoiceActions,
            selectedTts: () -> Any?,
            callbacks: SheetCallbacks,
            modifier: UiModifier,
            composerApi: ComposerApi,
            changed: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(-1834590243)
            composer.startReplaceGroup(358882009)
            // The derived state is remembered per selection: changed() compares
            // bottomSheetState.selection with the previous composition, and a new derived state is
            // built only when the selection differs or nothing has been remembered yet.
            val selectionChanged = composer.changed(bottomSheetState.selection)
            var derivedValue = composer.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (selectionChanged || derivedValue === empty) {
                derivedValue = RuntimeHelpers.derivedState(StateLambda(bottomSheetState, 23))
                composer.updateRememberedValue(derivedValue)
            }
            val derivedState = derivedValue as ReadableState
            // end(false) closes the replace group opened for this remembered value. Each
            // startReplaceGroup in this function is paired with one end(false) before the next
            // group begins, which keeps the slot positions stable across compositions.
            composer.end(false)
            // While this sheet is composed, back presses run DismissEffect with the sheet state
            // and callbacks.
            BackHandlers.backHandler(false, DismissEffect(12, bottomSheetState, callbacks), composer, 0, 1)
            val fullWidth = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocals()
            val columnModifier = Materializer.materialize(composer, fullWidth)
            val constructor = NodeSetters.constructor
            // Node emission follows a fixed order: start a reusable node, create it on first
            // insertion or reuse it otherwise, then set the measure policy, locals, key hash and
            // modifier. The same sequence is repeated for the inner box and in the other layouts
            // below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            RuntimeHelpers.applySetter(setMeasurePolicy, composer, columnPolicy)
            val setLocals = NodeSetters.setLocals
            RuntimeHelpers.applySetter(setLocals, composer, columnLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids a redundant setter call on every recomposition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                Support.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            RuntimeHelpers.applySetter(setModifier, composer, columnModifier)
            // The title's visibility follows bottomSheetState.visibility, and the title content
            // receives the sheet state and callbacks through SheetTitle.
            Visibility.animatedVisibility(
                bottomSheetState.visibility, null, null, "",
                LambdaFactory.lambda(793995656, SheetTitle(17, bottomSheetState, callbacks), composer),
                composer, 27648, 6)
            val emptyModifier = EmptyModifier.INSTANCE
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentLocals()
            val boxModifier = Materializer.materialize(composer, emptyModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.applySetter(setMeasurePolicy, composer, boxPolicy)
            RuntimeHelpers.applySetter(setLocals, composer, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                Support.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            RuntimeHelpers.applySetter(setModifier, composer, boxModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The body switches on bottomSheetState. SheetBody receives selectedTts, the callbacks
            // and the derived state built above, so body content reads the remembered derivation
            // rather than recomputing it.
            ContentSwitch.animatedContent(
                bottomSheetState, null, SheetLambda(bottomSheetState, 22), null, "",
                Live2dLambda(9),
                LambdaFactory.lambda(1639848596, SheetBody(bottomSheetState, selectedTts, callbacks, derivedState), composer),
                composer, 1794056, 10)
            // mode picks the button. PrimaryMode shows a labelled button with an icon wired to
            // VoiceClick(voiceActions, 0). SecondaryMode shows one without an icon wired to
            // VoiceClick(voiceActions, 1). null shows nothing, and any other SheetMode throws
            // through Support.unexpectedBranch.
            val isPrimary = mode == PrimaryMode.INSTANCE
            val bottomCenter = Alignments.bottomCenter
            if (isPrimary) {
                composer.startReplaceGroup(-657137769)
                val label = Strings.stringResource(composer, 2131951832)
                val buttonModifier = LayoutHelpers.insetsPadding(boxScope.a(emptyModifier, bottomCenter))
                val icon: Int? = 2131231147
                composer.startReplaceGroup(-436827257)
                // Rebuild rule for the click lambda, read from voiceActions's slot in changed
                // (bits 7 to 9). Slot 256 means the caller reports a change, so the lambda is
                // rebuilt. Slot 128 means unchanged: 128 xor 384 = 256 is not > 256, so the lambda
                // is kept. Slot 0 means unknown: 0 xor 384 = 384 > 256, so composer.changed
                // decides.
                val actionsChanged =
                    (((changed and 0x380) xor 0x180) > 256 && composer.changed(voiceActions)) ||
                        (changed and 0x180) == 256
                var clickValue = composer.rememberedValue()
                if (actionsChanged || clickValue === empty) {
                    clickValue = VoiceClick(voiceActions, 0)
                    composer.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Any?
                composer.end(false)
                Buttons.textButton(label, buttonModifier, 0.0f, icon, null, 0L, onClick, composer, 0, 52)
                composer.end(false)
            } else if (mode == SecondaryMode.INSTANCE) {
                composer.startReplaceGroup(-656540275)
                val label = Strings.stringResource(composer, 2131952100)
                val buttonModifier = LayoutHelpers.insetsPadding(boxScope.a(emptyModifier, bottomCenter))
                composer.startReplaceGroup(-436809657)
                // Applies the same rule as the primary branch under its own group key, so each
                // branch keeps its own remembered lambda.
                val actionsChanged =
                    (((changed and 0x380) xor 0x180) > 256 && composer.changed(voiceActions)) ||
                        (changed and 0x180) == 256
                var clickValue = composer.rememberedValue()
                if (actionsChanged || clickValue === empty) {
                    clickValue = VoiceClick(voiceActions, 1)
                    composer.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Any?
                composer.end(false)
                Buttons.textButton(label, buttonModifier, 0.0f, null, null, 0L, onClick, composer, 0, 60)
                composer.end(false)
            } else {
                if (mode != null) {
                    throw Support.unexpectedBranch(-436841893, composer, false)
                }
                // For a null mode an empty group is still opened and closed, so every branch
                // contributes one group at this position.
                composer.startReplaceGroup(-656056520)
                composer.end(false)
            }
            // The first end(true) closes the box node and the second closes the column; both must
            // come after the button, in this order.
            composer.end(true)
            composer.end(true)
            // When endRestartGroup returns null no block is attached. Otherwise the block replays
            // the call with the original changed value.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SheetRecompose(bottomSheetState, mode, voiceActions, selectedTts, callbacks, modifier, changed)
            }
        }

        /**
         * Composes a circular clickable surface filled with containerColor behind LabelContent,
         * which shows text in textColor. Each parameter owns a three-bit slot in changed. A zero
         * slot means the caller did not know, so the composer compares and records 4 for changed
         * or 2 for unchanged, shifted into that slot.
         */
        @JvmStatic
        fun labelChip(
            text: String,
            textColor: Long,
            containerColor: Long,
            onClick: () -> Any?,
            modifier: UiModifier,
            composerApi: ComposerApi,
            changed: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(-1242392024)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedLong(textColor)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedLong(containerColor)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            // Skip test: 0xb6db selects two bits of each of the five slots, and 9362 = 2 + 16 +
            // 128 + 1024 + 8192 is every slot reading unchanged. Skipping also requires the
            // composer to allow it.
            if ((0xb6db and dirty) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val shape = CornerShapes.circle
                val content = LambdaFactory.lambda(1533173245, LabelContent(text, textColor, 0), composer)
                // The slots are moved to the positions clickableSurface expects. dirty shr 9
                // brings onClick (bits 10 to 12) to bits 1 to 3 and modifier (bits 13 to 15) to
                // bits 4 to 6. dirty shl 6 moves containerColor (bits 7 to 9) up to bits 13 to 15.
                val shifted = dirty shr 9
                Surfaces.clickableSurface(
                    onClick, modifier, false, shape, containerColor, 0L, 1, null, null, content, composer,
                    (shifted and 0x70) or ((shifted and 0xe) or 0xc00000) or ((dirty shl 6) and 0xe000), 868)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The recompose block captures the original changed, not dirty, so a replay makes
                // its comparisons again from scratch.
                scope.block = ChipRecompose(text, textColor, containerColor, onClick, modifier, changed)
            }
        }

        /**
         * Emits Dialogs.dialog only while state is DialogShown; for any other state nothing is
         * emitted. DialogContentLambda receives the shown state and the actions.
         */
        @JvmStatic
        fun dialogStateHost(
            state: DialogUiState,
            onDismiss: DismissHandler,
            actions: DialogActions,
            composerApi: ComposerApi,
            changed: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(1208424768)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(actions)) 256 else 128)
            }
            // Skipping requires all three slots to read unchanged: 146 = 2 + 16 + 128 under the
            // mask 0x2db.
            if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else if (state is DialogShown) {
                // onDismiss goes first, and (dirty shr 3) and 0xe moves its slot into the first
                // position of the dialog's change mask.
                Dialogs.dialog(
                    onDismiss, null,
                    LambdaFactory.lambda(660767602, DialogContentLambda(2, state, actions), composer),
                    composer, ((dirty shr 3) and 0xe) or 0x180, 2)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TripleRecompose(state, onDismiss, actions, changed, 10)
            }
        }

        /**
         * Composes the gacha home: a launched effect keyed on state.effectKey, a box with animated
         * content over a background, and a second animated call driven by the content's current
         * target. After the box closes, it emits a dialog host bound to misaTraDialogState.
         * handler reaches the dialog through remembered lambdas that are rebuilt only when its
         * slot reports a change.
         */
        @JvmStatic
        fun gachaHome(
            state: GachaScreenState,
            handler: ActionHandler,
            modifier: UiModifier,
            composerApi: ComposerApi,
            changed: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(787866825)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(handler)) 32 else 16)
            }
            val dirtyAll =
                if ((changed and 0x380) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty
            if ((dirtyAll and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The Android context is read from the composition local once, then shared by the
                // launched effect and the content lambda.
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                // GachaEffect restarts whenever state.effectKey changes; while the key stays
                // equal, the running effect is kept.
                RuntimeHelpers.launchedEffect(GachaEffect(state, context, null), composer, state.effectKey)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = Materializer.materialize(composer, modifier)
                val constructor = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.applySetter(NodeSetters.setMeasurePolicy, composer, boxPolicy)
                RuntimeHelpers.applySetter(NodeSetters.setLocals, composer, locals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Support.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.applySetter(NodeSetters.setModifier, composer, materialized)
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.b_2.a.b(EmptyModifier.INSTANCE), ColorValue.primaryTone,
                    Shapes.rectangle)
                val enterTransition = TransitionLambda(12)
                val exitTransition = TransitionLambda(13)
                val content = LambdaFactory.lambda(1669365605, GachaContent(handler, 0, context), composer)
                val contentState = state.content
                // The content switches on state.content with the background modifier, the
                // TransitionLambda pair and the label "AnimatedContent". GachaContent receives the
                // handler and the context.
                ContentSwitch.animatedContent(
                    contentState, background, enterTransition, null, "AnimatedContent", exitTransition, content,
                    composer, 1794432, 8)
                // This call receives contentState.currentTarget() with fade-in and fade-out specs,
                // and its ContentLambda gets the content state, the screen state and the handler.
                androidx.compose.animation.a_2.c(
                    contentState.currentTarget(), null, Fades.fadeIn(null, 3), Fades.fadeOut(null, 3), null,
                    LambdaFactory.lambda(1368370727, ContentLambda(contentState, state, handler, 5), composer),
                    composer, 200064, 18)
                // Closes the box node, so the dialog host below is emitted after the box rather
                // than inside it.
                composer.end(true)
                // dialogHost receives a PropertyRef over state for misaTraDialogState, not the
                // dialog state value itself.
                val dialogStateRef = PropertyRef(
                    0, 5, GachaScreenState::class.java, state, "misaTraDialogState",
                    "getMisaTraDialogState()Lcom/prinovio/loki/feature/gacha/home/state/MisaTraDialogState;")
                composer.startReplaceGroup(-1312327096)
                val handlerFlags = dirtyAll and 0x70
                // handlerFlags == 32 means the handler slot reads changed. With 16, meaning
                // unchanged, the remembered DismissLambda and ResultLambda are reused across
                // compositions.
                val dismissChanged = handlerFlags == 32
                var dismissValue = composer.rememberedValue()
                val empty = ComposerCompanion.EMPTY
                if (dismissChanged || dismissValue === empty) {
                    dismissValue = DismissLambda(handler, 0)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as () -> Any?
                composer.end(false)
                composer.startReplaceGroup(-1312324303)
                val resultChanged = handlerFlags == 32
                var resultValue = composer.rememberedValue()
                if (resultChanged || resultValue === empty) {
                    resultValue = ResultLambda(handler, 0)
                    composer.updateRememberedValue(resultValue)
                }
                val onResult = resultValue as (Any?, Any?) -> Any?
                composer.end(false)
                AppComposables.dialogHost(dialogStateRef, onDismiss, onResult, composer, 8)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TripleRecompose(state, handler, modifier, changed, 13)
            }
        }

        /**
         * Always shows a dialog with ConfirmContent(value, onConfirmed). onConfirmed goes in the
         * first argument of Dialogs.dialog, the position that dialogStateHost fills with
         * onDismiss.
         */
        @JvmStatic
        fun confirmDialog(value: Int, onConfirmed: () -> Any?, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(518357041)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changedInt(value)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onConfirmed)) 32 else 16)
            }
            // Two slots are checked: 18 = 2 + 16 under the mask 0x5b means value and onConfirmed
            // both read unchanged.
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                Dialogs.dialog(
                    onConfirmed, null,
                    LambdaFactory.lambda(743242490, ConfirmContent(value, onConfirmed), composer),
                    composer, ((dirty shr 3) and 0xe) or 0x180, 2)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ConfirmRecompose(value, onConfirmed, changed, 2)
            }
        }

        /**
         * Builds the app's navigation host with four TransitionFactory transitions and a graph
         * built by GraphBuilderLambda from the route actions, activity, coroutine scope,
         * controller and snackbar state. There is no skip test, so each call re-runs the body, and
         * the restart block replays the call with the same arguments.
         */
        @JvmStatic
        fun appNavHost(
            snackbarHostState: SnackbarQueue,
            startDestination: String,
            navController: NavigationController,
            routeActions: RouteActions,
            modifier: UiModifier,
            composerApi: ComposerApi,
            changed: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(-1275158527)
            val remembered = composer.rememberedValue()
            // A remembered ScopeHolder supplies the coroutine scope. Only when nothing is
            // remembered yet is one obtained from c0_2.i with the composer's coroutine context.
            val coroutineScope = ((if (remembered === ComposerCompanion.EMPTY) {
                c0_2.i(RuntimeHelpers.coroutineContextOf(composer), composer)
            } else {
                remembered
            }) as ScopeHolder).scope
            // The composition must provide a ComponentActivity through ActivityLocal; the cast
            // fails for any other value.
            val activity = composer.consume(ActivityLocal.current) as ComponentActivity
            // startDestination keeps slot 1 of the passed mask, and modifier's slot (bits 13 to
            // 15) shifts down to slot 2, matching their positions in navHost's argument list. The
            // rest of the mask is constant.
            NavHosts.navHost(
                navController, startDestination, modifier, null, null,
                TransitionFactory(23), TransitionFactory(24), TransitionFactory(25), TransitionFactory(26), null,
                GraphBuilderLambda(routeActions, activity, coroutineScope, navController, snackbarHostState),
                composer, (changed and 0x70) or 0x6db0008 or ((changed shr 6) and 0x380), 0, 536)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = NavHostRecompose(snackbarHostState, startDestination, navController, routeActions, modifier, changed)
            }
        }

        /**
         * Emits a spacer whose modifier is built from width. It is skipped when its single slot
         * reads unchanged ((dirty and 0xb) == 2) and the composer allows skipping.
         */
        @JvmStatic
        fun horizontalSpacer(width: Float, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(1149699680)
            val dirty = if ((changed and 0xe) == 0) (if (composer.changedFloat(width)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.r(EmptyModifier.INSTANCE, width))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SpacerRecompose(width, changed, 1)
            }
        }

        /**
         * Draws a clickable circular close icon that calls ClickLambda(handler, 11); when hidden
         * is true, nothing is emitted.
         */
        @JvmStatic
        fun closeButton(
            handler: ActionHandler,
            modifier: UiModifier,
            hidden: Boolean,
            composerApi: ComposerApi,
            changed: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(-2063382064)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(handler)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedBoolean(hidden)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else if (!hidden) {
                // The clickable modifier is applied on top of the circle-clipped modifier, so
                // click handling sits inside the circular clip.
                val clipped = Effects.clipShape(modifier, CornerShapes.circle)
                composer.startReplaceGroup(1740425464)
                // (dirty and 0xe) == 4 means handler changed. Only then, or on first composition,
                // is the click lambda rebuilt.
                val handlerChanged = (dirty and 0xe) == 4
                var clickValue = composer.rememberedValue()
                if (handlerChanged || clickValue === ComposerCompanion.EMPTY) {
                    clickValue = ClickLambda(handler, 11)
                    composer.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Any?
                composer.end(false)
                // The icon's modifier stacks two further layout calls, with 10f and 24f, on the
                // clickable modifier.
                val iconModifier = androidx.compose.foundation.layout.c_2.n(
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.f(clipped, false, null, onClick, 7), 10f),
                    24f)
                ImageComposables.image(
                    PainterResources.painterResource(2131231242, composer, 0), "", iconModifier, null, null, 0.0f,
                    null, composer, 56, 120)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CloseRecompose(handler, modifier, hidden, changed, 7)
            }
        }

        /**
         * Wraps lazy content in a saveable state provider. The inner lambda receives lazyState,
         * modifier, content and latestContent, the value RuntimeHelpers.updatedState returns for
         * itemContent.
         */
        @JvmStatic
        fun saveableLazyContent(
            itemContent: ContentFactory,
            modifier: UiModifier,
            lazyState: LazyState,
            content: (Any?, Any?) -> Any?,
            composerApi: ComposerApi,
            changed: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(2002163445)
            // This function uses two-bit slot masks (6, 0x30, 0x180, 0xc00). The skip test 1170 =
            // 2 + 16 + 128 + 1024 under the mask 0x493 means all four slots read unchanged.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(itemContent)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(lazyState)) 256 else 128)
            }
            val dirtyAll =
                if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(content)) 2048 else 1024) else dirty
            if ((dirtyAll and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val latestContent = RuntimeHelpers.updatedState(itemContent, composer)
                AppComposables.saveableStateProvider(
                    LambdaFactory.lambda(
                        -1488997347,
                        androidx.compose.foundation.lazy.layout.d_2(lazyState, modifier, content, latestContent),
                        composer),
                    composer, 6)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LazyRecompose(itemContent, modifier, lazyState, content, changed, 0)
            }
        }

        /**
         * Builds a text field for a FieldValue. It merges the caller's text style with the palette
         * text color, resolves colors from style.colors and the disabled palette, and optionally
         * draws a label. Everything then goes to TextFields.fieldForValue with a FieldDecoration
         * lambda. Its fifteen tracked parameters are split across changed (ten) and changed1
         * (five).
         */
        @JvmStatic
        fun valueTextField(
            style: FieldStyle,
            value: FieldValue,
            onValueChange: (Any?) -> Any?,
            modifier: UiModifier,
            enabled: Boolean,
            textStyle: TextStyleSpec,
            keyboardOptions: KeyboardOpts,
            keyboardActions: KeyboardActs,
            singleLine: Boolean,
            maxLines: Int,
            visualTransformation: ValueTransformation,
            onTextLayout: (Any?) -> Any?,
            interactionSource: InteractionSource,
            shape: CornerShape,
            contentPadding: ContentPadding,
            composerApi: ComposerApi,
            changed: Int,
            changed1: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(313463266)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(style)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(value)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 256 else 128)
            }
            // The slots for enabled here, and for keyboardOptions, keyboardActions and singleLine
            // via 0x6d80000, are set to constant values rather than compared. The same holds for
            // interactionSource via 0x180 in changed1.
            val dirtyModifier =
                (if ((changed and 0x1c00) == 0) dirty or (if (composer.changed(modifier)) 2048 else 1024) else dirty) or 0x6000
            val dirtyStyle =
                (if ((0x70000 and changed) == 0) dirtyModifier or (if (composer.changed(textStyle)) 131072 else 65536) else dirtyModifier) or 0x6d80000
            val dirtyLines =
                if ((changed and 0x70000000) == 0) dirtyStyle or (if (composer.changedInt(maxLines)) 536870912 else 268435456) else dirtyStyle
            val dirtyTransformation =
                if ((changed1 and 0xe) == 0) (if (!composer.changed(visualTransformation)) 2 else 4) or changed1 else changed1
            var dirty1 =
                (if ((changed1 and 0x70) == 0) dirtyTransformation or (if (composer.changedInstance(onTextLayout)) 32 else 16) else dirtyTransformation) or 0x180
            if ((changed1 and 0x1c00) == 0) {
                dirty1 = dirty1 or (if (composer.changed(shape)) 2048 else 1024)
            }
            val dirtyPadding =
                if ((0xe000 and changed1) == 0) dirty1 or (if (composer.changed(contentPadding)) 16384 else 8192) else dirty1
            var enabledArg = enabled
            var singleLineArg = singleLine
            val enabledValue: Boolean
            val options: KeyboardOpts
            val source: InteractionSource
            val actions: KeyboardActs
            // The skip test covers both masks: 306783378 is the all-unchanged pattern for ten
            // slots, and 9362 is the pattern for five.
            if ((dirtyLines and 0x5b6db6db) == 306783378 && (dirtyPadding and 0xb6db) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                // When skipped, the caller's values are carried unchanged into the restart block.
                enabledValue = enabledArg
                options = keyboardOptions
                source = interactionSource
                actions = keyboardActions
            } else {
                composer.startDefaults()
                // Bit 0 of changed together with valid defaults means the caller's default values
                // stand, so its keyboard options, actions and interaction source are reused as
                // passed.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    options = keyboardOptions
                    actions = keyboardActions
                    source = interactionSource
                } else {
                    // In this branch the passed keyboardOptions, keyboardActions, enabled and
                    // singleLine are replaced. Options and actions become the defaults, enabled
                    // becomes true, singleLine becomes false, and the interaction source becomes a
                    // remembered one.
                    options = KeyboardOpts.defaults
                    actions = KeyboardActs.defaults
                    composer.startReplaceGroup(-419785539)
                    val remembered = composer.rememberedValue()
                    source = (if (remembered === ComposerCompanion.EMPTY) Interactions.rememberSource(composer) else remembered) as InteractionSource
                    composer.end(false)
                    singleLineArg = false
                    enabledArg = true
                }
                composer.endDefaults()
                val measurer = AppComposables.rememberMeasurer(composer)
                val showLabel = style.showLabel
                val centerHorizontally = Alignments.centerHorizontally
                // The label is used only when style.showLabel is true and style.label is non-null.
                // In that case the field gets top padding of FieldDimens.labelOffset and a
                // LabelDrawer; otherwise it only gets centring and the minimum height.
                val label = if (showLabel) style.label else null
                val fieldModifier: UiModifier
                if (label != null) {
                    fieldModifier = androidx.compose.ui.draw.a_2.a(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.t(
                                androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, FieldDimens.labelOffset, 0.0f, 0.0f, 13),
                                centerHorizontally, 2),
                            0.0f, FieldDimens.minHeight, 1),
                        LabelDrawer(measurer, label, style, 1))
                } else {
                    fieldModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.t(modifier, centerHorizontally, 2),
                        0.0f, FieldDimens.minHeight, 1)
                }
                val palette = style.colors
                val textColor = palette.text
                val disabled = FieldPalettes.disabled
                val disabledText = disabled.text
                val containerColor = palette.container
                // A null container color falls back to the theme background, while the disabled
                // container is always the theme's muted color.
                val container = if (containerColor != null) containerColor.value else ThemeColors.current.background
                val disabledContainer = ThemeColors.current.muted
                val colors = FieldDefaults.colors(
                    textColor, textColor, disabledText, textColor, container, palette.border, disabled.border,
                    disabledContainer, palette.hint, disabled.hint, composer)
                // textStyle is merged with a TextStyleSpec carrying palette.text, so the palette
                // text color reaches the field together with the caller's style.
                val mergedStyle = textStyle.merge(TextStyleSpec(palette.text, 0L, null, null, 0L, null, 0, 0L, null, 16777214))
                // Half of the spare height goes to each side of the inner content. For example,
                // with a minimum height of 48 and an inner height of 24, the padding would be 12.
                val innerPadding = (FieldDimens.minHeight - FieldDimens.innerHeight) / 2
                val cursorBrush = SolidBrush(colors.cursorColor)
                enabledValue = enabledArg
                val decoration = LambdaFactory.lambda(
                    1180366917,
                    FieldDecoration(value, style, contentPadding, innerPadding, enabledValue, singleLineArg,
                        visualTransformation, source, colors, textStyle, shape),
                    composer)
                // The masks passed to fieldForValue re-pack slots: (dirtyLines shr 3) and 0x7e
                // moves value and onValueChange into the first two positions, where fieldForValue
                // takes them.
                val shiftedPadding = dirtyPadding shl 3
                TextFields.fieldForValue(
                    value, onValueChange, fieldModifier, false, false, mergedStyle, options, actions, singleLineArg,
                    maxLines, 0, visualTransformation, onTextLayout, source, cursorBrush, decoration, composer,
                    ((dirtyLines shr 3) and 0x7e) or (dirtyLines and 0x380000) or (dirtyLines and 0x1c00000) or
                        (dirtyLines and 0xe000000) or (dirtyLines and 0x70000000),
                    (shiftedPadding and 0x70) or 0x30000 or (shiftedPadding and 0x380) or (shiftedPadding and 0x1c00),
                    1048)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives the resolved options, actions, source, enabled and
                // singleLine values, together with the original change masks.
                scope.block = FieldRecompose(
                    style, value, onValueChange, modifier, enabledValue, textStyle, options, actions, singleLineArg,
                    maxLines, visualTransformation, onTextLayout, source, shape, contentPadding, changed, changed1, 1)
            }
        }

        /**
         * Builds the same field as valueTextField for a plain String value and hands it to
         * TextFields.fieldForString. The differences lie in how visualTransformation is treated.
         */
        @JvmStatic
        fun stringTextField(
            style: FieldStyle,
            value: String,
            onValueChange: (Any?) -> Any?,
            modifier: UiModifier,
            enabled: Boolean,
            textStyle: TextStyleSpec,
            keyboardOptions: KeyboardOpts,
            keyboardActions: KeyboardActs,
            singleLine: Boolean,
            maxLines: Int,
            visualTransformation: ValueTransformation,
            onTextLayout: (Any?) -> Any?,
            interactionSource: InteractionSource,
            shape: CornerShape,
            contentPadding: ContentPadding,
            composerApi: ComposerApi,
            changed: Int,
            changed1: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(2074474837)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(style)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(value)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 256 else 128)
            }
            val dirtyModifier =
                (if ((changed and 0x1c00) == 0) dirty or (if (composer.changed(modifier)) 2048 else 1024) else dirty) or 0x6000
            val dirtyStyle =
                (if ((0x70000 and changed) == 0) dirtyModifier or (if (composer.changed(textStyle)) 131072 else 65536) else dirtyModifier) or 0x6d80000
            val dirtyLines =
                if ((changed and 0x70000000) == 0) dirtyStyle or (if (composer.changedInt(maxLines)) 536870912 else 268435456) else dirtyStyle
            // visualTransformation's slot is forced with or 6 instead of being compared.
            val dirtyTransformation = changed1 or 6
            var dirty1 =
                (if ((changed1 and 0x70) == 0) dirtyTransformation or (if (composer.changedInstance(onTextLayout)) 32 else 16) else dirtyTransformation) or 0x180
            if ((changed1 and 0x1c00) == 0) {
                dirty1 = dirty1 or (if (composer.changed(shape)) 2048 else 1024)
            }
            val dirtyPadding =
                if ((0xe000 and changed1) == 0) dirty1 or (if (composer.changed(contentPadding)) 16384 else 8192) else dirty1
            var enabledArg = enabled
            var singleLineArg = singleLine
            val enabledValue: Boolean
            val options: KeyboardOpts
            val transformation: ValueTransformation
            val source: InteractionSource
            val actions: KeyboardActs
            if ((dirtyLines and 0x5b6db6db) == 306783378 && (dirtyPadding and 0xb6db) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                enabledValue = enabledArg
                options = keyboardOptions
                transformation = visualTransformation
                source = interactionSource
                actions = keyboardActions
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    options = keyboardOptions
                    actions = keyboardActions
                    transformation = visualTransformation
                    source = interactionSource
                } else {
                    // Besides the defaults shared with valueTextField, this branch replaces
                    // visualTransformation with Transformations.NONE. The replacement then flows
                    // into the decoration, the field and the restart block.
                    options = KeyboardOpts.defaults
                    actions = KeyboardActs.defaults
                    val noTransformation = Transformations.NONE
                    composer.startReplaceGroup(-419934339)
                    val remembered = composer.rememberedValue()
                    source = (if (remembered === ComposerCompanion.EMPTY) Interactions.rememberSource(composer) else remembered) as InteractionSource
                    composer.end(false)
                    transformation = noTransformation
                    enabledArg = true
                    singleLineArg = false
                }
                composer.endDefaults()
                val measurer = AppComposables.rememberMeasurer(composer)
                val showLabel = style.showLabel
                val centerHorizontally = Alignments.centerHorizontally
                val label = if (showLabel) style.label else null
                val fieldModifier: UiModifier
                if (label != null) {
                    fieldModifier = androidx.compose.ui.draw.a_2.a(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.t(
                                androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, FieldDimens.labelOffset, 0.0f, 0.0f, 13),
                                centerHorizontally, 2),
                            0.0f, FieldDimens.minHeight, 1),
                        LabelDrawer(measurer, label, style, 0))
                } else {
                    fieldModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.t(modifier, centerHorizontally, 2),
                        0.0f, FieldDimens.minHeight, 1)
                }
                val palette = style.colors
                val textColor = palette.text
                val disabled = FieldPalettes.disabled
                val disabledText = disabled.text
                val containerColor = palette.container
                val container = if (containerColor != null) containerColor.value else ThemeColors.current.background
                val disabledContainer = ThemeColors.current.muted
                val colors = FieldDefaults.colors(
                    textColor, textColor, disabledText, textColor, container, palette.border, disabled.border,
                    disabledContainer, palette.hint, disabled.hint, composer)
                val mergedStyle = textStyle.merge(TextStyleSpec(palette.text, 0L, null, null, 0L, null, 0, 0L, null, 16777214))
                val innerPadding = (FieldDimens.minHeight - FieldDimens.innerHeight) / 2
                val cursorBrush = SolidBrush(colors.cursorColor)
                enabledValue = enabledArg
                // FieldDecoration here takes style first and value fourth, which differs from the
                // argument order in valueTextField's call.
                val decoration = LambdaFactory.lambda(
                    1441002168,
                    FieldDecoration(style, contentPadding, innerPadding, value, enabledValue, singleLineArg,
                        transformation, source, colors, textStyle, shape),
                    composer)
                val shiftedPadding = dirtyPadding shl 3
                TextFields.fieldForString(
                    value, onValueChange, fieldModifier, false, false, mergedStyle, options, actions, singleLineArg,
                    maxLines, 0, transformation, onTextLayout, source, cursorBrush, decoration, composer,
                    ((dirtyLines shr 3) and 0x7e) or (dirtyLines and 0x380000) or (dirtyLines and 0x1c00000) or
                        (dirtyLines and 0xe000000) or (dirtyLines and 0x70000000),
                    (shiftedPadding and 0x70) or 0x30000 or (shiftedPadding and 0x380) or (shiftedPadding and 0x1c00),
                    1048)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = FieldRecompose(
                    style, value, onValueChange, modifier, enabledValue, textStyle, options, actions, singleLineArg,
                    maxLines, transformation, onTextLayout, source, shape, contentPadding, changed, changed1, 0)
            }
        }

        /**
         * Shows a modal sheet that dismisses through onDismiss, using a remembered sheet state and
         * coroutine scope. The content lambda receives the scope, the sheet state and onDismiss.
         */
        @JvmStatic
        fun modalSheetContainer(onDismiss: DismissAction, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(-408649549)
            val dirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(onDismiss)) 4 else 2) or changed else changed
            // Skipped only when onDismiss's slot reads unchanged and the composer allows it; the
            // scope and sheet state come from remembered values, so a recomposition does not
            // recreate them.
            if ((dirty and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val remembered = composer.rememberedValue()
                val coroutineScope = ((if (remembered === ComposerCompanion.EMPTY) {
                    c0_2.i(RuntimeHelpers.coroutineContextOf(composer), composer)
                } else {
                    remembered
                }) as ScopeHolder).scope
                val sheetState = ModalSheets.rememberSheetState(true, null, composer, 6, 2)
                ModalSheets.modalSheet(
                    onDismiss, null, sheetState, 0.0f, null, Shapes.colorOf(4281348144L), ColorValue.primaryTone, 0.0f,
                    0L, SheetParts.dragHandle, SheetSlots.insets, null,
                    LambdaFactory.lambda(-168394224, ContentLambda(coroutineScope, sheetState, onDismiss, 3), composer),
                    composer, (dirty and 0xe) or 0x301b0000, 384, 2458)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SingleRecompose(onDismiss, changed, 5)
            }
        }

        /**
         * Composes the score badge: a row faded by a remembered alpha, holding a 60f box with an
         * optional level animation, a gauge showing the fraction and grade, and a badge image for
         * levels 0 to 8. Three launched effects keep the remembered states in step: GradeEffect
         * keyed on level, LevelUpEffect keyed on whether the effect is showing, and ScoreEffect
         * keyed on the current updatedScore() result.
         */
        @JvmStatic
        fun scoreBadge(
            score: ScoreState,
            releaseScoreUpdate: () -> Any?,
            modifier: UiModifier,
            visible: Boolean,
            updatedScore: () -> Any?,
            onLeveledUp: () -> Any?,
            composerApi: ComposerApi,
            changed: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(-1567356088)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(score)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(releaseScoreUpdate)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(visible)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changedInstance(updatedScore)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLeveledUp)) 131072 else 65536)
            }
            if ((0x5b6db and dirty) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(538659824)
                // The alpha state holds 1 when visible and 0 otherwise. It is rebuilt only when
                // visible's slot reads changed (2048) or nothing is remembered, and AlphaLayer
                // reads it further down.
                val visibleChanged = (dirty and 0x1c00) == 2048
                var alphaValue = composer.rememberedValue()
                val empty = ComposerCompanion.EMPTY
                if (visibleChanged || alphaValue === empty) {
                    alphaValue = RuntimeHelpers.floatStateOf(if (visible) 1.0f else 0.0f)
                    composer.updateRememberedValue(alphaValue)
                }
                val alphaState = alphaValue as FloatStateBox
                // showEffect, the progress value and the previous level are created once and then
                // kept, as are the release time and gauge size further down. Their initial values
                // are false, score.progress, -1, 0 and SizeValue(0L).
                var effectValue = Support.nextRemembered(538662896, composer, false)
                val policy = RuntimeMarker.structural
                if (effectValue === empty) {
                    effectValue = RuntimeHelpers.stateOf(false, policy)
                    composer.updateRememberedValue(effectValue)
                }
                val showEffect = effectValue as ValueStateBox
                var progressValue = Support.nextRemembered(538664800, composer, false)
                if (progressValue === empty) {
                    progressValue = RuntimeHelpers.intStateOf(score.progress)
                    composer.updateRememberedValue(progressValue)
                }
                val progressState = progressValue as IntStateBox
                var levelValue = Support.nextRemembered(538667184, composer, false)
                if (levelValue === empty) {
                    levelValue = RuntimeHelpers.intStateOf(-1)
                    composer.updateRememberedValue(levelValue)
                }
                val previousLevel = levelValue as IntStateBox
                composer.end(false)
                composer.startReplaceGroup(538669144)
                val updatedFlags = 0xe000 and dirty
                val scoreFlags = dirty and 0xe
                // The current-score lambda is rebuilt when updatedScore reads changed (16384) or
                // score reads changed (4).
                val currentScoreChanged = (updatedFlags == 16384) or (scoreFlags == 4)
                var currentScoreValue = composer.rememberedValue()
                if (currentScoreChanged || currentScoreValue === empty) {
                    currentScoreValue = ScoreLambda(updatedScore, score, 2)
                    composer.updateRememberedValue(currentScoreValue)
                }
                val currentScore = currentScoreValue as () -> Any?
                composer.end(false)
                composer.startReplaceGroup(538671173)
                // Each derived lambda is rebuilt when the lambda it wraps changes identity, so a
                // new currentScore also yields a new derivedScore, progressLambda and fraction.
                val derivedChanged = composer.changed(currentScore)
                var derivedValue = composer.rememberedValue()
                if (derivedChanged || derivedValue === empty) {
                    derivedValue = DerivedLambda(8, currentScore)
                    composer.updateRememberedValue(derivedValue)
                }
                val derivedScore = derivedValue as () -> Any?
                var releaseValue = Support.nextRemembered(538673809, composer, false)
                if (releaseValue === empty) {
                    releaseValue = RuntimeHelpers.longStateOf(0L)
                    composer.updateRememberedValue(releaseValue)
                }
                val lastRelease = releaseValue as LongStateBox
                composer.end(false)
                composer.startReplaceGroup(538675882)
                val progressChanged = (scoreFlags == 4) or composer.changed(derivedScore)
                var progressLambdaValue = composer.rememberedValue()
                if (progressChanged || progressLambdaValue === empty) {
                    progressLambdaValue = ScoreLambda(score, derivedScore, 3)
                    composer.updateRememberedValue(progressLambdaValue)
                }
                val progressLambda = progressLambdaValue as () -> Any?
                composer.end(false)
                composer.startReplaceGroup(538682738)
                val progressLambdaChanged = composer.changed(progressLambda)
                var fractionValue = composer.rememberedValue()
                if (progressLambdaChanged || fractionValue === empty) {
                    fractionValue = DerivedValue(progressLambda, showEffect, 5)
                    composer.updateRememberedValue(fractionValue)
                }
                val fraction = fractionValue as () -> Any?
                var sizeValue = Support.nextRemembered(538688086, composer, false)
                if (sizeValue === empty) {
                    sizeValue = RuntimeHelpers.stateOf(SizeValue(0L), policy)
                    composer.updateRememberedValue(sizeValue)
                }
                val gaugeSize = sizeValue as ValueStateBox
                composer.end(false)
                // A newer release time restarts the effect.
                if ((releaseScoreUpdate() as Number).toLong() > lastRelease.longValue) {
                    // Stores the newer release time, so the same value does not hide the effect
                    // again on the next composition.
                    lastRelease.longValue = (releaseScoreUpdate() as Number).toLong()
                    // When the effect was showing, hiding it changes effectShown below and
                    // therefore the key that restarts LevelUpEffect.
                    showEffect.value = false
                }
                val level = score.level
                val levelKey: Int? = level
                composer.startReplaceGroup(538695162)
                val gradeChanged = scoreFlags == 4
                var gradeValue = composer.rememberedValue()
                if (gradeChanged || gradeValue === empty) {
                    gradeValue = GradeEffect(score, previousLevel, showEffect, null)
                    composer.updateRememberedValue(gradeValue)
                }
                val gradeEffect = gradeValue as (Any?, Any?) -> Any?
                composer.end(false)
                // Keyed on level, so each level change restarts GradeEffect, which receives score,
                // previousLevel and showEffect.
                RuntimeHelpers.launchedEffect(gradeEffect, composer, levelKey)
                val effectShown = showEffect.value as Boolean
                composer.startReplaceGroup(538702970)
                val levelUpChanged = ((dirty and 0x70000) == 131072) or (scoreFlags == 4)
                var levelUpValue = composer.rememberedValue()
                if (levelUpChanged || levelUpValue === empty) {
                    val levelUpEffect = LevelUpEffect(onLeveledUp, score, showEffect, previousLevel, null)
                    composer.updateRememberedValue(levelUpEffect)
                    levelUpValue = levelUpEffect
                }
                val levelUp = levelUpValue as (Any?, Any?) -> Any?
                composer.end(false)
                // Keyed on effectShown, so toggling showEffect restarts LevelUpEffect with
                // onLeveledUp, score, showEffect and previousLevel.
                RuntimeHelpers.launchedEffect(levelUp, composer, effectShown)
                val updated = updatedScore()
                composer.startReplaceGroup(538709806)
                val updatedChanged = updatedFlags == 16384
                var scoreEffectValue = composer.rememberedValue()
                if (updatedChanged || scoreEffectValue === empty) {
                    scoreEffectValue = ScoreEffect(updatedScore, progressState, null)
                    composer.updateRememberedValue(scoreEffectValue)
                }
                val scoreEffect = scoreEffectValue as (Any?, Any?) -> Any?
                composer.end(false)
                // Keyed on the updatedScore() result, so each new score value restarts
                // ScoreEffect, which receives progressState.
                RuntimeHelpers.launchedEffect(scoreEffect, composer, updated)
                composer.startReplaceGroup(538714502)
                val alphaChanged = composer.changed(alphaState)
                var layerValue = composer.rememberedValue()
                if (alphaChanged || layerValue === empty) {
                    layerValue = AlphaLayer(alphaState, 6)
                    composer.updateRememberedValue(layerValue)
                }
                val layerBlock = layerValue as (Any?) -> Any?
                composer.end(false)
                // The alpha layer wraps the caller's modifier before the row materializes it, so
                // the whole row, including gauge and badge, fades together.
                val layered = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowModifier = Materializer.materialize(composer, layered)
                val constructor = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.applySetter(setMeasurePolicy, composer, rowPolicy)
                val setLocals = NodeSetters.setLocals
                RuntimeHelpers.applySetter(setLocals, composer, rowLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    Support.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.applySetter(setModifier, composer, rowModifier)
                val emptyModifier = EmptyModifier.INSTANCE
                // The box has a fixed 60f size modifier, and the animation, gauge and badge image
                // are all placed inside it.
                val boxSize = androidx.compose.foundation.layout.c_2.n(emptyModifier, 60f)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocals()
                val boxModifier = Materializer.materialize(composer, boxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.applySetter(setMeasurePolicy, composer, boxPolicy)
                RuntimeHelpers.applySetter(setLocals, composer, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    Support.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                RuntimeHelpers.applySetter(setModifier, composer, boxModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composer.startReplaceGroup(-1644311945)
                if (showEffect.value as Boolean) {
                    // The animation resource is picked by level band: 0 to 2 use the first, 3 to 5
                    // the second, and any other level, including negative ones, the third.
                    val animationRes =
                        if (level >= 0 && level < 3) 2131886208 else if (3 <= level && level < 6) 2131886207 else 2131886209
                    Animations.playAnimation(animationRes, emptyModifier, Fades.fadeInSpec(null, 0.0f, 7), null, 1, composer, 25008)
                }
                composer.end(false)
                val gaugeFraction = (fraction() as Number).toFloat()
                // Grade bands: a negative level gives no grade, 0 to 2 give GRADE_B, 3 to 5 give
                // GRADE_A, and 6 or higher give GRADE_S. Example: level 4 gives GRADE_A and the
                // badge for 4, while level 9 gives GRADE_S and no badge image.
                val grade =
                    if (Int.MIN_VALUE <= level && level < 0) {
                        null
                    } else if (level >= 0 && level < 3) {
                        Grade.GRADE_B
                    } else if (3 <= level && level < 6) {
                        Grade.GRADE_A
                    } else {
                        Grade.GRADE_S
                    }
                val gaugeModifier = androidx.compose.foundation.layout.a_2.j(emptyModifier, 7f, 10f)
                composer.startReplaceGroup(-1644272694)
                var sizeCallbackValue = composer.rememberedValue()
                // Remembered without a key, so the SizeCallback bound to gaugeSize is created once
                // and kept for the life of the composition.
                if (sizeCallbackValue === empty) {
                    sizeCallbackValue = SizeCallback(gaugeSize, 8)
                    composer.updateRememberedValue(sizeCallbackValue)
                }
                val onSized = sizeCallbackValue as (Any?) -> Any?
                composer.end(false)
                Effects.scoreGauge(gaugeFraction, grade, androidx.compose.ui.layout.a_2.d(gaugeModifier, onSized), composer, 384)
                // Each level from 0 to 8 has its own badge drawable; any other level gets null,
                // and the image below is then skipped.
                val badgeRes: Int? =
                    when (level) {
                        0 -> 2131231236
                        1 -> 2131231235
                        2 -> 2131231237
                        3 -> 2131231233
                        4 -> 2131231232
                        5 -> 2131231234
                        6 -> 2131231238
                        7 -> 2131231239
                        8 -> 2131231240
                        else -> null
                    }
                composer.startReplaceGroup(-1644247384)
                if (badgeRes != null) {
                    ImageComposables.image(
                        PainterResources.painterResource(badgeRes, composer, 0), null,
                        boxScope.a(
                            androidx.compose.foundation.layout.a_2.k(Scales.scale(emptyModifier, 0.9f, 0.9f), 0.0f, -2f, 1),
                            Alignments.center),
                        null, null, 0.0f, null, composer, 56, 120)
                }
                // The three flags match the groups still open: the badge replace group, then the
                // box node, then the row node.
                GroupEnds.endAll(composer, false, true, true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScoreRecompose(score, releaseScoreUpdate, modifier, visible, updatedScore, onLeveledUp, changed)
            }
        }

        /**
         * Loads imageUrl into a clickable, bordered image clipped to rounded corners of
         * cornerRadius and cropped to fill, with placeholder and error drawables set on the
         * request. A remembered loadFailed flag is shared by the click wrapper and the image state
         * callback.
         */
        @JvmStatic
        fun asyncAvatar(
            imageUrl: String,
            cornerRadius: Float,
            border: BorderSpec,
            onClick: () -> Any?,
            modifier: UiModifier,
            composerApi: ComposerApi,
            changed: Int,
        ) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(1727262887)
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(imageUrl)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedFloat(cornerRadius)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(border)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            if ((0xb6db and dirty) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(894159905)
                // The loadFailed flag is created once with structural equality and never keyed, so
                // it survives changes to imageUrl.
                var failedValue = composer.rememberedValue()
                val empty = ComposerCompanion.EMPTY
                if (failedValue === empty) {
                    failedValue = RuntimeHelpers.stateOf(false, RuntimeMarker.structural)
                    composer.updateRememberedValue(failedValue)
                }
                val loadFailed = failedValue as ValueStateBox
                composer.end(false)
                // The image request is rebuilt on every composition that runs the body; only the
                // flag and the two callbacks are remembered.
                val builder = RequestBuilder(composer.consume(AndroidCompositionLocals_androidKt.b) as Context)
                builder.data = imageUrl
                builder.placeholder(2131230921)
                builder.crossfade(true)
                builder.errorRes = 2131231205
                val request = builder.build()
                composer.startReplaceGroup(894173958)
                // (dirty and 0x1c00) == 2048 means onClick changed. That is the only input that
                // rebuilds the click wrapper, since loadFailed is the same remembered object each
                // time.
                val clickChanged = (dirty and 0x1c00) == 2048
                var clickValue = composer.rememberedValue()
                if (clickChanged || clickValue === empty) {
                    clickValue = DerivedValue(onClick, loadFailed, 2)
                    composer.updateRememberedValue(clickValue)
                }
                val click = clickValue as () -> Any?
                composer.end(false)
                val clickable = androidx.compose.foundation.a_2.f(modifier, false, null, click, 7)
                val borderColor = border.color
                val borderWidth = border.width
                // The border is applied over the clickable modifier and the rounded clip is
                // applied last, so the clip also covers the border.
                val shaped = Effects.clipShape(
                    androidx.compose.foundation.layout.a_2.m(
                        Borders.border(clickable, borderWidth, borderColor, border.shape), borderWidth),
                    CornerShapes.rounded(cornerRadius))
                val contentScale = ContentScales.crop
                composer.startReplaceGroup(894186554)
                var stateCallbackValue = composer.rememberedValue()
                if (stateCallbackValue === empty) {
                    // The state callback is remembered without a key and bound to loadFailed, the
                    // same object the click wrapper reads.
                    stateCallbackValue = SizeCallback(loadFailed, 6)
                    composer.updateRememberedValue(stateCallbackValue)
                }
                val onState = stateCallbackValue as (Any?) -> Any?
                composer.end(false)
                AsyncImages.asyncImage(request, null, shaped, onState, contentScale, composer, 1597496, 4008)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ImageRecompose(imageUrl, cornerRadius, border, onClick, modifier, changed)
            }
        }

        // Bit 8 of defaults: the container color falls back to the app's bar color.
        @JvmStatic
        fun topBar(
            title: ComposedLambda,
            navigationOnClick: () -> Any?,
            modifier: UiModifier,
            containerColor: Long,
            composerApi: ComposerApi,
            changed: Int,
            defaults: Int,
        ) {
            // Composes a top bar with a back navigation icon and colors resolved against the theme
            // palette; bit 8 of defaults decides whether containerColor is replaced.
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(-1161948659)
            val dirty = if ((changed and 0xe) == 0) (if (composer.changedInstance(title)) 4 else 2) or changed else changed
            var dirtyAll =
                (if ((changed and 0x70) == 0) dirty or (if (composer.changedInstance(navigationOnClick)) 32 else 16) else dirty) or 0x180
            if ((changed and 0x1c00) == 0) {
                // With the default bit set, containerColor's slot is reported as unchanged (1024)
                // whatever value is passed, because the color will be replaced.
                val colorFlag =
                    if ((defaults and 8) == 0 && composer.changedLong(containerColor)) {
                        2048
                    } else {
                        1024
                    }
                dirtyAll = dirtyAll or colorFlag
            }
            var color = containerColor
            val actualModifier: UiModifier
            // The skip test requires title, navigationOnClick and containerColor to read
            // unchanged: 1170 = 2 + 16 + 1024 under the mask 0x16db, with the modifier slot fixed
            // by or 0x180.
            if ((dirtyAll and 0x16db) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                actualModifier = modifier
            } else {
                composer.startDefaults()
                // A caller whose defaults are already resolved keeps its modifier and
                // containerColor; the default bit still clears the color slot.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    dirtyAll = if ((defaults and 8) != 0) dirtyAll and 0x1c00.inv() else dirtyAll
                    actualModifier = modifier
                } else {
                    val emptyModifier = EmptyModifier.INSTANCE
                    // Without caller-resolved defaults the modifier is replaced with
                    // EmptyModifier, and with bit 8 set the color becomes AppColors.barBackground.
                    if ((defaults and 8) != 0) {
                        color = AppColors.barBackground
                        dirtyAll = dirtyAll and 0x1c00.inv()
                    }
                    actualModifier = emptyModifier
                }
                composer.endDefaults()
                val navigationIcon = LambdaFactory.lambda(2032111284, BackIcon(navigationOnClick, 17), composer)
                val contentColor = AppColors.barContent
                val unspecified = ColorValue.unspecified
                val palette = composer.consume(ColorTokens.localScheme) as Palette
                // Bar colors are built once per Palette from its tokens and stored in
                // palette.cachedBarColors; later calls with the same palette reuse them.
                var barColors = palette.cachedBarColors
                if (barColors == null) {
                    val containerTokenColor = ColorTokens.fromToken(palette, 35)
                    val scrolledColor = ColorTokens.fromToken(palette, BarTokens.scrolledContainer)
                    val navigationColor = ColorTokens.fromToken(palette, BarTokens.navigationIcon)
                    val titleColor = ColorTokens.fromToken(palette, BarTokens.title)
                    val actionColor = ColorTokens.fromToken(palette, BarTokens.actionIcon)
                    barColors = BarColors(containerTokenColor, scrolledColor, navigationColor, titleColor, actionColor)
                    palette.cachedBarColors = barColors
                }
                // 16L marks an unspecified color, which falls back to the theme's bar colors.
                val resolvedContainer = if (color != 16L) color else barColors.containerColor
                val resolvedScrolled: Long
                if (unspecified != 16L) {
                    resolvedScrolled = unspecified
                } else {
                    resolvedScrolled = barColors.scrolledColor
                }
                // The navigation icon and title both take AppColors.barContent unless it equals
                // the 16L marker, in which case the theme's navigation-icon and title colors
                // apply.
                val resolvedNavigation = if (contentColor != 16L) contentColor else barColors.navigationIconColor
                val resolvedTitle = if (contentColor == 16L) barColors.titleColor else contentColor
                val resolvedAction = if (unspecified == 16L) barColors.actionColor else unspecified
                TopBars.topBar(
                    title, actualModifier, navigationIcon, null, 0.0f, null,
                    BarColors(resolvedContainer, resolvedScrolled, resolvedNavigation, resolvedTitle, resolvedAction),
                    composer, (dirtyAll and 0xe) or 0x180 or ((dirtyAll shr 3) and 0x70))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block stores the resolved modifier and color rather than the raw
                // arguments.
                scope.block = TopBarRecompose(title, navigationOnClick, actualModifier, color, changed, defaults)
            }
        }

        /**
         * Height counterpart of horizontalSpacer with the same single-slot skip test; the restart
         * block passes 2 where horizontalSpacer passes 1.
         */
        @JvmStatic
        fun verticalSpacer(height: Float, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as ComposerCore
            composer.startRestartGroup(-1407785294)
            val dirty = if ((changed and 0xe) == 0) (if (composer.changedFloat(height)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.h(EmptyModifier.INSTANCE, height))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SpacerRecompose(height, changed, 2)
            }
        }
    }

}
