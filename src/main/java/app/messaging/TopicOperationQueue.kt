/*
 * Each constructor fills the five untyped slots for one job, and the methods then cast those slots
 * back, assuming they run on an instance built by the matching constructor. The create factory and
 * the kind 6 constructor rebuild a string queue persisted in SharedPreferences. The kind 3
 * constructor, scheduleAlarm, cancelAlarm, clear and postponeTodayByWeek register, cancel and
 * persist exact alarms. The kind 2 constructor, analyzeBidi, paragraphForOffset, paragraphStart,
 * lastVisibleOffset and horizontalPosition place a caret over an android Layout, using paragraph
 * boundaries and cached Bidi analysis. The kind 7 constructor, g, h, p and m serve timed cues, and
 * the kind 1 constructor, a, b and c measure styled text paragraph by paragraph.
 */
package app.messaging

import alarm.createAlarmIntents
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import com.google.android.gms.internal.firebase_auth_api.zzah
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthRegistrar
import com.google.gson.Gson
import com.prinovio.loki.feature.core.preference.AlarmData
import com.prinovio.loki.feature.core.preference.AlarmPreference
import com.prinovio.loki.feature.core.preference.TtsPreference
import O0.L_2
import T5.E0_2
import U.M0_2
import app.flow2.O0_2
import app.flow2.w0_2
import java.text.Bidi
import java.time.LocalDateTime
import java.time.YearMonth
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Holder shared by several unrelated components; [kind] selects what the five slots hold.
 */
