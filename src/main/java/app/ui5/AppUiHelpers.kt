/*
 * Gathers static helpers in the companion of an abstract m0_2 implementation: walks over layout
 * and semantics node chains, Java class and cursor-column lookups, random range and seeding
 * helpers, a chunked stream reader, mapping of error strings to Status codes, Parcel field
 * writers, and Compose screens and widgets. Several helpers form pipelines. parseStatus splits a
 * raw "CODE:message" string and passes both halves to mapErrorCode, and readAllBytes collects
 * chunks that concatChunks joins. Each variable-length Parcel writer calls writeHeader before its
 * content and writeShortHeader after it, in that order, so the length slot can be filled in
 * afterwards. The composables keep no shared state beyond what Compose remembers per call site;
 * callers supply the handlers and state objects.
 */
package app.ui5

import B.l_2
import B1.m0_2
import D.D_2
import D.I_2
import E.k
import E.x_2
import F0.G_2
import F0.n_2
import F0.r0_2
import T0.K_2
import T0.w_2
import Xe.g_2
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import border.ImageBorder
import click.throttleClick
import coil.compose.AsyncImage
import com.google.android.gms.common.api.Status
import com.prinovio.loki.domain.monetize.model.Electric
import common.AccountHandler
import common.LocalActivity
import gallery.ImageItem
import gallery.ImagePager
import gallery.ViewerCloseIcon
import gallery.ZoomableImage
import inventory.ElectricItems
import inventory.ElectricSheetContent
import inventory.ElectricSheetState
import inventory.InventoryLayerContent
import inventory.InventoryState
import inventory.Live2dModel
import app.avatar.state.Live2dState
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import layers.LayerContent
import live2d.Live2dView
import media.NetworkImage
import app.settings.SettingsItem
import menu.SettingsSection
import message.MessageEffect
import message.MessageToast
import navigation.AppNavigator
import navigation.ImageViewerCallback
import paging.PagedColumn
import palette.AppColors
import prompt.PromptHandler
import purchase.AdButtonLabel
import purchase.ElectricCardContent
import purchase.PurchaseButtonLabel
import purchase.PurchaseHandler
import screen.preferHeightConstraint
import screens.SettingsActions
import settings.SettingsContent
import settings.SettingsTopBar
import settings.SettingsViewModel
import settings.settingsGraph
import sheet.SheetActions
import sheet.SheetDragHandle
import spacing.HorizontalSpacer
import theme.AppFonts
import theme.AppTextStyles
import theme.AppTypography
import x.w0_2

abstract class AppUiHelpers : m0_2 {

    /**
     * Both m0_2 overrides have empty bodies, so subclasses get no-op behaviour here unless they
     * override them again.
     */
    override fun a() {}

    override fun c() {}

