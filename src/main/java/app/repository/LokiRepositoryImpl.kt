/*
 * Packs many unrelated roles into one class, where the constructor fixes an int kind and a source
 * object. Most methods ignore kind and simply cast source to the type their role needs, so calling
 * a method on an instance built for another role fails with a ClassCastException. Only accept
 * branches on kind. Constructors either take the source as given or build it: a fling model scaled
 * by screen density, a spring, a two-int buffer, a pointer map or a frame-metrics tracker.
 * Repository methods take an API from the source holder, unwrap the response with
 * ResponseBodies.bodyOrThrow and map the DTO to its domain model. Other members handle image
 * memory-cache lookups and keys, fling and spring math, action-mode window insets, pointer event
 * pairing, JSON encoding, Task-to-continuation bridging and audio error reporting.
 */
package app.repository

import activitydelegate.ActivityDelegate
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.g1_2
import apiresponses.ResponseBodies
import audio.AudioEventTask
import audio.AudioRenderer
import cachekeys.CacheKeyer
import coil.memory.MemoryCache
import colors.ContextColors
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.o_2
import com.google.gson.internal.f_2
import com.google.gson.j
import com.prinovio.loki.data.core.dtos.BookmarkedPostsDto
import com.prinovio.loki.data.core.dtos.ChatRoomDto
import com.prinovio.loki.data.core.dtos.DefaultDto
import com.prinovio.loki.data.core.dtos.PostDto
import com.prinovio.loki.data.core.network.AlarmsApi
import com.prinovio.loki.data.core.network.AssetsApi
import com.prinovio.loki.data.core.network.MeApi
import com.prinovio.loki.data.core.network.PostsApi
import com.prinovio.loki.data.core.network.ReportApi
import com.prinovio.loki.domain.contents.model.PostCaptionResult
import com.prinovio.loki.domain.contents.model.SeenReferer
import com.prinovio.loki.domain.contents.repository.AlarmsRepository
import com.prinovio.loki.domain.contents.repository.PostRepository
import consumers.ValueConsumer
import continuations.ResumableContinuation
import datasource.LoadSource
import density.DensityProvider
import dispatch.PointerEventData
import eventtypes.EventType
import events.TypedEvent
import flingmath.DecelerationConstants
import flingmath.FlingDefaults
import flingmath.FlingSpline
import flingmodel.FlingModel
import floatanim.AnimationSource
import floatanim.FloatAnimation
import floatanim.FloatDecay
import floatanim.FloatSpring
import flowstate.FlowOps
import flowwrappers.FlowWrapper
import framemetrics.FrameMetricsCallback
import imageloader.ImageEventListener
import imageloader.ImageLoaderImpl
import imagerequest.LoadOptions
import imagerequest.LoadRequest
import imagerequest.LoadSuccess
import imagesize.PixelDimension
import imagesize.ScaleMode
import imagesize.SizeSource
import imagesize.TargetSize
import insetvalues.InsetValues
import java.io.IOException
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import jsonencoding.EncoderConfig
import jsonencoding.JsonEncoderContext
import kotlin.math.abs
import kotlin.math.exp
import layoutcoords.LayoutCoords
import listutils.Lists
import longmaps.LongKeyMap
import mediasupport.FrameMetricsTracker
import mediasupport.Logger
import memorycache.CachedImage
import memorycache.MemoryCacheImpl
import memorycache.WeakCachedImage
import messagehandling.MessageHandler
import navigation.NavigationOptionsFactory
import navigation.RouteNavigator
import navlambdas.RouteLambda
import org.json.JSONObject
import pointerevents.PointerEventBatch
import pointerinput.PointerChange
import pointerinput.PointerEventEntry
import pointerinput.PointerSnapshot
import requestchain.RequestChain
import requestutils.RequestChecks
import scaling.ScaleMath
import screenstate.TriggerState
import viewinsets.InsetsBuilder
import viewinsets.InsetsBuilderApi29
import viewinsets.InsetsBuilderApi30
import viewinsets.InsetsBuilderLegacy
import viewinsets.InsetsDispatcher
import viewinsets.InsetsListener
import viewinsets.InsetsSnapshot
import viewinsets.RootInsets
import viewjson.BoundsJson
import viewreflection.ViewMethods