@Suppress("UNCHECKED_CAST")
class TopicOperationQueue : O0.s_2, Y6.f_2, X2.d_2 {
    /**
     * Set once by the constructor. No method checks it before casting the slots, so calling a
     * method meant for another kind fails with a ClassCastException or a NullPointerException.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the SharedPreferences for kind 6, the Context for kind 3, the Layout for kind 2, the
     * root node for kind 7, the source text for kind 1 and the map of tasks read by recaptchaTask.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    companion object {
        /**
         * Builds a kind 6 queue and reloads its items. The string stored under
         * "topic_operation_queue" is split on ",", and empty parts are dropped, so a stored
         * "a,,b," becomes the deque [a, b]. Nothing is loaded unless the stored text contains the
         * separator.
         */
        @JvmStatic
        fun create(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): TopicOperationQueue {
            val queue = TopicOperationQueue(preferences, executor)
            val items = queue.fourth as ArrayDeque<String>
            // The deque itself is the lock, so this reload runs under the same monitor as any
            // other code that synchronizes on that deque.
            synchronized(items) {
                (queue.fourth as ArrayDeque<String>).clear()
                val stored = (queue.first as SharedPreferences).getString(queue.second as String, "")
                if (!TextUtils.isEmpty(stored) && stored!!.contains(queue.third as String)) {
                    val parts = stored.split((queue.third as String).toRegex())
                    if (parts.isEmpty()) {
                        Log.e("FirebaseMessaging",
                                "Corrupted queue. Please check the queue contents and item separator provided")
                    }
                    for (part in parts) {
                        if (!TextUtils.isEmpty(part)) {
                            (queue.fourth as ArrayDeque<String>).add(part)
                        }
                    }
                }
            }
            return queue
        }
    }

    /**
     * Leaves every slot null; the caller fills whichever slots the given kind needs.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Alarm controller: the preferences hold the saved alarm and voice, and the AlarmManager comes
     * from the "alarm" system service.
     */
    constructor(context: Context, alarmPreference: AlarmPreference, ttsPreference: TtsPreference, gson: Gson) {
        kind = 3
        first = context
        second = alarmPreference
        third = ttsPreference
        fourth = gson
        fifth = context.getSystemService("alarm") as AlarmManager
    }

    /**
     * The constructor records where each paragraph ends. For "ab\ncd" the ends are [3, 5]. For
     * "ab\n" they are [3]. For empty text they are [0], so there is always at least one paragraph.
     */
    constructor(layout: Layout) {
        kind = 2
        first = layout
        // End offset of every paragraph, the line break included
        val paragraphEnds = ArrayList<Int>()
        var offset = 0
        do {
            offset = (first as Layout).text.indexOf('\n', offset)
            if (offset < 0) {
                offset = (first as Layout).text.length
            } else {
                offset++
            }
            paragraphEnds.add(offset)
        } while (offset < (first as Layout).text.length)
        second = paragraphEnds
        val size = paragraphEnds.size
        // One Bidi slot per paragraph, all null. The BooleanArray in fourth marks which slots
        // analyzeBidi has already filled, so a stored null can be told apart from one not yet
        // computed.
        val bidis = ArrayList<Bidi?>(size)
        for (i in 0 until size) {
            bidis.add(null)
        }
        third = bidis
        fourth = BooleanArray((second as ArrayList<Int>).size)
    }

    /**
     * The maps in second and third start empty, and ".ttf" is kept as a suffix. When the callback
     * is not a View, the message goes to G4.b_2.b and fourth stays null, so no AssetManager is
     * available.
     */
    constructor(callback: Drawable.Callback?) {
        kind = 12
        first = Z3.l_2(23, '\u0000')
        second = HashMap<Any?, Any?>()
        third = HashMap<Any?, Any?>()
        fifth = ".ttf"
        if (callback !is View) {
            G4.b_2.b("LottieDrawable must be inside of a view for images to work.")
            fourth = null
        } else {
            fourth = callback.context.assets
        }
    }

    constructor(source: hf.i_2, scope: ff.C_2) {
        kind = 9
        first = A7.b_2(13, 0.toByte())
        val sharedFlow = w0_2.a(1, Int.MAX_VALUE, gf.a_2.SUSPEND)
        second = sharedFlow
        third = O0_2(sharedFlow, o3.f_2(this, null))
        val job = ff.F_2.B(scope, null, ff.D_2.LAZY, o3.e_2(source, this, null), 1)
        job.d(M0_2(this, 15))
        fourth = job
        fifth = Ia.x_2(o3.c_2(this, null))
    }

    /**
     * root.d collects event times into a TreeSet, so the LongArray in second is ascending and has
     * no duplicates. The style map is wrapped read-only before it is stored.
     */
    constructor(root: d3.c_2, globalStyles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        kind = 7
        first = root
        fourth = regions
        fifth = images
        third = Collections.unmodifiableMap(globalStyles)
        val eventTimes = TreeSet<Long>()
        var index = 0
        root.d(eventTimes, false)
        val times = LongArray(eventTimes.size)
        val iterator = eventTimes.iterator()
        while (iterator.hasNext()) {
            times[index] = iterator.next()
            index++
        }
        second = times
    }

    /**
     * The lazies in third and fourth are built with LazyThreadSafetyMode.NONE, so b and c must not
     * race from different threads on the same instance.
     */
    constructor(text: O0.f_2, style: L_2, placeholders: List<*>, density: b1.b_2, fontResolver: T0.o_2) {
        kind = 1
        first = text
        second = placeholders
        third = lazy(LazyThreadSafetyMode.NONE, O0.p_2(this, 1))
        fourth = lazy(LazyThreadSafetyMode.NONE, O0.p_2(this, 0))
        val length = text.a.length
        val spanStyles: List<*> = text.c ?: emptyList<Any?>()
        // Split the text into ranges, filling the gaps between styled ranges with the default style
        val styleRanges = ArrayList<O0.d_2>()
        var lastEnd = 0
        val defaultStyle = style.b
        // Spans are walked in list order. A gap before a span gets the default style, and the span
        // itself gets the default merged with its own style. For length 10 and one span [2,5), the
        // ranges are default [0,2), merged [2,5) and default [5,10).
        for (index in spanStyles.indices) {
            val range = spanStyles[index] as O0.d_2
            val rangeStyle = range.a as O0.t_2
            val start = range.b
            if (start != lastEnd) {
                styleRanges.add(O0.d_2(defaultStyle, lastEnd, start))
            }
            val merged = defaultStyle.a(rangeStyle)
            lastEnd = range.c
            styleRanges.add(O0.d_2(merged, start, lastEnd))
        }
        if (lastEnd != length) {
            styleRanges.add(O0.d_2(defaultStyle, lastEnd, length))
        }
        // Empty text with no spans still yields one empty range [0,0), so the paragraph list is
        // never empty.
        if (styleRanges.isEmpty()) {
            styleRanges.add(O0.d_2(defaultStyle, 0, 0))
        }
        val paragraphs = ArrayList<O0.r_2>(styleRanges.size)
        for (index in styleRanges.indices) {
            val range = styleRanges[index]
            val start = range.b
            val end = range.c
            val paragraphText = if (start != end) text.a.substring(start, end) else ""
            val spans = O0.g_2.b(text, start, end)
            val paragraphString = O0.f_2(paragraphText, spans, null, null)
            var paragraphStyle = range.a as O0.t_2
            // When the range's b field matches Int.MIN_VALUE under Z0.k.a, the default style's b
            // is used instead.
            if (Z0.k.a(paragraphStyle.b, Int.MIN_VALUE)) {
                paragraphStyle = O0.t_2(paragraphStyle.a, defaultStyle.b, paragraphStyle.c, paragraphStyle.d,
                        paragraphStyle.e, paragraphStyle.f, paragraphStyle.g, paragraphStyle.h, paragraphStyle.i)
            }
            val paragraphTextStyle = L_2(style.a, defaultStyle.a(paragraphStyle))
            val annotations = paragraphString.b()
            val allPlaceholders = second as List<*>
            val inParagraph = ArrayList<Any?>(allPlaceholders.size)
            for (placeholderIndex in allPlaceholders.indices) {
                val placeholder = allPlaceholders[placeholderIndex]
                val placeholderRange = placeholder as O0.d_2
                // Placeholders are first selected with O0.g_2.c. A selected one that reaches
                // outside the paragraph throws below, and the rest are shifted to
                // paragraph-relative offsets: paragraph [5,10) with placeholder [6,8) gives [1,3).
                if (O0.g_2.c(start, end, placeholderRange.b, placeholderRange.c)) {
                    inParagraph.add(placeholder)
                }
            }
            val shifted = ArrayList<O0.d_2>(inParagraph.size)
            for (placeholderIndex in inParagraph.indices) {
                val placeholder = inParagraph[placeholderIndex] as O0.d_2
                val placeholderStart = placeholder.b
                val placeholderEnd = placeholder.c
                if (start > placeholderStart || placeholderEnd > end) {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }
                shifted.add(O0.d_2(placeholder.a, placeholderStart - start, placeholderEnd - start))
            }
            val intrinsics = W0.c_2(paragraphText, paragraphTextStyle, annotations, shifted, fontResolver, density)
            paragraphs.add(O0.r_2(intrinsics, start, end))
        }
        fifth = paragraphs
    }

    /**
     * fifth joins the three strings with "-", so "a", "b", "q" give "a-b-q", and a null part
     * appears as "null".
     */
    constructor(providerAuthority: String?, providerPackage: String?, query: String?, certificates: List<*>) {
        kind = 11
        first = providerAuthority
        second = providerPackage
        third = query
        fourth = certificates
        fifth = providerAuthority + "-" + providerPackage + "-" + query
    }

    /**
     * Kind 6 queue: fourth is the in-memory deque, second the preference key, third the item
     * separator and fifth the executor.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        kind = 6
        fourth = ArrayDeque<String>()
        first = preferences
        second = "topic_operation_queue"
        third = ","
        fifth = executor
    }

    /**
     * toMutableList makes new lists, so registerFactory and registerMapper append to these copies,
     * never to the registry's own collections.
     */
    constructor(registry: e4.b_2) {
        kind = 8
        first = (registry.a as Collection<*>).toMutableList()
        second = (registry.b as Collection<*>).toMutableList()
        third = (registry.c as Collection<*>).toMutableList()
        fourth = (registry.d as Collection<*>).toMutableList()
        fifth = (registry.e as Collection<*>).toMutableList()
    }

    /**
     * Returns true as soon as any paragraph's intrinsics report true through a.a(), and false for
     * no match.
     */
    override fun a(): Boolean {
        val paragraphs = fifth as ArrayList<*>
        for (index in paragraphs.indices) {
            if ((paragraphs[index] as O0.r_2).a.a()) {
                return true
            }
        }
        return false
    }

    /**
     * The first read runs O0.p_2 once, and later reads reuse the cached value; c does the same
     * with fourth.
     */
    override fun b(): Float {
        return ((third as Lazy<*>).value as Number).toFloat()
    }

    override fun c(): Float {
        return ((fourth as Lazy<*>).value as Number).toFloat()
    }

    /**
     * The pair is appended, so factories keep their registration order.
     */
    fun registerFactory(factory: j4.f_2, type: Class<*>) {
        (fourth as ArrayList<Any?>).add(Pair(factory, type))
    }

    fun registerMapper(mapper: m4.a_2, type: Class<*>) {
        (second as ArrayList<Any?>).add(Pair(mapper, type))
    }

    /**
     * Each of the five slots must be a Y6.p_2; they are handed on in slot order together with the
     * container.
     */
    override fun f(container: com.google.crypto.tink.internal.p_2): Any? {
        val fourthQualified = fourth as Y6.p_2
        val fifthQualified = fifth as Y6.p_2
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(first as Y6.p_2, second as Y6.p_2, third as Y6.p_2,
                fourthQualified, fifthQualified, container)
    }

    /**
     * The lookup runs h2.t_2.b over the sorted event times. An index at or past the end becomes
     * -1.
     */
    override fun g(timeUs: Long): Int {
        val times = second as LongArray
        val index = h2.t_2.b(times, timeUs, false)
        return if (index >= times.size) -1 else index
    }

    override fun h(index: Int): Long {
        return (second as LongArray)[index]
    }

    /**
     * Results are cached per paragraph. For ends [3,5], paragraph 1 covers [3,5) and has length 2.
     * A null result means either no bidirectional text or a single run, and callers treat both the
     * same.
     */
    fun analyzeBidi(paragraphIndex: Int): Bidi? {
        val computed = fourth as BooleanArray
        val bidis = third as ArrayList<Bidi?>
        if (computed[paragraphIndex]) {
            return bidis[paragraphIndex]
        }
        val paragraphEnds = second as ArrayList<*>
        val start = if (paragraphIndex == 0) 0 else (paragraphEnds[paragraphIndex - 1] as Number).toInt()
        val end = (paragraphEnds[paragraphIndex] as Number).toInt()
        val length = end - start
        val cached = fifth as CharArray?
        var chars: CharArray? = if (cached == null || cached.size < length) CharArray(length) else cached
        val layout = first as Layout
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Flag 1 is Bidi.DIRECTION_RIGHT_TO_LEFT, chosen when the line holding the paragraph's
            // first character has direction -1, the value Layout uses for right-to-left.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraphIndex))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        bidis[paragraphIndex] = bidi
        computed[paragraphIndex] = true
        // A kept Bidi still references the buffer, so it is not reused
        if (bidi != null) {
            val current = fifth as CharArray?
            chars = if (chars === current) null else current
        }
        fifth = chars
        return bidi
    }

    /**
     * Without a saved alarm it returns before clearAlarm. Otherwise every PendingIntent from
     * createAlarmIntents is cancelled and only then is the saved alarm removed.
     */
    fun cancelAlarm() {
        val preference = second as AlarmPreference
        val alarm = preference.getAlarm() ?: return
        for (pair in createAlarmIntents(alarm, first as Context)) {
            val intent = pair.first as PendingIntent
            (fifth as AlarmManager).cancel(intent)
        }
        preference.clearAlarm()
    }

    /**
     * Offsets past the end of their line are pulled back to that end before the horizontal
     * position is read.
     */
    fun lineClampedHorizontal(offset: Int, usePrimary: Boolean): Float {
        val layout = first as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        var clamped = offset
        if (clamped > lineEnd) {
            clamped = lineEnd
        }
        return if (usePrimary) layout.getPrimaryHorizontal(clamped) else layout.getSecondaryHorizontal(clamped)
    }

    /**
     * Builds the cues active at timeUs. Image cues come from Base64 data in fifth, and an image id
     * with no entry is skipped. BitmapFactory returns null for bytes it cannot decode.
     */
    override fun m(timeUs: Long): List<*> {
        val root = first as d3.c_2
        val imageEntries = ArrayList<android.util.Pair<*, *>>()
        root.g(timeUs, root.h, imageEntries)
        val textEntries = TreeMap<Any?, Any?>()
        root.i(timeUs, false, root.h, textEntries)
        val regions = fourth as HashMap<*, *>
        root.h(timeUs, third as Map<*, *>, regions, root.h, textEntries)
        val cues = ArrayList<Any?>()
        for (pair in imageEntries) {
            val encoded = (fifth as HashMap<*, *>)[pair.second] as String? ?: continue
            val bytes = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regions[pair.first] as d3.f_2
            cues.add(g2.b_2(null, null, null, bitmap, region.c, 0, region.e, region.b, 0, Int.MIN_VALUE, -3.4028235E38f,
                    region.f, region.g, false, -16777216, region.j, 0.0f))
        }
        for (entry in textEntries.entries) {
            val region = regions[entry.key] as d3.f_2
            val cueBuilder = entry.value as g2.a_2
            val builder = cueBuilder.a as SpannableStringBuilder
            // The text of every d3.a_2 span is removed. Span positions are read live, so earlier
            // removals do not shift later lookups.
            for (span in builder.getSpans(0, builder.length, d3.a_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces
            var index = 0
            while (index < builder.length) {
                if (builder[index] == ' ') {
                    val runStart = index + 1
                    var runEnd = runStart
                    while (runEnd < builder.length && builder[runEnd] == ' ') {
                        runEnd++
                    }
                    val extra = runEnd - runStart
                    if (extra > 0) {
                        builder.delete(index, extra + index)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            index = 0
            // After collapsing, at most one space can follow a newline, so one deletion is enough.
            while (index < builder.length - 1) {
                if (builder[index] == '\n') {
                    val next = index + 1
                    if (builder[next] == ' ') {
                        builder.delete(next, index + 2)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            index = 0
            // delete(index, next) removes just the space, leaving the newline at index.
            while (index < builder.length - 1) {
                if (builder[index] == ' ') {
                    val next = index + 1
                    if (builder[next] == '\n') {
                        builder.delete(index, next)
                    }
                }
                index++
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Position, anchors, size and the remaining layout values are copied from the cue's
            // region before the cue is built.
            cueBuilder.e = region.c
            cueBuilder.f = region.d
            cueBuilder.g = region.e
            cueBuilder.h = region.b
            cueBuilder.l = region.f
            cueBuilder.k = region.i
            cueBuilder.j = region.h
            cueBuilder.p = region.j
            cues.add(cueBuilder.a())
        }
        return cues
    }

    /**
     * Only upstream offsets exactly on a line boundary, and not at either end of the text, take
     * the bidi path. Every other case uses the clamped primary or secondary position.
     */
    fun horizontalPosition(offset: Int, usePrimary: Boolean, upstream: Boolean): Float {
        if (!upstream) {
            return lineClampedHorizontal(offset, usePrimary)
        }
        val layout = first as Layout
        val line = P0.s_2.c(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return lineClampedHorizontal(offset, usePrimary)
        }
        if (offset != 0 && offset != layout.text.length) {
            val paragraph = paragraphForOffset(offset, upstream)
            var isRtl = layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraph))) == -1
            // Line bounds are made paragraph-relative because the Bidi covers just its paragraph;
            // trailing whitespace is excluded from the line.
            val visibleEnd = lastVisibleOffset(lineEnd, lineStart)
            val paragraphStartOffset = paragraphStart(paragraph)
            val lineStartInParagraph = lineStart - paragraphStartOffset
            val lineEndInParagraph = visibleEnd - paragraphStartOffset
            val bidi = analyzeBidi(paragraph)
            val lineBidi = bidi?.createLineBidi(lineStartInParagraph, lineEndInParagraph)
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                // Runs are converted back to text offsets, an odd level marking a right-to-left
                // run. reorderVisually then puts them in left-to-right display order.
                val runs = Array(runCount) { run ->
                    P0.l_2(lineBidi.getRunStart(run) + lineStart, lineBidi.getRunLimit(run) + lineStart,
                            lineBidi.getRunLevel(run) % 2 == 1)
                }
                val levels = ByteArray(lineBidi.runCount) { run -> lineBidi.getRunLevel(run).toByte() }
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                if (offset == lineStart) {
                    val runIndex = runs.indexOfFirst { it.a == offset }
                    val run = runs[runIndex]
                    // The direction is inverted when usePrimary is set or the run matches the
                    // paragraph direction. The first visual run going right-to-left gives the
                    // line's left edge, and the last going left-to-right gives the right edge.
                    // Otherwise the result is the start of the neighbouring run.
                    if (usePrimary || isRtl == run.c) {
                        isRtl = !isRtl
                    }
                    if (runIndex == 0 && isRtl) {
                        return layout.getLineLeft(line)
                    }
                    if (runIndex == runCount - 1 && !isRtl) {
                        return layout.getLineRight(line)
                    }
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[runIndex - 1].a)
                    }
                    return layout.getPrimaryHorizontal(runs[runIndex + 1].a)
                }
                // Offsets inside trailing whitespace are moved back to the visible end so they can
                // match a run limit.
                var endOffset = offset
                if (endOffset > visibleEnd) {
                    endOffset = lastVisibleOffset(endOffset, lineStart)
                }
                val runIndex = runs.indexOfFirst { it.b == endOffset }
                val run = runs[runIndex]
                // Unlike the line-start case, the direction is inverted only for the secondary
                // position when the run's direction differs from the paragraph's.
                if (!usePrimary && isRtl != run.c) {
                    isRtl = !isRtl
                }
                if (runIndex == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (runIndex == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[runIndex - 1].b)
                }
                return layout.getPrimaryHorizontal(runs[runIndex + 1].b)
            }
            // With at most one run, the edge follows from the character at the line start compared
            // with the paragraph direction.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (usePrimary || isRtl == rtlCharAt) {
                isRtl = !isRtl
            }
            return if (if (offset == lineStart) isRtl else !isRtl) layout.getLineLeft(line) else layout.getLineRight(line)
        }
        return lineClampedHorizontal(offset, usePrimary)
    }

    /**
     * Uses a binary search over the paragraph ends. For ends [3,5], offset 4 gives 1, and offset 3
     * gives 1 but gives 0 when upstream, since it ends paragraph 0.
     */
    fun paragraphForOffset(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = second as ArrayList<Int>
        var index = paragraphEnds.binarySearch(offset)
        if (index < 0) {
            index = -(index + 1)
        } else {
            index++
        }
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    override fun p(): Int {
        return (second as LongArray).size
    }

    /**
     * Paragraph 0 starts at 0, and every later paragraph starts where the previous one ends.
     */
    fun paragraphStart(paragraphIndex: Int): Int {
        return if (paragraphIndex == 0) 0 else ((second as ArrayList<*>)[paragraphIndex - 1] as Number).toInt()
    }

    // Moves back over trailing whitespace, stopping at start
    fun lastVisibleOffset(end: Int, start: Int): Int {
        var offset = end
        while (offset > start) {
            val ch = (first as Layout).text[offset - 1]
            // Whitespace here is the space, newline, U+1680, U+2000 to U+200A except U+2007,
            // U+205F and U+3000. For "ab  " with end 4 and start 0 the result is 2.
            if (ch != ' ' && ch != '\n' && ch != '\u1680' && (ch.code < 8192 || ch.code > 8202 || ch == '\u2007')
                    && ch != '\u205f' && ch != '\u3000') {
                break
            }
            offset--
        }
        return offset
    }

    // Alarm times falling on today's day of month are moved one week ahead
    fun postponeTodayByWeek(data: AlarmData) {
        val updatedTimes = data.alarmTimes.map { alarmTime ->
            var time = alarmTime
            // Only the day of month is compared, and it is read once per alarm time.
            val dayOfMonth = LocalDateTime.now().dayOfMonth
            if (time.day == dayOfMonth) {
                time = time.copy(day = time.day + 7)
                // For example, day 28 in a 30-day month becomes day 35, which overflows to day 5
                // of the next month; month 13 then becomes month 1 of the following year.
                val lengthOfMonth = YearMonth.of(time.year, time.month).lengthOfMonth()
                if (time.day > lengthOfMonth) {
                    val overflowDay = time.day - lengthOfMonth
                    time = time.copy(month = time.month + 1, day = overflowDay)
                    if (time.month > 12) {
                        time = time.copy(year = time.year + 1, month = 1)
                    }
                }
            }
            time
        }
        scheduleAlarm(data.copy(alarmTimes = updatedTimes))
    }

    /**
     * A missing transport name or transformer throws a NullPointerException with a message. The
     * payload is the transformer's output for event.a paired with the encoding, and the built
     * event is executed on the scheduler's executor together with the callback.
     */
    fun schedule(event: m5.a_2, callback: m5.g_2) {
        val transportContext = first as p5.i_2?
        val transportName = second as String? ?: throw NullPointerException("Null transportName")
        val transformer = fourth as m5.e_2? ?: throw NullPointerException("Null transformer")
        val encoding = third as m5.c_2?
        val runtime = fifth as p5.p_2?
        val eventContext = transportContext!!.b(event.b)
        val builder = p3.b_2()
        builder.f = HashMap<Any?, Any?>()
        // Both time fields come from the runtime's a and b members when the event is built, not
        // when it runs.
        builder.d = runtime!!.a.c()
        builder.e = runtime.b.c()
        builder.a = transportName
        builder.c = p5.k(encoding, transformer.apply(event.a) as ByteArray)
        builder.b = null
        val priority = event.c
        if (priority != null) {
            builder.g = priority.a
        }
        val eventInternal = builder.c()
        val scheduler = runtime.c as u5.a_2
        val runnable = R3.j(scheduler, eventContext, callback, eventInternal, 12)
        scheduler.b.execute(runnable)
    }

    /**
     * Only kind 11 gets a description; each certificate set is printed in brackets as Base64
     * strings, and every other kind uses Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            11 -> {
                val builder = StringBuilder()
                builder.append("FontRequest {mProviderAuthority: " + (first as String?) + ", mProviderPackage: "
                        + (second as String?) + ", mQuery: " + (third as String?) + ", mCertificates:")
                val certificates = fourth as List<*>
                for (index in certificates.indices) {
                    builder.append(" [")
                    val certificateSet = certificates[index] as List<*>
                    for (certIndex in certificateSet.indices) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(certificateSet[certIndex] as ByteArray, 0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                }
                builder.append("}mCertificatesArray: 0").toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Alarm controller (kind 3) on logout and withdrawal: the stored alarm is cancelled and removed,
     * and the selected alarm voice is forgotten, so nothing of the old account rings.
     */
    fun clear() {
        cancelAlarm()
        (third as TtsPreference).clearSelectedTts()
    }

    fun scheduleAlarm(alarmData: AlarmData) {
        // Cancelling first means that intents from a previously saved alarm cannot still fire
        // alongside the new ones.
        cancelAlarm()
        for (pair in createAlarmIntents(alarmData, first as Context)) {
            val intent = pair.first as PendingIntent
            // Type 0 is AlarmManager.RTC_WAKEUP, so the trigger value is wall-clock milliseconds.
            // The exact alarm is allowed to fire while the device is idle.
            val triggerAt = (pair.second as Number).toLong()
            (fifth as AlarmManager).setExactAndAllowWhileIdle(0, triggerAt, intent)
        }
        (second as AlarmPreference).saveAlarm(alarmData)
    }

    /**
     * A cached task is looked up under the key, or under "*" when zzah.zzc reports the key. If
     * that finds nothing, or a refresh is forced, a new task is requested from auth.e for
     * "RECAPTCHA_ENTERPRISE" and continued with E0_2 using the fallback key. Whichever task is
     * chosen is then continued with the action.
     */
    fun recaptchaTask(key: String?, forceRefresh: Boolean, action: RecaptchaAction): Task<*> {
        var lookupKey = key
        var fallbackKey = "*"
        if (zzah.zzc(lookupKey)) {
            lookupKey = "*"
        }
        val tasks = first as HashMap<*, *>
        var task = tasks[lookupKey] as Task<Any?>?
        if (forceRefresh || task == null) {
            if (!zzah.zzc(lookupKey)) {
                fallbackKey = lookupKey!!
            }
            if (!forceRefresh) {
                task = tasks[fallbackKey] as Task<Any?>?
            }
            if (forceRefresh || task == null) {
                val auth = fourth as FirebaseAuth
                task = auth.e.zza(auth.i, "RECAPTCHA_ENTERPRISE").continueWithTask(E0_2(11, this, fallbackKey))
            }
        }
        return task!!.continueWithTask(D4.d_2(action, 24))
    }
}