    companion object {
        @JvmField
        var cachedValue: t0.f_2? = null

        @JvmStatic
        fun intsEqual(first: Int, second: Int): Boolean {
            return (first == second)
        }

        /**
         * Returns the index of [key], preferring [index] when it still holds that key.
         */
        @JvmStatic
        fun findIndex(index: Int, provider: D_2, key: Any?): Int {
            if ((key != null) && (provider.a() != 0)) {
                if ((index < provider.a()) && (key == provider.c(index))) {
                    return index
                }
                val found = provider.b(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        @JvmStatic
        fun getComponent(
            componentClass: Class<*>,
            holder: Any
        ): Any? {
            // Unwraps nested holders recursively. A ke.a_2 is cast straight to componentClass, and
            // Class.cast throws ClassCastException if it is not an instance. A ke.b_2 is replaced
            // by the value of its a() and checked again. Anything else fails with
            // IllegalStateException naming the holder's class. The recursion ends only at a ke.a_2
            // or at an object that is not a ke.b_2.
            return if ((holder is ke.a_2)) {
                componentClass.cast(holder)
            } else if ((holder !is ke.b_2)) {
                throwIllegalStateWithMessage(("Given component holder " + holder.javaClass + " does not implement " + ke.a_2::class.java + " or " + ke.b_2::class.java))
            } else {
                getComponent(componentClass, holder.a())
            }
        }

        @JvmStatic
        fun createItemProvider(
            measureScope: I_2,
            index: Int,
            constraints: Long,
            itemProvider: x_2,
            offset: Long,
            spanLayout: w0_2,
            horizontalAlignment: g0.c_2,
            verticalAlignment: Alignment.Vertical,
            layoutDirection: b1.k,
            reverseLayout: Boolean,
            lane: Int
        ): k {
            // The key is read from itemProvider before measuring. The placeables from
            // measureScope.b are then passed, together with lane, offset, the alignments and the
            // direction settings, into one k instance for this index.
            val key: Any? = itemProvider.c(index)
            val placeables = measureScope.b(index, constraints)
            return k(index, lane, placeables, offset, key, spanLayout, horizontalAlignment, verticalAlignment, layoutDirection, reverseLayout)
        }

        @JvmStatic
        fun toColorStateList(
            drawable: Drawable
        ): ColorStateList? {
            // A plain ColorDrawable becomes a single-colour list. ColorStateListDrawable exists
            // only from API 29, so the SDK check must come before the type test. On older devices
            // any other drawable yields null, and so does any non-matching drawable on newer ones.
            return if ((drawable is ColorDrawable)) {
                ColorStateList.valueOf(drawable.color)
            } else if ((Build.VERSION.SDK_INT < 29)) {
                null
            } else {
                if ((drawable is ColorStateListDrawable)) drawable.colorStateList else null
            }
        }

        @JvmStatic
        fun getColumnIndexSafe(
            cursor: Cursor,
            name: String
        ): Int {
            // Looks up the bare name first and then the same name wrapped in backticks, for
            // cursors whose column labels kept the quoting. Example: if "id" is missing but "`id`"
            // is present, that column's index is returned. If both are missing the result is -1,
            // since any negative result is normalised to -1.
            val index: Int = cursor.getColumnIndex(name)
            return if ((index >= 0)) {
                index
            } else {
                val quotedIndex: Int = cursor.getColumnIndex("`" + name + "`")
                if ((quotedIndex < 0)) -1 else quotedIndex
            }
        }

        @JvmStatic
        fun getColumnIndexOrThrow(
            cursor: Cursor,
            name: String
        ): Int {
            // The list of available columns is built only on the failure path. If
            // cursor.columnNames itself throws, the error is logged under the tag "RoomCursorUtil"
            // and the list reads "unknown", so the thrown IllegalArgumentException still carries
            // the missing name.
            val index: Int = getColumnIndexSafe(cursor, name)
            if ((index >= 0)) {
                return index
            } else {
                val columns: String = try {
                    cursor.columnNames.joinToString(", ")
                } catch (e: Exception) {
                    Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                    "unknown"
                }

                // throwIllegalArgument returns Nothing, which lets this else branch type-check in
                // a function that must return Int.
                throwIllegalArgument(("column '" + name + "' does not exist. Available columns: " + columns))
            }
        }

        @JvmStatic
        fun getJavaClass(
            kClass: KClass<*>
        ): Class<*> {
            // Returns the class as Kotlin maps it, so for Int this is the primitive int class, not
            // Integer; getWrapperClass below handles boxing.
            return kClass.java
        }

        @JvmStatic
        fun getWrapperClass(
            kClass: KClass<*>
        ): Class<*> {
            // Only primitive classes are remapped, by their Java name, to their boxed
            // counterparts. For example, Int::class gives primitive int here, so the "int" branch
            // returns Integer. Non-primitive classes and any unmatched name are returned as given.
            val javaClass = kClass.java
            val isPrimitive = javaClass.isPrimitive
            if ((isPrimitive.not())) {
                return javaClass
            } else {
                return when (javaClass.name) {
                    "long" -> java.lang.Long::class.java
                    "int" -> Int::class.javaObjectType
                    "short" -> java.lang.Short::class.java
                    "byte" -> Byte::class.javaObjectType
                    "float" -> java.lang.Float::class.java
                    "double" -> java.lang.Double::class.java
                    "char" -> Character::class.javaObjectType
                    "void" -> Void::class.java
                    "boolean" -> java.lang.Boolean::class.java
                    else -> javaClass
                }
            }
        }

        /**
         * Walks the node chain of [layoutNode] (including delegated nodes) and returns the first
         * semantics node that merges its descendants, or null.
         */
        @JvmStatic
        fun findFirstModifierNode(layoutNode: G_2): r0_2? {
            // The outer loop moves along f from the head read from layoutNode.w.f, but only while
            // the current node's d field has the 8 bit. It stops after the first node whose d
            // lacks that bit. Nodes whose c field has the 8 bit are searched depth-first through
            // their delegate chains.
            val head = layoutNode.w.f as g0.q_2
            var node: g0.q_2? = head
            var found: g0.q_2? = null
            // If the head's d field lacks the 8 bit, no search runs and null is returned.
            if ((head.d and 8) != 0) {
                search@ while (node != null) {
                    if ((node.c and 8) != 0) {
                        var current: g0.q_2? = node
                        var stack: W.d_2<g0.q_2>? = null
                        while (current != null) {
                            // An r0_2 counts only when its y0() is true; otherwise that node is
                            // dropped and the walk moves on through the stack.
                            if (current is r0_2) {
                                if (current.y0()) {
                                    found = current
                                    break@search
                                }
                            } else if ((current.c and 8) != 0 && current is n_2) {
                                // Delegates are scanned along f. The first one with the 8 bit in c
                                // becomes current directly, with no stack. From the second match
                                // on, the pending current and each further match are pushed onto a
                                // stack that is created lazily with room for 16.
                                var delegate: g0.q_2? = current.o
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = W.d_2(arrayOfNulls<g0.q_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f
                                }
                                // With exactly one matching delegate, the loop restarts on it
                                // without touching the stack. With none or several,
                                // F0.f_2.f(stack) supplies the next node, and a null result ends
                                // the inner walk.
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = F0.f_2.f(stack)
                        }
                    }
                    if ((node.d and 8) == 0) {
                        break
                    }
                    node = node.f
                }
            }
            // found is assigned only from a matching r0_2, so this cast holds; null means nothing
            // matched.
            return found as r0_2?
        }

        /**
         * Returns a random [Int] in the given [range]; the default generator supplies the value.
         *
         * @throws IllegalArgumentException if the range is empty.
         */
        @JvmStatic
        fun nextIntInRange(
            random: Ve.c_2,
            range: g_2
        ): Int {
            // An empty range fails fast with IllegalArgumentException. For any other range, the
            // upper bound handed to Ve.d_2.b.d is one past the inclusive end, so 3..7 calls d(3,
            // 8).
            if ((range.isEmpty())) {
                throw IllegalArgumentException("Cannot get random in empty range: " + range)
            } else {
                return if ((range.b < Int.MAX_VALUE)) {
                    Ve.d_2.b.d(range.a, (range.b + 1))
                } else if ((range.a > Int.MIN_VALUE)) {
                    // When the range ends at Int.MAX_VALUE, adding one would overflow. Both bounds
                    // are therefore lowered by one and 1 is added to the result, so 10..MAX_VALUE
                    // calls d(9, MAX_VALUE) and shifts the value back up. A range covering every
                    // Int needs no bounds, so c() is called with no arguments.
                    Ve.d_2.b.d((range.a - 1), range.b) + 1
                } else {
                    Ve.d_2.b.c()
                }
            }
        }

        @JvmStatic
        fun scaleModifier(
            modifier: Modifier,
            scaleX: Float,
            scaleY: Float
        ): Modifier {
            // If both factors are exactly 1.0, the modifier is returned untouched and no element
            // is added for an identity scale. Any other pair is forwarded to
            // androidx.compose.ui.graphics.a_2.b, with the remaining arguments fixed.
            return if (((scaleX != 1.0f) || (scaleY != 1.0f))) {
                androidx.compose.ui.graphics.a_2.b(modifier, scaleX, scaleY, 0.0f, 0.0f, null, false, 0, 131068)
            } else {
                modifier
            }
        }

        /**
         * Applies fake bold or italic to [typeface] when the loaded font lacks the requested weight or style.
         */
        @JvmStatic
        fun resolveTypeface(
            synthesis: Int,
            typeface: Any?,
            font: T0.G_2,
            weight: FontWeight,
            style: Int
        ): Any? {
            // Anything that is not an Android Typeface is returned as is.
            if ((typeface !is Typeface)) {
                return typeface
            } else {
                val synthesizeAll: Boolean = T0.x_2.a(synthesis, 1)

                var needsWeight = false
                // Weight is synthesised only upward across the W600 boundary. Requesting W700 on a
                // W400 font sets needsWeight and targets 700. Requesting W500 on a W300 font, or
                // W700 on a W600 font, keeps the font's own weight. Equal weights skip the check
                // entirely.
                if ((synthesizeAll || T0.x_2.a(synthesis, 2)) && (font.b != weight)) {
                    val boldThreshold = FontWeight.W600
                    if (weight.compareTo(boldThreshold) >= 0 && font.b.weight.compareTo(boldThreshold.weight) < 0) {
                        needsWeight = true
                    }
                }

                // Style needs synthesis when flag 1 or 3 is set in synthesis and w_2.a reports
                // that the requested style and font.c differ.
                val needsStyle = ((T0.x_2.a(synthesis, 1) || T0.x_2.a(synthesis, 3)) && !w_2.a(style, font.c))

                // With nothing to synthesise, the same typeface object passed in is returned.
                if (!needsStyle && !needsWeight) return typeface

                // Each axis falls back to the loaded font's own value when it needs no synthesis,
                // so K_2.a.a always receives both a weight and an italic flag.
                val targetWeight = if (needsWeight) {
                    weight.weight
                } else {
                    font.b.weight
                }

                val italic = if (needsStyle) {
                    w_2.a(style, 1)
                } else {
                    w_2.a(font.c, 1)
                }

                return K_2.a.a(typeface, targetWeight, italic)
            }
        }

        @JvmStatic
        fun seedRandom(
            seed: Long
        ): Ve.e_2 {
            // The 64-bit seed is split into its low and high 32-bit halves, and the other words
            // are derived from them. Example: seed 0x0000000100000002 gives c = 2, d = 1, g = -3
            // (the bitwise inverse of 2) and h = (2 shl 10) xor (1 ushr 4) = 2048.
            val low: Int = seed.toInt()
            val high = (seed shr 0x20).toInt()
            val inverted = low.inv()

            val random: Ve.e_2 = Ve.e_2()
            random.c = low
            random.d = high
            random.e = 0
            random.f = 0
            random.g = inverted
            random.h = low shl 10 xor (high ushr 4)

            if ((low or high or inverted) == 0) {
                throwIllegalArgument("Initial state must have at least one non-zero element.")
            }

            // Discard the first outputs to mix the seed.
            for (step in 0 until 64) {
                random.c()
            }

            return random
        }

        @JvmStatic
        fun randomRangeMessage(
            from: Number,
            until: Number
        ): String {
            // The square and round brackets render a half-open interval, so randomRangeMessage(5,
            // 5) yields "Random range is empty: [5, 5)."
            return "Random range is empty: [$from, $until)."
        }

        @JvmStatic
        fun throwIllegalArgument(
            message: String
        ): Nothing {
            // Returning Nothing lets callers use these throwers as expressions in branches that
            // would otherwise have to produce a value.
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalState(
            message: String
        ): Nothing {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwIllegalStateWithMessage(
            message: String
        ): Nothing {
            // Behaves the same as throwIllegalState; getComponent uses this variant for its holder
            // error.
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun requireNotNull(
            value: Any?,
            message: String
        ): Unit {
            // Unlike the standard library's requireNotNull, this throws NullPointerException
            // rather than IllegalArgumentException and returns Unit rather than the value, so
            // callers keep using their own reference.
            if ((value == null)) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun concatChunks(
            chunks: ArrayDeque<ByteArray>,
            totalLength: Int
        ): ByteArray {
            // An empty deque yields a new empty array, whatever totalLength is.
            if ((chunks.isEmpty())) {
                return ByteArray(0)
            } else {
                val first = chunks.remove()

                // When the first chunk is exactly totalLength long, that array itself is returned
                // without copying.
                if ((first.size == totalLength)) {
                    return first
                } else {

                    var remaining: Int = (totalLength - first.size)
                    // Example: chunks of 128 and 512 bytes with totalLength 300. The first 128
                    // bytes land in a new 300-byte array, remaining is 172, and the loop copies
                    // 172 bytes of the second chunk at offset 128. A first chunk longer than
                    // totalLength is truncated, and the loop never runs.
                    val result: ByteArray = Arrays.copyOf(first, totalLength)

                    while ((remaining > 0)) {
                        // The deque must hold at least totalLength bytes in total; running out
                        // makes remove() throw NoSuchElementException. Any tail beyond totalLength
                        // in the last chunk used is ignored.
                        val chunk = chunks.remove()
                        val count = Math.min(remaining, chunk.size)
                        System.arraycopy(chunk, 0, result, totalLength - remaining, count)
                        remaining -= count
                    }

                    return result
                }
            }
        }

        /**
         * Reads the whole stream into a byte array, growing the chunk size as data arrives.
         *
         * @throws IOException if an I/O error occurs
         * @throws OutOfMemoryError if the input does not fit in a byte array
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(
            input: com.google.firebase.messaging.d_2
        ): ByteArray {
            var bufferSize: Int = 8192
            val chunks = ArrayDeque<ByteArray>(20)
            // Integer.highestOneBit(0) is 0, so initialSize is 128, which bufferSize then takes as
            // the first chunk size.
            val initialSize = Math.max(128, Integer.highestOneBit(0) * 2)

            bufferSize = Math.min(bufferSize, initialSize)

            var totalRead = 0

            // The loop ends once the total reaches Int.MAX_VALUE - 8, the largest array size this
            // reader allows. Each chunk is capped so the total never passes that limit.
            while ((totalRead < 2147483647 - 8)) {
                val chunkSize = Math.min(bufferSize, (2147483647 - 8) - totalRead)

                val chunk = ByteArray(chunkSize)
                // The chunk joins the deque before it is filled, so a partly filled last chunk is
                // included and concatChunks trims it to totalRead.
                chunks.add(chunk)

                var offset = 0
                while (offset < chunkSize) {
                    val read = input.read(chunk, offset, chunkSize - offset)
                    // End of stream returns what has been read so far. A stream that is empty from
                    // the start returns an empty array, because the 128-byte first chunk is cut to
                    // length 0.
                    if (read == -1) {
                        return concatChunks(chunks, totalRead)
                    }

                    offset += read
                    totalRead += read
                }

                // Chunks grow fourfold below 4096 bytes and twofold from there: 128, 512, 2048,
                // 8192, 16384 and so on. The product is computed as a Long and clamped to the Int
                // range.
                val nextSize = bufferSize.toLong() * if (bufferSize < 4096) 4 else 2

                bufferSize = if ((nextSize > 2147483647L)) {
                    2147483647
                } else if (nextSize < -2147483648L) {
                    -2147483648
                } else {
                    nextSize.toInt()
                }
            }

            // At the limit, one more byte is probed. If the stream still has data, the input
            // cannot fit in one array and OutOfMemoryError is thrown.
            if ((input.read() != -1)) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }

            return concatChunks(chunks, 2147483647 - 8)
        }

        @JvmStatic
        fun mapErrorCode(str: String, originalMessage: String?): Status {

            // Several strings share one code: "INVALID_EMAIL" and "INVALID_IDENTIFIER" both give
            // 17008, and "TIMEOUT" and "<<Network Error>>" both give 17020. Matching is exact and
            // case-sensitive, and any unlisted string gets 17499.
            val statusCode = when (str) {
                "USER_CANCELLED" -> 18001
                "INVALID_RECIPIENT_EMAIL" -> 17033
                "WEB_CONTEXT_ALREADY_PRESENTED" -> 17057
                "INTERNAL_SUCCESS_SIGN_OUT" -> 17091
                "INVALID_IDP_RESPONSE", "INVALID_LOGIN_CREDENTIALS", "INVALID_PENDING_TOKEN" -> 17004
                "DYNAMIC_LINK_NOT_ACTIVATED" -> 17068
                "QUOTA_EXCEEDED" -> 17052
                "WEB_NETWORK_REQUEST_FAILED" -> 17061
                "INVALID_RECAPTCHA_VERSION" -> 17206
                "RECAPTCHA_NOT_ENABLED" -> 17200
                "EXPIRED_OOB_CODE" -> 17029
                "UNAUTHORIZED_DOMAIN" -> 17038
                "INVALID_OOB_CODE" -> 17030
                "MISSING_EMAIL" -> 17034
                "INVALID_CODE" -> 17044
                "TOKEN_EXPIRED" -> 17021
                "INVALID_TENANT_ID" -> 17079
                "ALTERNATE_CLIENT_IDENTIFIER_REQUIRED" -> 18002
                "INVALID_SESSION_INFO" -> 17046
                "SECOND_FACTOR_EXISTS" -> 17087
                "INVALID_EMAIL", "INVALID_IDENTIFIER" -> 17008
                "ADMIN_ONLY_OPERATION" -> 17085
                "MISSING_OR_INVALID_NONCE" -> 17094
                "INVALID_CERT_HASH" -> 17064
                "NO_SUCH_PROVIDER" -> 17016
                "MFA_ENROLLMENT_NOT_FOUND" -> 17084
                "MISSING_PASSWORD" -> 17035
                "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" -> 17014
                "TIMEOUT", "<<Network Error>>" -> 17020
                "INVALID_REQ_TYPE" -> 17207
                "INVALID_RECAPTCHA_ACTION" -> 17203
                "OPERATION_NOT_ALLOWED", "PASSWORD_LOGIN_DISABLED" -> 17006
                "WEB_INTERNAL_ERROR" -> 17062
                "SECOND_FACTOR_LIMIT_EXCEEDED" -> 17088
                "MISSING_MFA_ENROLLMENT_ID" -> 17082
                "USER_NOT_FOUND", "EMAIL_NOT_FOUND" -> 17011
                "CAPTCHA_CHECK_FAILED" -> 17056
                "WEAK_PASSWORD" -> 17026
                "UNSUPPORTED_FIRST_FACTOR" -> 17089
                "INVALID_SENDER" -> 17032
                "MISSING_PHONE_NUMBER" -> 17041
                "INVALID_DYNAMIC_LINK_DOMAIN" -> 17074
                "MISSING_MFA_PENDING_CREDENTIAL" -> 17081
                "UNSUPPORTED_PASSTHROUGH_OPERATION" -> 17095
                "EMAIL_EXISTS" -> 17007
                "INVALID_ID_TOKEN" -> 17017
                "WEB_STORAGE_UNSUPPORTED" -> 17065
                "MISSING_CLIENT_TYPE" -> 17204
                "MISSING_RECAPTCHA_VERSION" -> 17205
                "UNVERIFIED_EMAIL" -> 17086
                "REJECTED_CREDENTIAL" -> 17075
                "INVALID_MFA_PENDING_CREDENTIAL" -> 17083
                "INVALID_VERIFICATION_PROOF" -> 17049
                "INVALID_PROVIDER_ID" -> 17071
                "CREDENTIAL_MISMATCH" -> 17002
                "WEB_CONTEXT_CANCELED" -> 17058
                "REQUIRES_SECOND_FACTOR_AUTH" -> 17078
                "MISSING_CLIENT_IDENTIFIER" -> 17093
                "INVALID_MESSAGE_PAYLOAD" -> 17031
                "RESET_PASSWORD_EXCEED_LIMIT", "TOO_MANY_ATTEMPTS_TRY_LATER" -> 17010
                "INVALID_CUSTOM_TOKEN" -> 17000
                "INVALID_PASSWORD" -> 17009
                "INVALID_RECAPTCHA_TOKEN" -> 17202
                "SESSION_EXPIRED" -> 17051
                "MISSING_CODE" -> 17043
                "FEDERATED_USER_ID_ALREADY_LINKED" -> 17025
                "MISSING_RECAPTCHA_TOKEN" -> 17201
                "USER_DISABLED" -> 17005
                "INVALID_PHONE_NUMBER" -> 17042
                "INVALID_APP_CREDENTIAL" -> 17028
                "MISSING_CONTINUE_URI" -> 17040
                "MISSING_SESSION_INFO" -> 17045
                "EMAIL_CHANGE_NEEDS_VERIFICATION" -> 17090
                "UNSUPPORTED_TENANT_OPERATION" -> 17073
                else -> 17499
            }
            // Unknown codes keep the raw error text as the status message.
            if (statusCode == 17499) {
                // Example: ("SOMETHING_NEW", "detail") gives Status(17499,
                // "SOMETHING_NEW:detail"), and a null message gives Status(17499,
                // "SOMETHING_NEW").
                return if (originalMessage != null) Status(
                    statusCode,
                    "$str:$originalMessage"
                )
                else Status(statusCode, str)
            } else {
                // Known codes carry only the message argument, which may be null; the code string
                // itself is not kept.
                return Status(statusCode, originalMessage)
            }
        }

        @JvmStatic
        fun parseStatus(str: String?): Status {
            // Null and empty input both give Status(17499) with no message.
            if (TextUtils.isEmpty(str)) {
                return Status(17499)
            } else {
                // The split limit of 2 cuts only at the first colon, so later colons stay in the
                // message. Both parts are trimmed of leading and trailing characters at or below
                // space. Example: "TOKEN_EXPIRED : try: again" yields code "TOKEN_EXPIRED" and
                // message "try: again", which maps to Status(17021, "try: again").
                val split = str?.split(":".toRegex(), 2).orEmpty().toMutableList()
                split[0] = split[0].trim { it <= ' ' }
                if (split.size > 1) {
                    split[1] = split[1].trim { it <= ' ' }
                }
                val asList = Arrays.asList(*split.toTypedArray())

                return if (asList.size > 1) {
                    mapErrorCode(asList[0], asList[1])
                } else {
                    mapErrorCode(asList[0], null)
                }
            }
        }

        /**
         * Writes the field [id] and its [size] packed into a single header int.
         */
        @JvmStatic
        fun writeHeaderLength(
            parcel: Parcel,
            id: Int,
            size: Int
        ) {
            // The id sits in the low 16 bits and the size in the high 16 bits of one int. The
            // fixed-size writers below use this with sizes 4 and 8, and the nullable writers use
            // it with 0.
            parcel.writeInt(id or ((size shl 16).toInt()))
        }

        /**
         * Fills in the length of the object whose content starts at [start], then moves back to the end.
         */
        @JvmStatic
        fun writeShortHeader(
            start: Int,
            parcel: Parcel
        ) {
            // start is the position returned by writeHeader, just past its placeholder int. This
            // writes the number of bytes between start and the current position into that
            // placeholder, then restores the position so writing continues at the end.
            val dataPosition = parcel.dataPosition()
            parcel.setDataPosition(start - 4)
            parcel.writeInt(dataPosition - start)
            parcel.setDataPosition(dataPosition)
        }

        /**
         * Writes a header for field [id] with a length placeholder and returns where the content starts.
         */
        @JvmStatic
        fun writeHeader(
            id: Int,
            parcel: Parcel
        ): Int {
            // -65536 sets all the high 16 bits of the header. The 0 written next is the slot that
            // writeShortHeader later overwrites with the real length.
            val marker = -65536

            parcel.writeInt(id or marker)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        @JvmStatic
        fun writeBooleanObject(
            parcel: Parcel,
            id: Int,
            bool: Boolean?
        ) {
            // A null Boolean writes nothing, so the field is absent from the parcel. The Double,
            // Integer, Long, binder, string-list and parcelable-array writers behave the same way.
            // Otherwise a 4-byte header is followed by 1 or 0.
            if (bool == null) {
                return
            } else {
                writeHeaderLength(parcel, id, 4)
                parcel.writeInt(if (bool) 1 else 0)
            }
        }

        @JvmStatic
        fun writeDoubleObject(
            parcel: Parcel,
            id: Int,
            double: Double?
        ) {
            if (double == null) {
                return
            } else {
                writeHeaderLength(parcel, id, 8)
                parcel.writeDouble(double)
            }
        }

        @JvmStatic
        fun writeIntegerObject(
            parcel: Parcel,
            id: Int,
            int: Int?
        ) {
            if (int == null) {
                return
            } else {
                writeHeaderLength(parcel, id, 4)
                parcel.writeInt(int.toInt())
            }
        }

        @JvmStatic
        fun writeLongObject(
            parcel: Parcel,
            id: Int,
            long: Long?
        ) {
            if (long == null) {
                return
            } else {
                writeHeaderLength(parcel, id, 8)
                parcel.writeLong(long.toLong())
            }
        }

        @JvmStatic
        fun writeBinder(
            parcel: Parcel,
            id: Int,
            iBinder: IBinder?
        ) {
            if (iBinder == null) {
                return
            } else {
                // Variable-length content follows three steps: writeHeader reserves the length
                // slot, the content is written, and writeShortHeader fills the slot. Anything
                // written between the two calls is counted as part of this field.
                val header = writeHeader(id, parcel)
                parcel.writeStrongBinder(iBinder)
                writeShortHeader(header, parcel)
            }
        }

        @JvmStatic
        fun writeByteArray(
            parcel: Parcel,
            id: Int,
            bArr: ByteArray?,
            z: Boolean
        ) {
            if (bArr == null) {
                // With z set, a null array still records the field with a zero-size header;
                // without z the field is left out. Every writer here that takes z follows this
                // rule.
                if (z) {
                    writeHeaderLength(parcel, id, 0)
                }
                return
            } else {
                val header = writeHeader(id, parcel)
                parcel.writeByteArray(bArr)
                writeShortHeader(header, parcel)
            }
        }

        @JvmStatic
        fun writeIntArray(
            parcel: Parcel,
            id: Int,
            iArr: IntArray?,
            z: Boolean
        ) {
            if (iArr == null) {
                if (z) {
                    writeHeaderLength(parcel, id, 0)
                }
                return
            } else {
                val header = writeHeader(id, parcel)
                parcel.writeIntArray(iArr)
                writeShortHeader(header, parcel)
            }
        }

        @JvmStatic
        fun writeParcelable(
            parcel: Parcel,
            id: Int,
            parcelable: Parcelable?,
            flags: Int,
            z: Boolean
        ) {
            if (parcelable == null) {
                if (z) {
                    writeHeaderLength(parcel, id, 0)
                }
                return
            } else {
                val header = writeHeader(id, parcel)
                // flags is passed to the Parcelable unchanged.
                parcelable.writeToParcel(parcel, flags)
                writeShortHeader(header, parcel)
            }
        }

        @JvmStatic
        fun writeStringArray(
            parcel: Parcel,
            id: Int,
            strArr: Array<String>?,
            z: Boolean
        ) {
            if (strArr == null) {
                if (z) {
                    writeHeaderLength(parcel, id, 0)
                }
                return
            } else {
                val header = writeHeader(id, parcel)
                parcel.writeStringArray(strArr)
                writeShortHeader(header, parcel)
            }
        }

        @JvmStatic
        fun writeString(
            parcel: Parcel,
            id: Int,
            str: String?,
            z: Boolean
        ) {
            if (str == null) {
                if (z) {
                    writeHeaderLength(parcel, id, 0)
                }
                return
            } else {
                val header = writeHeader(id, parcel)
                parcel.writeString(str)
                writeShortHeader(header, parcel)
            }
        }

        @JvmStatic
        fun writeStringList(
            parcel: Parcel,
            id: Int,
            list: List<String>?
        ) {
            if (list == null) {
                return
            } else {
                val header = writeHeader(id, parcel)
                parcel.writeStringList(list)
                writeShortHeader(header, parcel)
            }
        }

        @JvmStatic
        fun writeBundle(
            parcel: Parcel,
            id: Int,
            bundle: Bundle?,
            z: Boolean
        ) {
            if (bundle == null) {
                if (z) {
                    writeHeaderLength(parcel, id, 0)
                }
                return
            } else {
                val header = writeHeader(id, parcel)
                parcel.writeBundle(bundle)
                writeShortHeader(header, parcel)
            }
        }

        /**
         * Each element is written as a presence flag followed by its size and content.
         */
        @JvmStatic
        fun writeParcelableArray(
            parcel: Parcel,
            id: Int,
            parcelableArr: Array<Parcelable?>?,
            flags: Int
        ) {
            if (parcelableArr == null) {
                return
            } else {
                val header = writeHeader(id, parcel)
                val length = parcelableArr.size
                parcel.writeInt(length)
                for (index in 0..<length) {
                    val parcelable = parcelableArr[index]
                    if (parcelable == null) {
                        parcel.writeInt(0)
                    } else {
                        // The int written as 1 is a placeholder. After the element is written, the
                        // position returns there and the 1 is overwritten with the element's byte
                        // length. A present element is therefore preceded by its length and a null
                        // one by 0; an element that writes 12 bytes leaves 12 in that slot.
                        val dataPosition = parcel.dataPosition()
                        parcel.writeInt(1)
                        val dataPosition2 = parcel.dataPosition()
                        parcelable.writeToParcel(parcel, flags)
                        val dataPosition3 = parcel.dataPosition()
                        parcel.setDataPosition(dataPosition)
                        parcel.writeInt(dataPosition3 - dataPosition2)
                        parcel.setDataPosition(dataPosition3)
                    }
                }
                writeShortHeader(header, parcel)
            }
        }

        @JvmStatic
        fun writeParcelableList(
            parcel: Parcel,
            id: Int,
            list: List<*>?,
            z: Boolean
        ) {
            var parcelable: Parcelable?
            if (list == null) {
                if (z) {
                    writeHeaderLength(parcel, id, 0)
                }
                return
            } else {
                val header = writeHeader(id, parcel)
                val size = list.size
                parcel.writeInt(size)
                for (index in 0..<size) {
                    // Each list element must be a Parcelable or null, or the cast throws
                    // ClassCastException. Elements are always written with flags 0 here, whereas
                    // the array variant passes its flags argument.
                    parcelable = list[index] as Parcelable?
                    if (parcelable == null) {
                        parcel.writeInt(0)
                    } else {
                        val dataPosition = parcel.dataPosition()
                        parcel.writeInt(1)
                        val dataPosition2 = parcel.dataPosition()
                        parcelable.writeToParcel(parcel, 0)
                        val dataPosition3 = parcel.dataPosition()
                        parcel.setDataPosition(dataPosition)
                        parcel.writeInt(dataPosition3 - dataPosition2)
                        parcel.setDataPosition(dataPosition3)
                    }
                }
                writeShortHeader(header, parcel)
            }
        }

        @JvmStatic
        fun writeParcelableNullable(
            parcel: Parcel,
            parcelable: Parcelable?
        ) {
            // Unlike the header-based writers, this writes only a 1 or 0 presence int and then the
            // content, with no id and no length.
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        fun createSemanticsNode(layoutNode: G_2, mergingEnabled: Boolean): M0.p_2 {
            // Uses the same chain walk as findFirstModifierNode, except that the first r0_2
            // reached is taken without consulting its y0().
            val head = layoutNode.w.f as g0.q_2
            var node: g0.q_2? = head
            var found: g0.q_2? = null
            if ((head.d and 8) != 0) {
                search@ while (node != null) {
                    if ((node.c and 8) != 0) {
                        var current: g0.q_2? = node
                        var stack: W.d_2<g0.q_2>? = null
                        while (current != null) {
                            if (current is r0_2) {
                                found = current
                                break@search
                            }
                            if ((current.c and 8) != 0 && current is n_2) {
                                var delegate: g0.q_2? = current.o
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.c and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = W.d_2(arrayOfNulls<g0.q_2>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = F0.f_2.f(stack)
                        }
                    }
                    if ((node.d and 8) == 0) {
                        break
                    }
                    node = node.f
                }
            }
            // The node must have an r0_2 in its chain and a non-null o() result; otherwise the !!
            // assertions throw NullPointerException. The resulting M0.p_2 is built from that
            // node's a field, the merging flag, the layout node and the o() value.
            val semanticsNode = found!! as r0_2
            val config = layoutNode.o()!!
            return M0.p_2((semanticsNode as g0.q_2).a, mergingEnabled, layoutNode, config)
        }

        @JvmStatic
        @Composable
        fun EmptyStatePrompt(handler: PromptHandler) {
            // Lays out an image, a heading, a subtitle and a full-width gradient button. The
            // button is the only interactive element and forwards to handler.onConfirm().
            Column(
                modifier = Modifier.padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(2131231251), "", Modifier.size(120.dp))
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(2131952065),
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 22.sp,
                        fontWeight = FontWeight(800),
                        fontFamily = AppFonts.main,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.2.sp
                    )
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(2131952064),
                    style = TextStyle(
                        color = Color(0xFFD2D2D2),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = AppFonts.main,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.8.sp
                    )
                )
                Spacer(Modifier.height(28.dp))
                // Modifier order matters here. clip precedes background and clickable, so the
                // gradient and the touch feedback stay inside the 14dp rounded corners. The
                // vertical padding comes last, so it pads the label inside the clickable area.
                Box(
                    modifier = A.f_2.k(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                        .clip(RoundedCornerShape(14.dp))
                        .background(Brush.linearGradient(listOf(Color(0xFFFF4044), Color(0xFFCA00DC))))
                        .clickable { handler.onConfirm() }
                        .padding(vertical = 16.dp)
                ) {
                    Text(
                        text = stringResource(2131951903),
                        modifier = Modifier.align(Alignment.Center),
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = AppFonts.main,
                            lineHeight = 23.4.sp
                        )
                    )
                }
                Spacer(Modifier.height(34.dp))
            }
        }

        @JvmStatic
        @Composable
        fun ElectricPurchaseButtons(
            modifier: Modifier,
            electric: Electric,
            items: ElectricItems,
            showAdButton: Boolean,
            purchaseHandler: PurchaseHandler
        ) {
            // The context is captured during composition, where LocalContext can be read, and the
            // ad callback receives it later.
            val context = LocalContext.current
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Brush and shape are remembered so the same instances survive recomposition; both
                // buttons share them.
                val brush = remember { Brush.linearGradient(listOf(Color(0xFFFF4044), Color(0xFFCA00DC))) }
                val shape = remember { RoundedCornerShape(16.dp) }
                // The surface is transparent and the gradient comes from the background modifier
                // in the same 16dp shape. throttleClick covers the whole 56dp button, and a tap
                // passes both the item list and the chosen electric to onPurchase.
                Surface(
                    modifier = Modifier.throttleClick(onClick = { purchaseHandler.onPurchase(items, electric) })
                        .background(brush, shape)
                        .fillMaxWidth()
                        .height(56.dp),
                    shape = shape,
                    color = Color.Transparent,
                    content = { PurchaseButtonLabel() }
                )
                if (showAdButton) {
                    // stringResource is composable, so the message is resolved here rather than
                    // inside the click lambda, which runs outside composition.
                    val message = stringResource(2131952061)
                    // The ad button is throttled with 5000L and drawn as a transparent surface
                    // with a 1dp gradient outline, in contrast to the filled gradient of the
                    // purchase button.
                    Surface(
                        modifier = Modifier.throttleClick(5000L, onClick = { purchaseHandler.onWatchAd(context, message) })
                            .fillMaxWidth()
                            .height(56.dp),
                        shape = shape,
                        color = Color.Transparent,
                        border = BorderStroke(1.dp, brush),
                        content = { AdButtonLabel(brush) }
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun InventoryCharacterView(
            inventoryState: InventoryState,
            live2dState: Live2dState,
            motionState: l_2,
            ttsPlaying: () -> Boolean,
            modelState: l_2,
            onModelClick: () -> Unit,
            onTapEvent: () -> Unit,
            modifier: Modifier
        ) {
            // Every layer uses the same 0.461 aspect ratio with preferHeightConstraint(), so the
            // image, the overlay layers and the Live2D view line up in one box.
            Box(modifier = modifier.aspectRatio(0.461f, preferHeightConstraint())) {
                // A non-null imageUrl selects the static path: the network image, then layer 0 and
                // layer 1 drawn on top in that order. The Live2D model is consulted only when
                // imageUrl is null.
                if (inventoryState.imageUrl != null) {
                    NetworkImage(
                        inventoryState.imageUrl,
                        inventoryState.placeholderUrl,
                        Modifier.matchParentSize().aspectRatio(0.461f, preferHeightConstraint()),
                        0,
                        ContentScale.Crop,
                        null
                    )
                    LayerContent(Modifier.aspectRatio(0.461f, preferHeightConstraint())) { InventoryLayerContent(inventoryState, 0) }
                    LayerContent(Modifier.aspectRatio(0.461f, preferHeightConstraint())) { InventoryLayerContent(inventoryState, 1) }
                } else {
                    // modelState.get() is cast to Live2dModel, so it must hold one or a
                    // ClassCastException is thrown. Any state other than Ready leaves the box
                    // empty.
                    val model = modelState.get() as Live2dModel
                    if (model is Live2dModel.Ready) {
                        // Character, costume, accessories and effects come from inventoryState.
                        // One callback slot gets an empty lambda, while onTapEvent and
                        // onModelClick are passed through.
                        Live2dView(
                            live2dState,
                            model,
                            inventoryState.characterId,
                            inventoryState.costumeId,
                            motionState,
                            ttsPlaying,
                            onTapEvent,
                            inventoryState.accessories,
                            inventoryState.effects,
                            {},
                            onModelClick,
                            Modifier.matchParentSize().aspectRatio(0.461f, preferHeightConstraint())
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun <T> ListDialog(items: List<T>, content: @Composable (List<T>) -> Unit) {
            // The dismiss callback is empty, so back presses and outside taps do not close this
            // dialog. It disappears only when the caller stops composing ListDialog.
            Dialog(onDismissRequest = {}) {
                content(items)
            }
        }

        @JvmStatic
        @Composable
        fun ElectricCard(electric: Electric, selected: Boolean, onClick: (Electric) -> Unit, modifier: Modifier) {
            val brush = remember { Brush.linearGradient(listOf(Color(0xFFFF4044), Color(0xFFCA00DC))) }
            // Unselected cards still get a 0dp transparent border, so the Surface always receives
            // a BorderStroke.
            val border = if (selected) BorderStroke(3.dp, brush) else BorderStroke(0.dp, SolidColor(Color.Transparent))
            // The whole card is clickable and reports its Electric to onClick.
            Surface(
                onClick = { onClick(electric) },
                modifier = modifier,
                shape = RoundedCornerShape(16.dp),
                color = Color(0xFF282828),
                border = border
            ) {
                ElectricCardContent(electric, brush)
            }
        }

        @JvmStatic
        @Composable
        fun ElectricList(items: ElectricItems, onElectricClick: (Electric) -> Unit, modifier: Modifier) {
            // Items are keyed by electric.id. Every card is built with selected set to false, so
            // no selection is shown in this list, and taps go straight to onElectricClick.
            PagedColumn(
                items,
                modifier,
                { electric: Electric -> electric.id },
                null,
                "Electrics",
                {},
                { electric: Electric -> ElectricCard(electric, false, onElectricClick, Modifier.fillMaxWidth()) }
            )
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun ElectricSheet(
            state: ElectricSheetState,
            onDismissRequest: () -> Unit,
            actions: SheetActions,
            modifier: Modifier = Modifier
        ) {
            // skipPartiallyExpanded makes the sheet open straight to full height.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // Keyed on isVisible, the effect restarts on each change and calls show() or hide() on
            // the sheet state to match.
            LaunchedEffect(state.isVisible) {
                if (state.isVisible) sheetState.show() else sheetState.hide()
            }
            // The sheet is composed only while isVisible is true. A drag or an outside tap goes to
            // onDismissRequest, and the caller must then clear isVisible.
            if (state.isVisible) {
                // WindowInsets(0) stops the sheet content from being padded for system bars.
                ModalBottomSheet(
                    onDismissRequest = onDismissRequest,
                    modifier = modifier,
                    sheetState = sheetState,
                    containerColor = Color.Black,
                    dragHandle = { SheetDragHandle(modifier) },
                    contentWindowInsets = { WindowInsets(0) }
                ) {
                    ElectricSheetContent(state, actions, state.electrics)
                }
            }
        }

        @JvmStatic
        @Composable
        fun CountBadge(count: Int, modifier: Modifier) {
            Surface(modifier = modifier, shape = CircleShape, color = Color(0xFF1F1F1F)) {
                Text(count.toString())
            }
        }

        @JvmStatic
        @Composable
        fun SettingsSectionView(section: SettingsSection, actions: SettingsActions, modifier: Modifier = Modifier) {
            // Ordinal 3 is the developer section, which has a fixed title.
            val title = when (section.type.ordinal) {
                // Ordinals 0 to 2 take their titles from string resources. Any ordinal above 3
                // throws NoWhenBranchMatchedException, so a new section type needs its own branch
                // here.
                0 -> stringResource(2131952238)
                1 -> stringResource(2131952237)
                2 -> stringResource(2131952211)
                3 -> "DEV MENU"
                else -> throw NoWhenBranchMatchedException()
            }
            Column(modifier = modifier) {
                Text(
                    text = title,
                    modifier = Modifier.padding(vertical = 12.dp),
                    style = AppTextStyles.title.copy(color = Color.White)
                )
                // All rows sit on one 12dp rounded background, so the dividers separate them
                // inside a single card.
                Column(modifier = Modifier.background(Color(0xFF393939), RoundedCornerShape(12.dp))) {
                    // A divider precedes every row except the first, so n rows get n - 1 dividers;
                    // each row is a fixed 52dp tall.
                    section.items.forEachIndexed { index, item ->
                        if (index != 0) {
                            HorizontalDivider(Modifier.fillMaxWidth(), 1.dp, AppColors.divider)
                        }
                        SettingsRow(item, actions, Modifier.fillMaxWidth().height(52.dp))
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun ImageGallery(initialPage: Int, images: List<String>, callback: ImageViewerCallback, modifier: Modifier = Modifier) {
            // remember has no key, so the ImageItem list is built on first composition and kept. A
            // different images list passed later is not remapped at this call site.
            val items = remember { images.map { ImageItem(it) } }
            ImagePager(initialPage, items, { callback.onDismiss() }, modifier)
        }

        @JvmStatic
        @Composable
        fun SettingsRow(item: SettingsItem, actions: SettingsActions, modifier: Modifier) {
            Row(
                modifier = modifier.clickable { actions.onItemClick(item) }.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val icon = item.icon
                // A row without an icon starts directly with its title; when an icon is present,
                // an 8-unit spacer follows it.
                if (icon != null) {
                    icon()
                    HorizontalSpacer(8)
                }
                // The title takes all the remaining width through weight, which pushes the
                // trailing icon to the end of the row.
                Text(
                    text = stringResource(item.titleRes),
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    style = AppTypography.Default.bodyMedium
                )
                Icon(painterResource(2131231066), contentDescription = null, tint = AppColors.iconTint)
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun TitledBottomSheet(
            sheetState: SheetState,
            title: String,
            visible: MutableState<Boolean>,
            modifier: Modifier,
            content: @Composable () -> Unit
        ) {
            // Dismissal only sets visible to false; the caller must stop composing the sheet based
            // on that state. dragHandle = null removes the handle.
            ModalBottomSheet(
                onDismissRequest = { visible.value = false },
                sheetState = sheetState,
                containerColor = AppColors.sheetBackground,
                dragHandle = null
            ) {
                // The title text comes first, with content beneath it, all inside the caller's
                // modifier.
                Column(modifier = modifier) {
                    Text(title)
                    content()
                }
            }
        }

        @JvmStatic
        @Composable
        fun ListLoadMoreEffect(listState: LazyListState, buffer: Int = 5, onLoadMore: () -> Unit) {
            LaunchedEffect(listState) {
                // Example: with 40 items and buffer 5, the flag turns true once the last visible
                // index reaches 35. distinctUntilChanged plus filter fire onLoadMore once per
                // false-to-true change, not on every scroll frame, so it fires again only after
                // the list grows and the end is reached again. An empty list gives index 0, and 0
                // >= -5, so it fires once immediately.
                snapshotFlow { listState.layoutInfo }
                    .map { info -> (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - buffer }
                    .distinctUntilChanged()
                    .filter { it }
                    .collect { onLoadMore() }
            }
        }

        @JvmStatic
        @Composable
        fun GridLoadMoreEffect(gridState: LazyGridState, buffer: Int = 12, onLoadMore: () -> Unit) {
            LaunchedEffect(gridState) {
                // Uses the same scheme as the list version with a default buffer of 12; with 100
                // items it triggers once the last visible index reaches 88.
                snapshotFlow { gridState.layoutInfo }
                    .map { info -> (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - buffer }
                    .distinctUntilChanged()
                    .filter { it }
                    .collect { onLoadMore() }
            }
        }

        @JvmStatic
        @Composable
        fun PagerLoadMoreEffect(pagerState: PagerState, buffer: Int = 5, onLoadMore: () -> Unit) {
            LaunchedEffect(pagerState) {
                // Only currentPage is observed, and pageCount is read when a page change is
                // mapped. With 20 pages and buffer 5, reaching page 15 triggers one load, and a
                // larger page count alone does not re-evaluate until the page changes.
                snapshotFlow { pagerState.currentPage }
                    .map { page -> page >= pagerState.pageCount - buffer }
                    .distinctUntilChanged()
                    .filter { it }
                    .collect { onLoadMore() }
            }
        }

        @JvmStatic
        @Composable
        fun FullScreenImageViewer(imageUrl: String?, onDismiss: () -> Unit) {
            // visible becomes true after the first composition and false on either dismissal path.
            val visible = remember { mutableStateOf(false) }
            // The close button is pushed below the status bar by the height of its inset.
            val insets = WindowInsets.statusBars.asPaddingValues()
            LaunchedEffect(Unit) {
                visible.value = true
            }
            // Tapping anywhere on the dimmed backdrop dismisses, as does the close button; both
            // reset visible before calling onDismiss.
            Box(
                modifier = Modifier.fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.8f), RectangleShape)
                    .clickable {
                        visible.value = false
                        onDismiss()
                    }
            ) {
                IconButton(
                    onClick = {
                        visible.value = false
                        onDismiss()
                    },
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = insets.calculateTopPadding(), end = 16.dp)
                ) {
                    ViewerCloseIcon()
                }
                // With a null URL, only the backdrop and the close button are shown; otherwise the
                // image is centred and enters with fadeIn().
                if (imageUrl != null) {
                    ZoomableImage(imageUrl, Modifier.align(Alignment.Center), fadeIn(), null, 0)
                }
            }
        }

        @JvmStatic
        @Composable
        fun BorderedImage(
            url: String?,
            cornerRadius: Float,
            border: ImageBorder,
            modifier: Modifier,
            crossfade: Boolean = true,
            sizeOption: q4.f_2? = null,
            placeholder: Int? = 2131230921
        ) {
            // The request is assembled on each composition. The URL is set, then the placeholder
            // and size option only when they are non-null, then the crossfade flag, and
            // request.a() produces the model given to AsyncImage.
            val request = p4.h_2(LocalContext.current)
            request.c = url
            if (placeholder != null) {
                request.c(placeholder.toInt())
            }
            if (sizeOption != null) {
                request.v = sizeOption
            }
            request.b(crossfade)
            // The border is drawn first, then padding by the same width insets the image inside
            // it, and the clip rounds only the image, using cornerRadius as dp.
            AsyncImage(
                model = request.a(),
                contentDescription = null,
                modifier = modifier.border(border.width, border.color, border.shape)
                    .padding(border.width)
                    .clip(RoundedCornerShape(cornerRadius.dp)),
                contentScale = ContentScale.Crop
            )
        }

        @JvmStatic
        @Composable
        fun SettingsScreen(
            navigator: AppNavigator,
            accountHandler: AccountHandler,
            modifier: Modifier = Modifier,
            viewModel: SettingsViewModel = hiltViewModel()
        ) {
            // LocalActivity must provide a ComponentActivity, or the cast throws
            // ClassCastException.
            val activity = LocalActivity.current as ComponentActivity
            val context = LocalContext.current
            // collectAsState turns the view model's state into Compose state, so reading
            // uiState.value below recomposes this screen on each change.
            val uiState = viewModel.uiState.collectAsState()
            Scaffold(
                modifier = modifier.fillMaxSize(),
                topBar = { SettingsTopBar(navigator) },
                containerColor = Color(0xFF2E2E2E)
            ) { padding ->
                SettingsContent(viewModel, context, activity, accountHandler, padding)
            }
            // The current message goes to MessageEffect together with a toast factory and
            // viewModel.clearMessage() as separate callbacks.
            MessageEffect(uiState.value.message, { MessageToast(context) }, { viewModel.clearMessage() })
        }

        @JvmStatic
        @Composable
        fun SettingsNavHost(navController: NavHostController, navigator: AppNavigator, modifier: Modifier = Modifier) {
            val context = LocalContext.current
            // "setting_home_route" is the start destination, so it must match a route that
            // settingsGraph registers from the navigator, controller and context.
            NavHost(navController, "setting_home_route", modifier) {
                settingsGraph(navigator, navController, context)
            }
        }

        @JvmStatic
        @Composable
        fun AppVersionText() {
            val context: Context = LocalContext.current
            // Builds the text as "v", the versionName, then the longVersionCode in brackets; the
            // package info is looked up once for each part.
            val text = "v" + context.packageManager.getPackageInfo(context.packageName, 0).versionName +
                " (" + context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode + ")"
            // fillMaxSize makes the text take all the space it is given, with the text centred
            // horizontally.
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp).fillMaxSize(),
                textAlign = TextAlign.Center,
                style = AppTextStyles.caption.copy(color = AppColors.textSecondary)
            )
        }
    }
}