/**
 * Multi-purpose adapter: [kind] selects the role and [source] holds the object the role works on.
 */
class LokiRepositoryImpl : SizeSource, InsetsListener, ValueConsumer, OnCompleteListener<Any?>, AnimationSource,
    FloatDecay, AlarmsRepository, PostRepository {
    /**
     * Role selector; it is read only by accept (4, 14, otherwise the message-handler branch), and
     * the other constructors set it to fixed codes.
     */
    val kind: Int
    /**
     * Per-role state; its runtime type must match what the called method casts it to, for example
     * IntArray for viewBounds or LongKeyMap for produce.
     */
    var source: Any?

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    /**
     * Code 13 wraps the alarms API; deleteChatTextToSpeech expects its own source to be such an
     * instance, so this object is nested inside another LokiRepositoryImpl.
     */
    constructor(alarmsApi: AlarmsApi) {
        kind = 13
        source = alarmsApi
    }

    constructor(assetsApi: AssetsApi) {
        kind = 10
        source = assetsApi
    }

    /**
     * Builds the fling model used by the decay methods; physicalCoefficient grows linearly with
     * density, so at density 2 every fling distance is twice what it is at density 1.
     */
    constructor(density: DensityProvider) {
        kind = 12
        val friction = FlingDefaults.friction
        val model = FlingModel(0)
        model.friction = friction
        val densityValue = density.density()
        model.physicalCoefficient = densityValue * 386.0878f * 160.0f * 0.84f
        source = model
    }

    /**
     * The config argument is not stored; only the image loader becomes the source, for
     * getCachedValue and newCacheKey.
     */
    constructor(imageLoader: ImageLoaderImpl, config: f_2) {
        kind = 6
        source = imageLoader
    }

    // Creates the state object that belongs to the given kind.
    constructor(kind: Int) {
        // Codes 5, 7, 20 and 22 get fresh state (viewBounds buffer, removeActivity tracker, a
        // copy-on-write list, produce's pointer map); any other code leaves source null.
        this.kind = kind
        source = when (kind) {
            5 -> IntArray(2)
            7 -> FrameMetricsTracker()
            20 -> CopyOnWriteArrayList<Any?>()
            22 -> LongKeyMap(null)
            else -> null
        }
    }

    /**
     * The spring is created with 0.01 as its third argument and is returned by get for every
     * index.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 15
        source = FloatSpring(dampingRatio, stiffness, 0.01f)
    }

    /**
     * A null view yields all-zero bounds; otherwise the shared two-int buffer receives the
     * on-screen x and y, so calls on one instance must not overlap.
     */
    fun viewBounds(view: View?): JSONObject {
        if (view == null) {
            return BoundsJson.create(0, 0, 0, 0)
        }
        val width = view.width
        val height = view.height
        val location = source as IntArray
        view.getLocationOnScreen(location)
        return BoundsJson.create(location[0], location[1], width, height)
    }

    /**
     * The value must suit the role: kind 4 ignores it, kind 14 expects a route String, and every
     * other kind expects a TypedEvent whose payload is a String.
     */
    override fun accept(value: Any?) {
        when (kind) {
            4 -> {
                (source as TriggerState).triggered = true
            }

            14 -> {
                val route = value as String?
                val options = NavigationOptionsFactory.create(RouteLambda("chats_route", 5))
                // Only the exact route "chats_top_route" triggers navigation, and it goes to
                // "chats_route"; any other value, including null, does nothing, although the
                // options are built first.
                if (route == "chats_top_route") {
                    (source as RouteNavigator).navigate("chats_route", options)
                }
            }

            else -> {
                val event = value as TypedEvent
                val ordinal = (event.type as EventType).ordinal
                val handler = source as MessageHandler
                val payload = event.payload
                // Ordinal 0 goes to handle with a null second argument, ordinal 1 goes to the
                // static handleDirect, and any other event type is dropped.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        MessageHandler.handleDirect(handler, payload as String)
                    }
                } else {
                    handler.handle(payload as String, null)
                }
            }
        }
    }

    override suspend fun bookmarkPost(id: String) =
        (ResponseBodies.bodyOrThrow(((source as o_2).a as PostsApi).bookmarkPost(id)) as DefaultDto).toDomain()

    /**
     * Writes value through an encoder context built from the config's encoders and null handling,
     * then closes and flushes before the buffer is read. An IOException is ignored, so the result
     * is whatever text reached the writer before it.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = source as EncoderConfig
            val context = JsonEncoderContext(
                writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues,
            )
            context.add(value)
            context.close()
            context.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * A zero threshold means no velocity is treated as small enough to stop the decay early.
     */
    override fun absVelocityThreshold(): Float {
        return 0.0f
    }

    /**
     * The play time is cut to whole milliseconds and divided by the fling duration to get spline
     * progress. For example, 250 ms into a 500 ms fling gives 0.5. The spline's velocity
     * coefficient times distance over duration gives units per millisecond, the factor 1000 turns
     * that into units per second, and the sign follows the start velocity.
     */
    override fun velocityFromNanos(initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val flingInfo = (source as FlingModel).flingInfo(initialVelocity)
        val duration = flingInfo.duration
        val point = FlingSpline.position(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
        return Math.signum(flingInfo.initialVelocity) * point.velocityCoefficient * flingInfo.distance / duration * 1000.0f
    }

    /**
     * Uses the same progress as velocityFromNanos, but reads the spline's distance coefficient.
     * With distance 300, a coefficient of 0.8 and a negative start velocity from 100, the value is
     * 100 - 240 = -140. A non-positive duration counts as finished (progress 1).
     */
    override fun valueFromNanos(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val flingInfo = (source as FlingModel).flingInfo(initialVelocity)
        val duration = flingInfo.duration
        val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        return Math.signum(flingInfo.initialVelocity) * flingInfo.distance * FlingSpline.position(progress).distanceCoefficient + initialValue
    }

    /**
     * Fits the action mode bar below the system window insets and keeps a status guard view the
     * height of its top margin. Where the bar does not overlay content and a guard exists, it
     * consumes the top inset. Then the adjusted insets go to the view's own inset handling, and
     * the method returns what that produced.
     */
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        var result = insets
        val originalTop = insets.insetTop()
        val delegate = source as ActivityDelegate
        var newTop = insets.insetTop()
        val actionModeView = delegate.actionModeView
        val showStatusGuard: Boolean
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            var layoutChanged = true
            if (delegate.actionModeView.isShown) {
                // Both scratch rects are allocated together on first use and reused by later
                // calls, so only tempRect1 needs the null check.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = Rect()
                    delegate.tempRect2 = Rect()
                }
                val insetsRect = delegate.tempRect1
                val localRect = delegate.tempRect2
                // The rect starts as the full incoming insets; after the fitting call below, its
                // top, left and right become the bar's margins.
                insetsRect.set(insets.insetLeft(), insets.insetTop(), insets.insetRight(), insets.insetBottom())
                val subDecor = delegate.subDecor
                // From API 29 the rect pair goes through g1_2.a; older versions go through the
                // reflective path below with the same arguments.
                if (Build.VERSION.SDK_INT >= 29) {
                    g1_2.a(subDecor, insetsRect, localRect)
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection.
                    if (!ViewMethods.computeFitLookedUp) {
                        // The flag is set before the lookup, so a missing method is searched for
                        // only once per process and later calls skip straight to the null check.
                        ViewMethods.computeFitLookedUp = true
                        try {
                            val method = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows", Rect::class.java, Rect::class.java,
                            )
                            ViewMethods.computeFitMethod = method
                            if (!method.isAccessible) {
                                method.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = ViewMethods.computeFitMethod
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localRect)
                        } catch (e: Exception) {
                            // A failed reflective call is only logged, so insetsRect keeps the
                            // unfitted insets and those become the margins.
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                // Root insets give the guard's side margins; without them both are 0.
                val rootInsets = RootInsets.get(delegate.subDecor)
                val rootLeft = if (rootInsets == null) 0 else rootInsets.insetLeft()
                val rootRight = if (rootInsets == null) 0 else rootInsets.insetRight()
                val marginsChanged: Boolean
                // The margins are written only when one differs, and marginsChanged records this
                // so the layout params are reapplied only on a real change.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                val context = delegate.context
                // A guard is created only for a positive top and only once. It starts with
                // visibility 8 (View.GONE), matches the parent's width, has the bar's top margin
                // as its height and is appended to subDecor. An existing guard is resized below
                // only if its height or side margins differ.
                if (top > 0 && delegate.statusGuard == null) {
                    val newGuard = View(context)
                    delegate.statusGuard = newGuard
                    newGuard.visibility = 8
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    delegate.subDecor.addView(delegate.statusGuard, -1, params)
                } else {
                    val existingGuard = delegate.statusGuard
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.statusGuard.layoutParams = guardParams
                        }
                    }
                }
                val guard = delegate.statusGuard
                // guardShown is true whenever a guard exists, including one just created with a
                // zero-height margin in a later call.
                val guardShown = guard != null
                // Recoloring happens only while the guard is not visible. Bit 0x2000 of the
                // window's UI visibility flags picks between two color resources before the guard
                // is shown at the end.
                if (guard != null && guard.visibility != 0) {
                    val statusGuard = delegate.statusGuard
                    statusGuard.setBackgroundColor(
                        if ((statusGuard.windowSystemUiVisibility and 0x2000) != 0) {
                            ContextColors.getColor(context, 2131099654)
                        } else {
                            ContextColors.getColor(context, 2131099653)
                        }
                    )
                }
                // Where the bar does not overlay content, the guard already covers the status
                // area, so the top inset is dropped. For example, a top of 60 becomes 0.
                if (!delegate.overlayActionMode && guardShown) {
                    newTop = 0
                }
                showStatusGuard = guardShown
                layoutChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
            } else {
                showStatusGuard = false
                layoutChanged = false
            }
            // Reassigning the layout params requests a new layout, so it is skipped when nothing
            // changed.
            if (layoutChanged) {
                delegate.actionModeView.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        // The guard's visibility is set on every pass, so a bar that was hidden, or has no margin
        // params, also hides an existing guard.
        val statusGuard = delegate.statusGuard
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) 0 else 8
        }
        // New insets are built only when the top changed; left, right and bottom are copied
        // unchanged. The builder class depends on the platform level: 30 and up, 29, or older.
        if (originalTop != newTop) {
            val left = insets.insetLeft()
            val right = insets.insetRight()
            val bottom = insets.insetBottom()
            val sdk = Build.VERSION.SDK_INT
            val builder: InsetsBuilder = if (sdk >= 30) {
                InsetsBuilderApi30(insets)
            } else if (sdk >= 29) {
                InsetsBuilderApi29(insets)
            } else {
                InsetsBuilderLegacy(insets)
            }
            builder.setSystemWindowInsets(InsetValues.of(left, newTop, right, bottom))
            result = builder.build()
        }
        val windowInsets = result.toWindowInsets()
        if (windowInsets != null) {
            // The view's default inset handling runs next; its result replaces the snapshot only
            // when it differs from what was passed in.
            val applied = InsetsDispatcher.onApply(view, windowInsets)
            if (!applied.equals(windowInsets)) {
                result = InsetsSnapshot.wrap(view, applied)
            }
        }
        return result
    }

    /**
     * The index is ignored; every index shares the same spring.
     */
    override fun get(index: Int): FloatAnimation {
        return source as FloatSpring
    }

    override suspend fun getBookmarks(perPage: String?, page: String?) =
        (ResponseBodies.bodyOrThrow(((source as o_2).b as MeApi).bookmarks(perPage, page)) as BookmarkedPostsDto).toDomain()

    /**
     * The duration is computed in milliseconds, truncated to a whole number, and only then
     * multiplied by one million, so the nanosecond result is always a whole number of
     * milliseconds.
     */
    override fun durationNanos(initialVelocity: Float): Long {
        return (exp((source as FlingModel).splineDeceleration(initialVelocity) / (DecelerationConstants.rate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    /**
     * The distance is friction times the density-scaled coefficient times an exponential of the
     * spline deceleration. It is signed by the start velocity and added to the start, so a zero
     * velocity returns the start value.
     */
    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        val model = source as FlingModel
        val deceleration = model.splineDeceleration(initialVelocity).toDouble()
        val rate = DecelerationConstants.rate.toDouble()
        val coefficient = (model.friction * model.physicalCoefficient).toDouble()
        val distance = (exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    /**
     * Returns a cached image only if reading is allowed and the entry suits the requested size.
     * The strong cache is tried first. On a miss, the weak list for the key is scanned under its
     * lock, and the first entry whose bitmap is still alive wins.
     */
    fun getCachedValue(request: LoadRequest, key: MemoryCache.Key, size: TargetSize, scale: ScaleMode): CachedImage? {
        if (!request.memoryCachePolicy.readEnabled) {
            return null
        }
        val memoryCache = (source as ImageLoaderImpl).memoryCacheLazy.value as MemoryCacheImpl?
        var cached: CachedImage?
        if (memoryCache != null) {
            cached = memoryCache.strongCache.get(key)
            if (cached == null) {
                val weakCache = memoryCache.weakCache
                synchronized(weakCache) {
                    val list = (weakCache.entries as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                    cached = null
                    if (list != null) {
                        val count = list.size
                        for (index in 0 until count) {
                            val entry = list[index] as WeakCachedImage
                            val bitmap = entry.bitmapRef.get() as Bitmap?
                            val candidate = if (bitmap != null) CachedImage(bitmap, entry.extras) else null
                            if (candidate != null) {
                                cached = candidate
                                break
                            }
                        }
                        // Every lookup that finds a weak list bumps the counter; once its value
                        // before the bump is 10 or more, cleanUp runs in the same locked block.
                        if (weakCache.operationCount++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        } else {
            cached = null
        }
        val value = cached
        if (value != null) {
            val bitmap = value.bitmap
            val config = bitmap.config
            val isSizeValid: Boolean
            // A missing bitmap config counts as ARGB_8888, so only a real HARDWARE bitmap is
            // rejected, and only for requests that disallow hardware bitmaps.
            if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE && !request.allowHardware) {
                // Short-circuit if the source bitmap is hardware config.
                isSizeValid = false
            } else {
                val sampledFlag = (value.extras["coil#is_sampled"] as? Boolean) ?: false
                if (size != TargetSize.ORIGINAL) {
                    // A transformation size stored in the key must match the requested size's text
                    // exactly; only without one is the bitmap measured.
                    val transformationSize = key.extras["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        isSizeValid = transformationSize == size.toString()
                    } else {
                        val srcWidth = bitmap.width
                        val srcHeight = bitmap.height
                        val width = size.width
                        // Dimensions that are not PixelDimension become Int.MAX_VALUE; the
                        // exact-size branch treats that, or MIN_VALUE, as matching any source
                        // length.
                        val destWidth = if (width is PixelDimension) width.px else Int.MAX_VALUE
                        val height = size.height
                        val destHeight = if (height is PixelDimension) height.px else Int.MAX_VALUE
                        val multiplier = ScaleMath.sizeMultiplier(srcWidth, srcHeight, destWidth, destHeight, scale)
                        val allowInexactSize = RequestChecks.allowsInexactSize(request)
                        // Inexact requests accept a 1 pixel rounding error; exact ones need a match.
                        var matches = false
                        if (allowInexactSize) {
                            // The multiplier is capped at 1, so inexact checks never expect an
                            // upscaled bitmap. For example, a multiplier of 0.5 on a 200 px-wide
                            // bitmap gives 100, which matches a 100 or 101 px target.
                            val clamped = if (multiplier > 1.0) 1.0 else multiplier
                            if (abs(destWidth - srcWidth * clamped) <= 1.0 || abs(destHeight - clamped * srcHeight) <= 1.0) {
                                matches = true
                            }
                        } else if ((destWidth == Int.MIN_VALUE || destWidth == Int.MAX_VALUE || abs(destWidth - srcWidth) <= 1) &&
                            (destHeight == Int.MIN_VALUE || destHeight == Int.MAX_VALUE || abs(destHeight - srcHeight) <= 1)
                        ) {
                            matches = true
                        }
                        // When there is no match, the entry is still accepted, except where an
                        // exact request needs scaling or a sampled bitmap would have to grow.
                        isSizeValid = if (matches) {
                            true
                        } else if (multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && sampledFlag) {
                            false
                        } else {
                            true
                        }
                    }
                } else {
                    // The original size only fits an image that was not sampled.
                    isSizeValid = !sampledFlag
                }
            }
            if (isSizeValid) {
                return value
            }
        }
        return null
    }

    /**
     * Suspends until the holder's size flow first produces a value and returns it.
     */
    override suspend fun size() = FlowOps.awaitFirst(FlowWrapper((source as SizeStateHolder).sizeFlow, 3))

    override suspend fun getPost(id: String) =
        (ResponseBodies.bodyOrThrow(((source as o_2).a as PostsApi).getPost(id)) as PostDto).toDomain()

    override suspend fun postComment(comment: String) =
        (ResponseBodies.bodyOrThrow(((source as o_2).a as PostsApi).postLikes(comment)) as DefaultDto).toDomain()

    /**
     * Keyers are tried in registration order. The first keyer whose registered type accepts the
     * data's class and returns a non-null key supplies the base. Keyers that return null are
     * passed over, and with no base the request gets no memory cache key (null).
     */
    fun newCacheKey(request: LoadRequest, data: Any, options: LoadOptions, eventListener: ImageEventListener): MemoryCache.Key? {
        val keyers = (source as ImageLoaderImpl).components.keyers
        val size = keyers.size
        var base: String? = null
        for (index in 0 until size) {
            val (keyer, type) = keyers[index]
            if ((type as Class<*>).isAssignableFrom(data.javaClass)) {
                base = (keyer as CacheKeyer<Any>).key(data, options)
                if (base != null) {
                    break
                }
            }
        }
        if (base == null) {
            return null
        }
        // Parameters without a memory cache key are left out. For example, a = key "x" and b = no
        // key give extras {a: "x"}.
        val parameters = request.parameters.map
        val extras: Map<String, String> = if (parameters.isEmpty()) {
            emptyMap()
        } else {
            val cacheKeyExtras = LinkedHashMap<String, String>()
            val iterator = parameters.entries.iterator()
            while (iterator.hasNext()) {
                // Each parameter's memory cache key, where it has one, becomes a cache key extra
                // under its parameter name.
                val entry = iterator.next()
                val memoryCacheKey = (entry.value as coil.request.Parameters.Entry).memoryCacheKey
                if (memoryCacheKey != null) {
                    cacheKeyExtras[entry.key] = memoryCacheKey
                }
            }
            cacheKeyExtras
        }
        // With no extras the key holds only the base string, so requests that differ only in
        // uncached parameters share one key.
        if (extras.isEmpty()) {
            return MemoryCache.Key(base)
        }
        return MemoryCache.Key(base, extras.toMutableMap())
    }

    /**
     * Resumes the stored continuation from a finished Task. The exception is checked first, so a
     * failed task always resumes with that failure and never as cancelled; otherwise a cancelled
     * task cancels it and any other task resumes with its result.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = source as ResumableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * The error is always logged. The listener task, built with event code 4, is posted only when
     * the dispatcher has a handler, so without one the error is only logged.
     */
    fun onAudioSinkError(exception: Exception) {
        Logger.warn("MediaCodecAudioRenderer", "Audio sink error", exception)
        val dispatcher = (source as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, exception, 4))
        }
    }

    override suspend fun postChat(id: String): PostCaptionResult {
        val dto = ResponseBodies.bodyOrThrow(((source as o_2).a as PostsApi).postChat(id)) as ChatRoomDto
        return PostCaptionResult(dto.id)
    }

    /**
     * Pairs each incoming pointer with the state stored for its id to build a change with current
     * and previous values. A pointer with no stored state reports its own uptime and position as
     * previous and counts as not previously down. Stored positions are on-screen values, converted
     * to local coordinates at the time of use.
     */
    fun produce(event: PointerEventData, coordinates: LayoutCoords): PointerEventBatch {
        val pointers = event.pointers as ArrayList<*>
        val size = pointers.size
        val changes = LongKeyMap(size)
        val count = pointers.size
        for (index in 0 until count) {
            val pointer = pointers[index] as PointerEventEntry
            val previousData = source as LongKeyMap
            val previous = previousData.get(pointer.id) as PointerSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                previousPosition = coordinates.screenToLocal(previous.position)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            changes.put(
                pointer.id,
                PointerChange(
                    pointer.id, pointer.uptime, pointer.position, pointer.down, pointer.pressure,
                    previousUptime, previousPosition, previousDown, pointer.type, pointer.historical,
                    pointer.scrollDelta, pointer.originalPosition,
                ),
            )
            // State is kept only while the pointer is down and removed when it lifts, so the next
            // press of that id starts without history.
            if (pointer.down) {
                previousData.put(pointer.id, PointerSnapshot(pointer.uptime, pointer.positionOnScreen, pointer.down))
            } else {
                previousData.remove(pointer.id)
            }
        }
        return PointerEventBatch(changes, event)
    }

    /**
     * The source must itself be a LokiRepositoryImpl whose source is an AlarmsApi, such as one
     * built by the AlarmsApi constructor.
     */
    override suspend fun deleteChatTextToSpeech(productId: Int) =
        (ResponseBodies.bodyOrThrow(((source as LokiRepositoryImpl).source as AlarmsApi).purchaseTtsProduct(productId)) as DefaultDto).toDomain()

    /**
     * Only the first weak reference holding this exact activity is removed, and the loop stops
     * straight after removal so the iterator is not advanced on the modified list. The
     * frame-metrics listener is removed from the window even when no reference matched.
     */
    fun removeActivity(activity: Activity) {
        val tracker = source as FrameMetricsTracker
        val activities = tracker.activities as ArrayList<WeakReference<*>>
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next()
            if (reference.get() === activity) {
                activities.remove(reference)
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(tracker.listener as FrameMetricsCallback)
    }

    /**
     * The report body is a map with reason = comment, type = "Post" and id = id. It is passed to k
     * on holder.d, and the result of a on that goes to the report call.
     */
    override suspend fun reportPost(id: String, comment: String) = run {
        val holder = source as o_2
        val map = LinkedHashMap<String, Any?>()
        map["issue_reason"] = comment
        map["issuable_type"] = "Post"
        map["issuable_id"] = id
        val body = (holder.d as j).k(map).a()
        (ResponseBodies.bodyOrThrow((holder.c as ReportApi).report(body)) as DefaultDto).toDomain()
    }

    /**
     * Both SeenReferer values are handled, mapping to "feed" or "detail". The ids string is passed
     * to Lists.of whole, not split, to form post_ids.
     */
    override suspend fun seenPosts(referer: SeenReferer, ids: String) = run {
        val holder = source as o_2
        val refStr = when (referer) {
            SeenReferer.SEEN_FEED -> "feed"
            SeenReferer.SEEN_DETAIL -> "detail"
        }
        val map = LinkedHashMap<String, Any?>()
        map["referer"] = refStr
        map["post_ids"] = Lists.of(ids)
        val body = (holder.d as j).k(map).a()
        (ResponseBodies.bodyOrThrow((holder.a as PostsApi).postSeens(body)) as DefaultDto).toDomain()
    }

    /**
     * Sends the same body shape as removeBookmarks, with post_ids holding a list made by Lists.of
     * from this one id.
     */
    override suspend fun removeBookmark(id: String) = run {
        val ids = Lists.of(id)
        val holder = source as o_2
        val map = LinkedHashMap<String, Any?>()
        map["post_ids"] = ids
        val body = (holder.d as j).k(map).a()
        (ResponseBodies.bodyOrThrow((holder.b as MeApi).removeBookmarks(body)) as DefaultDto).toDomain()
    }

    override suspend fun removeBookmarks(ids: ArrayList<String>) = run {
        val holder = source as o_2
        val map = LinkedHashMap<String, Any?>()
        map["post_ids"] = ids
        val body = (holder.d as j).k(map).a()
        (ResponseBodies.bodyOrThrow((holder.b as MeApi).removeBookmarks(body)) as DefaultDto).toDomain()
    }

    override suspend fun deleteComment(id: String) =
        (ResponseBodies.bodyOrThrow(((source as o_2).a as PostsApi).deletePostLikes(id)) as DefaultDto).toDomain()

    /**
     * Builds the success result for a memory-cache hit. The bitmap is wrapped with the request
     * context's resources. A missing or wrongly typed disk cache key gives null and a missing
     * sampled flag gives false. A null chain means placeholderCached is false.
     */
    companion object {
        @JvmStatic
        fun newMemoryCacheResult(
            chain: RequestChain?,
            request: LoadRequest,
            key: MemoryCache.Key,
            value: CachedImage,
        ): LoadSuccess {
            val bitmap = value.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val extras = value.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = (extras["coil#is_sampled"] as? Boolean) ?: false
            val placeholderCached = chain != null && chain.placeholderCached
            return LoadSuccess(drawable, request, LoadSource.MEMORY_CACHE, key, diskCacheKey, isSampled, placeholderCached)
        }
    }
}
