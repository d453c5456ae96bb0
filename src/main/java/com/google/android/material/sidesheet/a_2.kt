/*
 * Gathers standalone static helpers and UI functions in a companion object, plus a small instance
 * part that turns a SideSheetBehavior and an edge value into pixel positions. The helpers cover
 * hex encoding and decoding, range checks, reading a Reader into a String, packing a float with a
 * tag into a Long, character classes, and text selection and hit testing over layout objects.
 * Every UI function drives one composer object by hand. It opens with an X call, tracks which
 * arguments changed in 3-bit slots of an int, builds nodes through nodeFactory in a fixed call
 * order, and ends by putting into the scope's d field an object that carries the same arguments.
 * Some functions call others, such as r calling h and f, k calling Y, and l calling j, so each
 * flag int passed between them must place every argument's slot where the callee reads it.
 */
package com.google.android.material.sidesheet

import A.B0_2
import A.D0_2
import A.D_2
import A.F0_2
import A.y_2
import Ab.e_2
import Ac.A_2
import Ac.z_2
import B.E_2
import D0.M_2
import D0.r_2
import E.O
import F0.i_2
import F0.j
import Fc.f_2
import Fe.C_2
import Fe.v_2
import G0.c1_2
import G0.r0_2
import I.L0_2
import I.f0_2
import K.u_2
import K8.w_2
import M.m_2
import M.n_2
import N8.a0_2
import O0.H_2
import O0.K_2
import O0.L_2
import O0.o_2
import P.d_2
import R.N1
import R.U0_2
import R.o2_2
import R.y1_2
import T0.t_2
import U.C0
import U.K0_2
import U.Q_2
import U.Z_2
import U.b1_2
import U.k0_2
import U.l_2
import U.p_2
import U.q0_2
import U.x_2
import Z0.h_2
import app.ui.compose6.s_2
import android.content.Context
import android.content.res.Configuration
import android.os.BadParcelableException
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.c0_2
import com.prinovio.loki.domain.contents.model.CharacterSimple
import com.prinovio.loki.domain.core.model.CharacterLocale
import com.prinovio.loki.domain.gacha.model.Gacha
import com.prinovio.loki.domain.gacha.model.MisaTraOption
import app.repository.q_2
import app.ui.support.u0_2
import java.io.Reader
import java.io.StringWriter
import java.util.Arrays
import l3.F_2
import l3.I_2
import app.font.util.g_2
import n0.J_2
import t.V_2
import t.Y_2
import app.animation.E0_2

/**
 * Holds an edge value and a SideSheetBehavior. G, H and J branch on the edge: 0 takes one set of
 * formulas and every other value takes the other, so only 0 is told apart from the rest.
 */
class a_2(behavior: SideSheetBehavior, edge: Int) {

    /**
     * Edge selector read by G, H and J. Only the value 0 is treated specially.
     */
    @JvmField
    val a_4: Int = edge

    /**
     * Behavior whose n, o, l and m fields are read on each call to G, H and J, so later changes to
     * those fields show up in later results.
     */
    @JvmField
    val b: SideSheetBehavior = behavior

    companion object {
        /**
         * Builds a new n_2 at offset. The first value comes from the H_2 layout held in info.e at
         * that offset, and the third is copied from selection.c, so only the offset and the
         * layout-derived value differ from selection.
         */
        @JvmStatic
        fun A(selection: n_2, info: m_2, offset: Int): n_2 {
            // The cast throws ClassCastException when info.e is not an H_2.
            val direction: h_2 = (info.e as H_2).a(offset)
            val selectableId = selection.c
            return n_2(direction, offset, selectableId)
        }

        /**
         * Checks a half-open index range against a size and returns normally only when 0 <=
         * fromIndex <= toIndex <= size. An empty range such as (3, 3, 3) passes.
         */
        @JvmStatic
        fun B(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are tested before order, so (5, 3, 2) fails here with
            // IndexOutOfBoundsException because toIndex 3 exceeds size 2, even though fromIndex
            // also exceeds toIndex.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    r3.a_2.l("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString()
                )
            }
            // Reached only when both ends lie inside the size. For example, (4, 2, 10) gives
            // IllegalArgumentException naming both values.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(r3.a_2.g(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        // Decodes a hexadecimal string into bytes.
        @JvmStatic
        fun C(hex: String): ByteArray {
            // Odd lengths fail before anything is allocated. An empty string passes and yields an
            // empty array.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val byteCount = hex.length / 2
            val bytes = ByteArray(byteCount)
            // Each output byte reads two neighbouring chars, the first as the high nibble, so
            // "0aFf" gives the bytes 0x0a and 0xff.
            for (index in 0 until byteCount) {
                val charIndex = index * 2
                // Character.digit with radix 16 accepts both upper and lower case letters and
                // returns -1 for anything else, such as 'g' or a space. Such input then fails
                // below.
                val high = Character.digit(hex[charIndex], 16)
                val low = Character.digit(hex[charIndex + 1], 16)
                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                // high * 16 + low ranges over 0..255. toByte wraps values above 127, so "ff"
                // stores -1 and "80" stores -128.
                bytes[index] = (high * 16 + low).toByte()
            }
            return bytes
        }

        /**
         * Registers a navigation destination on navGraphBuilder through F_2.f. It passes route,
         * argument and deep link lists, four transition objects, and content wrapped first by B8.k
         * and then by a c0.b_2 with a fixed int key.
         */
        @JvmStatic
        fun D(
            navGraphBuilder: I_2,
            route: String?,
            arguments: List<*>?,
            deepLinks: List<*>?,
            content: c0.b_2?,
            defaults: Int,
        ) {
            val emptyList = v_2.a
            val argumentList: List<*>?
            if ((defaults and 2) != 0) {
                argumentList = emptyList
            } else {
                argumentList = arguments
            }
            val deepLinkList: List<*>?
            if ((defaults and 4) != 0) {
                deepLinkList = emptyList
            } else {
                deepLinkList = deepLinks
            }
            // e_2 is built with 6, 7, 8 and 9, and the objects go in that order into F_2.f's four
            // transition positions. Reordering these lines changes which object each position
            // receives.
            val enterTransition = e_2(6)
            val exitTransition = e_2(7)
            val popEnterTransition = e_2(8)
            val popExitTransition = e_2(9)
            val wrapped = B8.k(content, 0)
            // The last argument, 128, is forwarded unchanged. Route and content are passed through
            // as given, null included.
            F_2.f(
                navGraphBuilder, route, argumentList, deepLinkList, enterTransition, exitTransition,
                popEnterTransition, popExitTransition, c0.b_2(-2094729700, wrapped, true), 128
            )
        }

        // Encodes bytes as a lowercase hexadecimal string.
        @JvmStatic
        fun E(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (value in bytes) {
                // Masking with 0xff turns the signed byte into 0..255 before indexing, so byte -1
                // becomes 255 and prints "ff". Without the mask, -1 % 16 would be -1 and the
                // lookup would throw.
                val unsigned = value.toInt() and 0xff
                // unsigned / 16 selects the high nibble and unsigned % 16 the low one, high first,
                // so 0x3c prints "3c". The result is always twice the byte count long, and an
                // empty array gives "".
                builder.append("0123456789abcdef"[unsigned / 16])
                builder.append("0123456789abcdef"[unsigned % 16])
            }
            return builder.toString()
        }

        /**
         * Builds the error text for a value that a SaveableStateRegistry cannot store.
         * value.toString() is used as is, so null yields a message that starts with "null".
         */
        @JvmStatic
        fun F(value: Any?): String {
            return value.toString() +
                " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        /**
         * Returns the index of the line in layout that holds the packed point position, or -1 when
         * the point falls outside that line's bounds widened by tolerance on every side.
         */
        @JvmStatic
        fun I(layout: o_2, position: Long, configuration: c1_2?): Int {
            // The slack comes from configuration.g(). Without a configuration it is 0, so a point
            // exactly on a bound still counts but one just past it does not.
            val tolerance: Float
            if (configuration != null) {
                tolerance = configuration.g()
            } else {
                tolerance = 0.0f
            }
            // The line is picked from the coordinate read by m0.e_2.f. The check then confirms
            // that this coordinate lies within layout.d(line) and layout.b(line), and that the one
            // read by m0.e_2.e lies within 0 and layout.d, each bound widened by tolerance. With
            // tolerance 2 and bounds 10..30, a value of 31 passes and 33 gives -1.
            val line = layout.c(m0.e_2.f(position))
            if (!(m0.e_2.f(position) < layout.d(line) - tolerance) && !(m0.e_2.f(position) > layout.b(line) + tolerance) &&
                !(m0.e_2.e(position) < -tolerance) && !(m0.e_2.e(position) > layout.d + tolerance)
            ) {
                return line
            }
            return -1
        }

        /**
         * Maps rect to a packed range in the text layout at the given granularity. It returns
         * K_2.b when state has no layout result or no coordinates.
         */
        @JvmStatic
        fun K(state: f0_2, rect: g_2, granularity: Int): Long {
            val layoutResult: L0_2? = state.d()
            val textLayout: o_2?
            if (layoutResult != null) {
                textLayout = layoutResult.a.b
            } else {
                textLayout = null
            }
            val coordinates: r_2? = state.c()
            val boundary: A2.m_2 = O0.F_2.b
            // Before the lookup, rect is shifted by h using the position coordinates.M(0L), and
            // O0.F_2.b is passed as the third argument to textLayout.f.
            return if (textLayout != null && coordinates != null) textLayout.f(rect.h(coordinates.M(0L)), granularity, boundary) else K_2.b
        }

        /**
         * Stores a Double as a Float inside a packed Long tagged with 1 shl 32 (4294967296L). The
         * narrowing loses precision, so L(16.9) keeps the nearest float, 16.899999618530273.
         */
        @JvmStatic
        fun L(value: Double): Long {
            return U(value.toFloat(), 4294967296L)
        }

        /**
         * Applies the same packing to an Int. M(13) converts to 13.0f, whose bits 0x41500000 fill
         * the low half, giving 0x141500000.
         */
        @JvmStatic
        fun M(value: Int): Long {
            return U(value.toFloat(), 4294967296L)
        }

        /**
         * Looks up the string resource resId through the Context held by the
         * AndroidCompositionLocals_androidKt.b local. The cast throws ClassCastException if
         * composer is not a p_2.
         */
        @JvmStatic
        fun N(composer: l_2, resId: Int): String {
            val configurationLocal: x_2 = AndroidCompositionLocals_androidKt.a
            val composerImpl = composer as p_2
            composerImpl.k(configurationLocal)
            return (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(resId)
        }

        /**
         * True when Character.getType puts codePoint in one of the seven punctuation categories:
         * dash, start, end, connector, other, initial quote and final quote. Symbols such as '+'
         * (math) or '$' (currency) give false.
         */
        @JvmStatic
        fun O(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        /**
         * True when bits 32 to 39 of packed are all zero. Values made by L or M carry 1 in bit 32,
         * so P returns false for them, while a bare float bit pattern with no tag returns true.
         */
        @JvmStatic
        fun P(packed: Long): Boolean {
            val unitTypes = b1.m_2.b
            return (packed and 0xff00000000L) == 0L
        }

        /**
         * Adds codepoint 160, the no-break space, which Character.isWhitespace rejects. Tab, line
         * feed and the ordinary space are already covered by isWhitespace.
         */
        @JvmStatic
        fun Q(codePoint: Int): Boolean {
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        /**
         * True for whitespace accepted by Q, except line and paragraph separators (getType 13 and
         * 14) and codepoint 10. Traced: space 32 and 160 give true, '\n' and U+2028 give false,
         * and carriage return gives true, since only codepoint 10 is excluded by value.
         */
        @JvmStatic
        fun R(codePoint: Int): Boolean {
            if (Q(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns color unchanged when alpha is NaN or at least 1. Otherwise it calls n0.x_2.b
         * with n0.x_2.d(color) multiplied by alpha, plus the original color. So 1.5 or NaN return
         * color as given, while 0.5, 0 or negative values all go through the scaling branch.
         */
        @JvmStatic
        fun S(alpha: Float, color: Long): Long {
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) n0.x_2.b(n0.x_2.d(color) * alpha, color) else color
        }

        /**
         * The parent walk below only starts when a connection was created and info has no hint
         * text yet. It climbs parent links while each one is a View and stops at the first parent
         * that is not.
         */
        @JvmStatic
        fun T(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        // Packs the float bits into the low 32 bits alongside the unit type.
        @JvmStatic
        fun U(value: Float, unitType: Long): Long {
            // Masking with 0xffffffffL stops sign extension. -1.0f has bits 0xBF800000, which
            // toLong turns into 0xFFFFFFFFBF800000, and without the mask the OR would set every
            // upper bit and erase the tag. unitType must use only bits 32 and up, since its low
            // half is OR-ed with the float bits.
            val packed = unitType or (java.lang.Float.floatToIntBits(value).toLong() and 0xffffffffL)
            val unitTypes = b1.m_2.b
            return packed
        }

        /**
         * Registers the "profile_following_list_route" destination with no argument or deep link
         * lists and no exit transition. It uses e_2 objects built with 22, 23 and 24 for the
         * enter, pop enter and pop exit positions.
         */
        @JvmStatic
        fun V(navGraphBuilder: I_2, callback: Re.c_2?) {
            val enterTransition = e_2(22)
            val popEnterTransition = e_2(23)
            val popExitTransition = e_2(24)
            // callback is wrapped by Cc.a_2 with 0 and then by a c0.b_2 with a fixed key. 150 is
            // forwarded as the last argument of F_2.f.
            val content = Cc.a_2(0, callback)
            F_2.f(
                navGraphBuilder, "profile_following_list_route", null, null, enterTransition, null,
                popEnterTransition, popExitTransition, c0.b_2(-559810389, content, true), 150
            )
        }

        /**
         * Adds nested scroll handling to modifier using two function references bound to
         * pullState, onPull through A_2 and onRelease through P.b_2, combined by d_2 with true.
         * The strings passed alongside name the bound members and their JVM signatures.
         */
        @JvmStatic
        fun W(modifier: g0.r_2, pullState: P.g_2): g0.r_2 {
            val onPull = A_2(1, pullState, P.g_2::class.java, "onPull", "onPull\$material_release(F)F", 0, 12)
            val onRelease = P.b_2(2, 4, P.g_2::class.java, pullState, "onRelease", "onRelease\$material_release(F)F")
            return androidx.compose.ui.input.nestedscroll.a_2.a(modifier, d_2(onPull, onRelease, true), null)
        }

        /**
         * Copies the whole reader into a String in chunks of 8192 chars, and an empty reader gives
         * "". The reader is not closed here, so closing it stays with the caller.
         */
        @JvmStatic
        fun X(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            // Reader.read returns -1 only at the end of the stream, so the loop stops there. A
            // return of 0 writes nothing and reads again.
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            val text = writer.toString()
            return text
        }

        /**
         * Keeps a value across passes of the composer and, when a registry exists, restores it
         * from there under a key taken from the composite key hash. On the first pass it looks up
         * registry.b(key), turns a hit into a value through the saver's c function or falls back
         * to init, and stores a d0.b_2 holder. On every pass the holder's value is used only when
         * inputs match the holder's e array; otherwise init runs again. A d0.a_2 built from six
         * values then goes to U.d_2.j.
         */
        @JvmStatic
        fun Y(inputs: Array<Any?>, saver: u_2?, init: Re.a_2, composer: l_2, changed: Int, defaults: Int): Any? {
            var resolvedSaver = saver
            // Bit 2 of defaults replaces saver with d0.o_2.a. k passes 6, which has bit 2 set, so
            // its calls use d0.o_2.a even though they also pass null.
            if ((defaults and 2) != 0) {
                resolvedSaver = d0.o_2.a
            }
            val composerImpl = composer as p_2
            val compositeKeyHash = composerImpl.P
            R3.u_2.x(36)
            // The key is the hash written in base 36. For example, 1000 becomes "rs" (27 * 36 +
            // 28), and a negative hash keeps a leading minus sign.
            val key = Integer.toString(compositeKeyHash, 36)
            val saverValue = resolvedSaver as u_2
            val registry = composerImpl.k(d0.m_2.a) as d0.k?
            var remembered = composerImpl.K()
            val empty: Q_2 = U.k.a
            var restored: Any? = null
            // The holder is built only when K() returns the U.k.a marker. A value found in the
            // registry wins over init, and init also runs when there is no registry, no stored
            // entry, or the saver maps the entry to null.
            if (remembered === empty) {
                val stored = registry?.b(key)
                val restoredValue: Any?
                if (registry != null && stored != null) {
                    restoredValue = (saverValue.c as Re.c_2).invoke(stored)
                } else {
                    restoredValue = null
                }
                val initialValue = if (restoredValue == null) init.invoke() else restoredValue
                remembered = d0.b_2(saverValue, registry, key, initialValue, inputs)
                composerImpl.f0(remembered)
            }
            val holder = remembered as d0.b_2
            // Arrays.equals compares element by element, so a new array with the same contents
            // counts as equal. Any different element or length leaves restored null, and init
            // supplies the value instead.
            if (Arrays.equals(inputs, holder.e)) {
                restored = holder.d
            }
            if (restored == null) {
                restored = init.invoke()
            }
            // The non-short-circuit or evaluates all six checks on every pass. A new d0.a_2 is
            // built when any check is true or when K() returns the marker; otherwise the object
            // read back is passed on.
            val invalid = composerImpl.h(holder) or composerImpl.h(saverValue) or composerImpl.h(registry) or
                composerImpl.f(key) or composerImpl.h(restored) or composerImpl.h(inputs)
            var rememberedEffect = composerImpl.K()
            if (invalid || rememberedEffect === empty) {
                rememberedEffect = d0.a_2(holder, saverValue, registry, key, restored, inputs)
                composerImpl.f0(rememberedEffect)
            }
            U.d_2.j(rememberedEffect as Re.a_2, composerImpl)
            return restored
        }

        /**
         * Prepares a bundle that came from elsewhere for reading. null stays null, and the class
         * loader is set to the one that loaded a_2 so that parcelable classes from this code can
         * be resolved.
         */
        @JvmStatic
        fun Z(bundle: Bundle?): Bundle? {
            if (bundle == null) {
                return null
            }
            bundle.classLoader = a_2::class.java.classLoader
            try {
                // isEmpty is called for its side effect of reading the parcelled contents. A bad
                // parcel therefore surfaces here as BadParcelableException, and the method logs it
                // and returns null instead of the bundle.
                bundle.isEmpty()
                return bundle
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                return null
            }
        }

        /**
         * Shows two actions, onDismiss and onConfirm, each an Ab.a_2 built from a fixed color, a
         * string resource and the callback. They are listed in that order and passed to Te.a_2.e.
         */
        @JvmStatic
        fun a(onDismiss: Re.a_2, onConfirm: Re.a_2, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(693332478)
            val dirty: Int
            // Slot 0 (mask 0xe) is filled from composerImpl.h(onDismiss) only when the caller left
            // it at 0: 4 if h returns true, otherwise 2. Slot 1 (mask 0x70) does the same for
            // onConfirm with 32 or 16.
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.h(onDismiss)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The body is skipped only when the masked value equals 18, meaning both slots hold 2
            // and bit 0 is clear, and B() returns true. With changed 0 and h false for both, the
            // value is 2 | 16 = 18 and P() runs. If h is true for onDismiss, the value is 4 | 16 =
            // 20, and 20 and 0x5b = 16, so the body runs.
            if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.h(onConfirm)) 32 else 16) else dirty) and 0x5b) == 18 &&
                composerImpl.B()
            ) {
                composerImpl.P()
            } else {
                Te.a_2.e(
                    Fe.n_2.W(
                        Ab.a_2(n0.Q_2.e(4284374622L), z6.b_2.V(composerImpl, 2131951908), onDismiss),
                        Ab.a_2(n0.Q_2.e(4294901882L), z6.b_2.V(composerImpl, 2131951947), onConfirm)
                    ), false, Xb.b_2.a, composerImpl, 432, 0
                )
            }
            // When t() returns a scope, its d field gets a Hd.b_2 holding the same callbacks and
            // changed bits. Each UI function in this file ends the same way with its own
            // arguments.
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Hd.b_2(onDismiss, onConfirm, changed, 2)
            }
        }

        /**
         * Shows one character as a column: a 72-wide image from profileImageUrl, clipped with
         * radius 22 and made clickable, then the name at width 72. When selected, the image gets a
         * 3-wide border in a fixed color with radius 18 and the name uses that color; otherwise
         * the name uses n0.x_2.e.
         */
        @JvmStatic
        fun b(selected: Boolean, character: CharacterSimple, onClick: Ac.p_2, modifier: g0.r_2, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(-1180693331)
            val columnPolicy: A.F_2 = D_2.a(A.o_2.g(4f), g0.b_2.m, composerImpl, 6)
            val compositeKeyHash = composerImpl.P
            val localMap: k0_2 = composerImpl.m()
            val materialized = g0.a_2.d(composerImpl, modifier)
            val nodeFactory: i_2 = j.b
            // Node blocks in this file follow one order. First Z(), then l(nodeFactory) when O is
            // set or i0() when it is not, then a0 with j.g and the layout policy, j.f and the
            // locals map, the key hash through r3.a_2.n, and j.d with the materialized modifier. A
            // matching p(true) closes the block after its children.
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(j.g, composerImpl, columnPolicy)
            U.d_2.a0(j.f, composerImpl, localMap)
            val setKeyHash: F0.h_2 = j.j
            // r3.a_2.n runs only when O is set or the value from K() differs from the key hash.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                r3.a_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            U.d_2.a0(j.d, composerImpl, materialized)
            val base = g0.o_2.a
            val size = 72f
            // The border is applied with .j after sizing and before the clip from Gf.l_2.w, so
            // selected and unselected images keep the same 72 size.
            val imageModifier = Gf.l_2.w(
                androidx.compose.foundation.layout.c_2.n(base, size)
                    .j(if (selected) m0.h_2.c(base, 3f, n0.Q_2.e(4294901882L), H.e_2.b(18f)) else base),
                H.e_2.b(22f)
            )
            composerImpl.V(-697419959)
            // Slot 2 (mask 0x380) decides whether Ka.v_2 is rebuilt. A slot of 256 counts as
            // changed without any call. A slot of 0 gives 0 xor 0x180 = 384 > 256 and falls back
            // to composerImpl.f(onClick). A slot of 128 gives 256, which is not above 256, so
            // nothing is rebuilt unless K() returns the marker.
            val invalid = if (((changed and 0x380) xor 0x180) > 256 && composerImpl.f(onClick) || (changed and 0x180) == 256) 1 else 0
            var remembered = composerImpl.K()
            if (invalid != 0 || remembered === U.k.a) {
                remembered = Ka.v_2(onClick, 24)
                composerImpl.f0(remembered)
            }
            val onImageClick = remembered as Re.a_2
            composerImpl.p(false)
            val clickableModifier = androidx.compose.foundation.a_2.f(imageModifier, false, null, onImageClick, 7)
            N5.e_2.i(character.profileImageUrl, null, clickableModifier, 0, null, null, composerImpl, 48, 56)
            val nameModifier = androidx.compose.foundation.layout.c_2.r(base, size)
            val characterName = character.characterName
            // The font size comes from M(13) and the line height from L(16.9), both packed with
            // the 1 shl 32 tag through U.
            val fontSize = M(13)
            val lineHeight = L(16.9)
            val fontFamily: t_2 = E8.d_2.a
            val fontWeight = T0.A_2(600)
            val textColor = if (selected) n0.Q_2.e(4294901882L) else n0.x_2.e
            o2_2.b(
                characterName, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                L_2(textColor, fontSize, fontWeight, fontFamily, 0L, null, 3, lineHeight, null, 16613336), composerImpl, 48, 3120, 55292
            )
            // Closes the column opened by Z() at the top, after both the image and the name were
            // added inside it.
            composerImpl.p(true)
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Eb.p_2(selected, character, onClick, modifier, changed, 10)
            }
        }

        /**
         * Shows a locale picker. A selected-locale state starts as CharacterLocale.English, a
         * two-color brush is built once, and an effect is keyed on locale. All of these go to the
         * content built by w_2, together with localeList and onLocaleSelected.
         */
        @JvmStatic
        fun c(
            locale: CharacterLocale?,
            localeList: cf.b_2,
            onLocaleSelected: jd.l_2?,
            modifier: g0.r_2?,
            composer: l_2,
            changed: Int,
        ) {
            val composerImpl = composer as p_2
            composerImpl.X(-1470463152)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(locale)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(localeList)) 32 else 16)
            }
            // The modifier slot is always OR-ed with 0xc00 and always adds 1024 under mask 0x16db.
            // The skip test against 1170 = 2 + 16 + 128 + 1024 therefore depends only on the other
            // three slots and bit 0.
            val dirtyAll = (if ((changed and 0x380) == 0) dirty or (if (composerImpl.h(onLocaleSelected)) 256 else 128) else dirty) or 0xc00
            val usedModifier: g0.r_2?
            if ((dirtyAll and 0x16db) == 1170 && composerImpl.B()) {
                composerImpl.P()
                usedModifier = modifier
            } else {
                val base = g0.o_2.a
                composerImpl.V(1495621260)
                var rememberedLocale = composerImpl.K()
                val empty: Q_2 = U.k.a
                // The state is created, with CharacterLocale.English and policy Q_2.f, only when
                // K() returns the marker; otherwise the value from K() is used as is.
                if (rememberedLocale === empty) {
                    rememberedLocale = U.d_2.S(CharacterLocale.English, Q_2.f)
                    composerImpl.f0(rememberedLocale)
                }
                val selectedLocale = rememberedLocale as Z_2
                var rememberedBrush = r3.a_2.e(1495624057, composerImpl, false)
                if (rememberedBrush === empty) {
                    val startColor = n0.Q_2.e(4294918212L)
                    val endColor = n0.Q_2.e(4291428572L)
                    val colors = Fe.n_2.W(n0.x_2(startColor), n0.x_2(endColor))
                    rememberedBrush = J_2(colors, null, 0L, 9187343241974906880L, 0)
                    composerImpl.f0(rememberedBrush)
                }
                val brush = rememberedBrush as n0.r_2
                composerImpl.p(false)
                composerImpl.V(1495629254)
                // The jd.g_2 effect is rebuilt only when the locale slot equals 4. Any other slot
                // value keeps the stored object unless K() returns the marker.
                val invalid = if ((dirtyAll and 0xe) == 4) 1 else 0
                var rememberedEffect = composerImpl.K()
                if (invalid != 0 || rememberedEffect === empty) {
                    rememberedEffect = jd.g_2(locale, selectedLocale, null)
                    composerImpl.f0(rememberedEffect)
                }
                val localeEffect = rememberedEffect as Re.e_2
                composerImpl.p(false)
                // U.d_2.f receives the effect with locale as its key, and the same effect object
                // holds selectedLocale.
                U.d_2.f(localeEffect, composerImpl, locale)
                z6.a_2.d(
                    Ad.g_2(18), null,
                    c0.c_2.b(1025576665, w_2(base, brush, onLocaleSelected, localeList, selectedLocale), composerImpl),
                    composerImpl, 390, 2
                )
                // When the body ran, the scope object receives base in place of the modifier that
                // was passed in.
                usedModifier = base
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = z_2(locale, localeList, onLocaleSelected, usedModifier, changed, 21)
            }
        }

        /**
         * Shows items in a list using state from B.H_2.a, 112 high with spacing 12, where each
         * entry is built by f_2 from items, selectedId and onItemClick. This function has no skip
         * path, so the body runs on every call.
         */
        @JvmStatic
        fun d(selectedId: String, items: List<*>, onItemClick: Fd.b_2, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(-1239703261)
            val listState: E_2 = B.H_2.a(0, composerImpl, 3)
            val unit = Ee.z_2.a
            // The ea.e_2 effect is keyed on Ee.z_2.a, a single shared object, so the key itself is
            // the same on every pass. The effect receives items, listState and selectedId.
            U.d_2.f(ea.e_2(items, listState, selectedId, null), composerImpl, unit)
            Gf.d_2.j(
                androidx.compose.foundation.layout.c_2.h(g0.o_2.a, 112f), listState, null, false, A.o_2.g(12f), null, null,
                false, f_2(items, selectedId, onItemClick, 13), composerImpl, 24582, 236
            )
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Ad.p_2(selectedId, items, onItemClick, changed, 28)
            }
        }

        /**
         * Wraps content in a full-size node and animates its appearance from visible. Enter and
         * exit specs are built from navigation2.A_2(10), and content is passed through ka.a_2 with
         * 2.
         */
        @JvmStatic
        fun e(visible: Boolean, content: Ac.D_2, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(846944932)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(visible)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.B()) {
                composerImpl.P()
            } else {
                val base = g0.o_2.a
                val fillModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val boxPolicy: D0.I_2 = A.v_2.e(g0.b_2.a, false)
                val compositeKeyHash = composerImpl.P
                val localMap: k0_2 = composerImpl.m()
                val materialized = g0.a_2.d(composerImpl, fillModifier)
                val nodeFactory: i_2 = j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(j.g, composerImpl, boxPolicy)
                U.d_2.a0(j.f, composerImpl, localMap)
                val setKeyHash: F0.h_2 = j.j
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    r3.a_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                U.d_2.a0(j.d, composerImpl, materialized)
                // (dirty and 0xe) passes visible's slot 0 through unchanged, and visible is also
                // the first argument here. 0x30d80 sets fixed bits for the other arguments.
                androidx.compose.animation.a_2.c(
                    visible,
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.b_2.a.a(base, g0.b_2.e), 0.0f, 200f, 1
                    ),
                    t.D_2.h(navigation2.A_2(10)).a(t.D_2.a(null, 3)),
                    t.D_2.i(navigation2.A_2(10)).a(t.D_2.b(null, 3)), null,
                    c0.c_2.b(207732742, ka.a_2(content, 2), composerImpl), composerImpl,
                    (dirty and 0xe) or 0x30d80, 16
                )
                composerImpl.p(true)
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Ka.w_2(visible, content, changed, 2)
            }
        }

        /**
         * Passes painter and style, through h8.j with 0, to l3.A_2.a on a full-size modifier
         * limited by an e6.e_2 span from progress to 1. In RTL the span becomes 0 to 1 - progress.
         * Traced with progress 0.3: LTR gives (0.3, 1) and RTL gives (0, 0.7).
         */
        @JvmStatic
        fun f(progress: Float, style: h8.i_2, isRtl: Boolean, painter: s0.b_2?, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(-1151497380)
            l3.A_2.a(
                Gf.l_2.w(
                    androidx.compose.foundation.layout.c_2.d(g0.o_2.a, 1.0f),
                    if (isRtl) {
                        // At exactly 0 or 1 the LTR bounds are kept in RTL as well, so progress 1
                        // gives (1, 1) and progress 0 gives (0, 1) in both directions.
                        if (progress == 1.0f || progress == 0.0f) e6.e_2(progress, 1.0f, 1) else e6.e_2(0.0f, 1.0f - progress, 1)
                    } else {
                        e6.e_2(progress, 1.0f, 1)
                    }
                ),
                h8.j(painter, style, 0), composerImpl, 0
            )
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = h8.k(progress, style, isRtl, painter, changed, 0)
            }
        }

        /**
         * Shows characters in a sheet with a title from a string resource. Two boolean states,
         * close requested and opened, are shared between the c9.d_2 effect, the hide effect and
         * the sheet content. A load callback built from onFetchMoreCharacters is tied to the list
         * state.
         */
        @JvmStatic
        fun g(
            characters: cf.b_2,
            onCharacterClicked: Re.c_2,
            onDismissListener: Re.a_2,
            onFetchMoreCharacters: Re.a_2,
            modifier: g0.r_2?,
            composer: l_2,
            changed: Int,
        ) {
            val composerImpl = composer as p_2
            composerImpl.X(1785229439)
            val sheetState: N1 = U0_2.f(false, null, composerImpl, 0, 3)
            val listState: E_2 = B.H_2.a(0, composerImpl, 3)
            composerImpl.V(1237224887)
            val current = composerImpl.K()
            val empty: Q_2 = U.k.a
            // The coroutine scope is read from K() when one is stored; otherwise it comes from
            // c0_2.i with U.d_2.D. In both cases its a field is used.
            val coroutineScope: jf.e_2 =
                ((if (current === empty) c0_2.i(U.d_2.D(composerImpl), composerImpl) else current) as U.w_2).a
            composerImpl.V(-972367321)
            var rememberedClose = composerImpl.K()
            val policy: Q_2 = Q_2.f
            // Both boolean states start as false with policy Q_2.f and are built only when K()
            // returns the marker.
            if (rememberedClose === empty) {
                rememberedClose = U.d_2.S(false, policy)
                composerImpl.f0(rememberedClose)
            }
            val closeRequested = rememberedClose as Z_2
            var rememberedOpened = r3.a_2.e(-972365433, composerImpl, false)
            if (rememberedOpened === empty) {
                rememberedOpened = U.d_2.S(false, policy)
                composerImpl.f0(rememberedOpened)
            }
            val sheetOpened = rememberedOpened as Z_2
            composerImpl.p(false)
            val launchKey = true
            // c9.d_2 receives sheetState, both boolean states and the coroutine scope. Its key is
            // the constant true, so the key is the same on every pass.
            U.d_2.f(c9.d_2(null, sheetState, sheetOpened, closeRequested, coroutineScope), composerImpl, launchKey)
            composerImpl.p(false)
            composerImpl.V(-1017076027)
            // The hide effect is added only while closeRequested is true. It is rebuilt when
            // f(sheetState) is true or when the onDismissListener slot 2 counts as changed under
            // the 256 and 0x180 rule.
            if (closeRequested.getValue() as Boolean) {
                composerImpl.V(-1017074359)
                val invalid = composerImpl.f(sheetState) or
                    (((changed and 0x380) xor 0x180) > 256 && composerImpl.f(onDismissListener) || (changed and 0x180) == 256)
                var rememberedHide = composerImpl.K()
                if (invalid || rememberedHide === empty) {
                    rememberedHide = Ua.d_2(sheetState, onDismissListener, null)
                    composerImpl.f0(rememberedHide)
                }
                val hideEffect = rememberedHide as Re.e_2
                composerImpl.p(false)
                U.d_2.f(hideEffect, composerImpl, launchKey)
            }
            composerImpl.p(false)
            composerImpl.V(-1017070014)
            // onFetchMoreCharacters uses the same rule one slot higher, slot 3. 2048 counts
            // directly, and 0 falls back to f because 0 xor 0xc00 = 3072 > 2048.
            val fetchInvalid =
                if (((changed and 0x1c00) xor 0xc00) > 2048 && composerImpl.f(onFetchMoreCharacters) || (changed and 0xc00) == 2048) 1 else 0
            var rememberedFetch = composerImpl.K()
            if (fetchInvalid != 0 || rememberedFetch === empty) {
                rememberedFetch = K8.v_2(15, onFetchMoreCharacters)
                composerImpl.f0(rememberedFetch)
            }
            val onLoadMore = rememberedFetch as Re.a_2
            composerImpl.p(false)
            // K3.a_2.p receives listState, 0 and the load callback K8.v_2 built around
            // onFetchMoreCharacters.
            K3.a_2.p(listState, 0, onLoadMore, composerImpl, 0)
            // (changed shr 3) and 0x1c00 moves modifier's slot 4 down to slot 3, its position in
            // K3.a_2.o after sheetState, the title and closeRequested. 0x6000 sets fixed bits in
            // the content slot.
            K3.a_2.o(
                sheetState, z6.b_2.V(composerImpl, 2131952198), closeRequested, modifier,
                c0.c_2.b(-396202487, I8.c_2(characters, listState, closeRequested, onCharacterClicked), composerImpl), composerImpl,
                ((changed shr 3) and 0x1c00) or 0x6000
            )
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Ha.I_2(characters, onCharacterClicked, onDismissListener, onFetchMoreCharacters, modifier, changed, 3)
            }
        }

        /**
         * Works like f but passes 1 to h8.j, and its bounds run from 0 to progress in LTR and from
         * 1 - progress to 1 in RTL. With progress 0.3 in RTL this gives (0.7, 1), so together with
         * f's (0, 0.7) the two spans meet at 0.7. In LTR they are (0, 0.3) and (0.3, 1), meeting
         * at 0.3.
         */
        @JvmStatic
        fun h(progress: Float, style: h8.i_2, isRtl: Boolean, painter: s0.b_2?, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(212598411)
            l3.A_2.a(
                Gf.l_2.w(
                    androidx.compose.foundation.layout.c_2.d(g0.o_2.a, 1.0f),
                    if (isRtl) {
                        // At exactly 0 or 1 the LTR bounds stay in RTL too, so progress 1 gives
                        // (0, 1) here while f gives (1, 1).
                        if (progress == 0.0f || progress == 1.0f) e6.e_2(0.0f, progress, 1) else e6.e_2(1.0f - progress, 1.0f, 1)
                    } else {
                        e6.e_2(0.0f, progress, 1)
                    }
                ),
                h8.j(painter, style, 1), composerImpl, 0
            )
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = h8.k(progress, style, isRtl, painter, changed, 1)
            }
        }

        /**
         * Shows an image from imageUrl, scaled by scale and filling its parent. A full-size box
         * with a gradient from n0.x_2.i to n0.x_2.b, built with 0.4f, is added on top of it.
         */
        @JvmStatic
        fun i(imageUrl: String, withOverlay: Boolean, scale: D0.j?, composer: l_2, changed: Int) {
            var withOverlayValue = withOverlay
            val composerImpl = composer as p_2
            composerImpl.X(-1832070085)
            // Slot 1 (withOverlay) is always OR-ed with 0x30 and never checked, so only imageUrl
            // and scale, through f, take part in the skip test against 146 = 2 + 16 + 128.
            var dirty = (if ((changed and 0xe) == 0) (if (composerImpl.f(imageUrl)) 4 else 2) or changed else changed) or 0x30
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(scale)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.B()) {
                composerImpl.P()
            } else {
                val startColor = n0.x_2.i
                val endColor = n0.x_2.b
                val overlayBrush: J_2 = e7.n_2.j(Fe.n_2.W(n0.x_2(startColor), n0.x_2(endColor)), 0.4f, 12)
                val base = g0.o_2.a
                val fillModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val boxPolicy: D0.I_2 = A.v_2.e(g0.b_2.a, false)
                val compositeKeyHash = composerImpl.P
                val localMap: k0_2 = composerImpl.m()
                val materialized = g0.a_2.d(composerImpl, fillModifier)
                val nodeFactory: i_2 = j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(j.g, composerImpl, boxPolicy)
                U.d_2.a0(j.f, composerImpl, localMap)
                val setKeyHash: F0.h_2 = j.j
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    r3.a_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                U.d_2.a0(j.d, composerImpl, materialized)
                val imageModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                // The request builder takes the Context from the composition local, the url in c,
                // and b(true) before a() builds the request passed to q_2.b.
                val request = p4.h_2(composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context)
                request.c = imageUrl
                request.b(true)
                // (dirty shl 12) and 0x380000 moves scale's slot up by 12 bits from 0x380. 0x1b8
                // adds fixed bits for the other arguments.
                q_2.b(request.a(), null, imageModifier, null, scale, composerImpl, ((dirty shl 12) and 0x380000) or 0x1b8, 4024)
                composerImpl.V(893487998)
                A.v_2.a(
                    androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(base, 1.0f), overlayBrush, null, 6),
                    composerImpl, 0
                )
                composerImpl.p(false)
                // After the body runs, withOverlayValue is true, and that value is what the scope
                // object receives.
                withOverlayValue = true
                composerImpl.p(true)
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Ad.h_2(imageUrl, withOverlayValue, scale, changed, 1)
            }
        }

        /**
         * Shows a 40 by 40 indicator in colorValue, aligned by g0.b_2.e inside a full-size box and
         * tagged "loadingWheel". Bit 1 of defaults replaces modifier with base and bit 2 replaces
         * color with F8.d_2.c. l calls it with defaults 3, so both are replaced and its 0L color
         * is not used.
         */
        @JvmStatic
        fun j(changed: Int, defaults: Int, color: Long, composer: l_2, modifier: g0.r_2?) {
            var colorValue = color
            var modifierValue = modifier
            val composerImpl = composer as p_2
            composerImpl.X(1283771457)
            val modifierDefault = defaults and 1
            var dirty: Int
            // A defaulted argument gets fixed slot bits (6 for modifier, 0x30 for color) instead
            // of a call to f or e. A change in a defaulted value therefore never forces the body
            // to run.
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(modifierValue)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val colorDefault = defaults and 2
            if (colorDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.e(colorValue)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.B()) {
                composerImpl.P()
            } else {
                val base = g0.o_2.a
                // Defaults are applied only inside the body. On the skip path, modifierValue and
                // colorValue keep the passed values, and those go to the scope object.
                if (modifierDefault != 0) {
                    modifierValue = base
                }
                if (colorDefault != 0) {
                    colorValue = F8.d_2.c
                }
                val fillModifier = androidx.compose.foundation.layout.c_2.d(modifierValue, 1.0f)
                val boxPolicy: D0.I_2 = A.v_2.e(g0.b_2.a, false)
                val compositeKeyHash = composerImpl.P
                val localMap: k0_2 = composerImpl.m()
                val materialized = g0.a_2.d(composerImpl, fillModifier)
                val nodeFactory: i_2 = j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(j.g, composerImpl, boxPolicy)
                U.d_2.a0(j.f, composerImpl, localMap)
                val setKeyHash: F0.h_2 = j.j
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    r3.a_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                U.d_2.a0(j.d, composerImpl, materialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val size = 40f
                // dirty and 0x70 passes the color slot as slot 1, where colorValue sits among
                // y1_2.a's arguments.
                y1_2.a(
                    androidx.compose.ui.platform.a_2.a(
                        boxScope.a(
                            androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.r(base, size), size),
                            g0.b_2.e
                        ), "loadingWheel"
                    ), colorValue, 0.0f, 0L, 0, composerImpl, dirty and 0x70, 28
                )
                composerImpl.p(true)
            }
            val usedModifier = modifierValue
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = W8.e_2(usedModifier, colorValue, changed, defaults)
            }
        }

        /**
         * Drives a card effect over items. An index state and a finished state, both kept through
         * Y, feed m0.f_2.a, whose content Eb.n_2 gets items, onFinish, the Context and both
         * states. A row 52 high at g0.b_2.b passes onFinish to b5.a_2.v, and an Eb.l_2 effect
         * keyed on the finished value also receives onFinish.
         */
        @JvmStatic
        fun k(items: List<*>, onFinish: Re.a_2, modifier: g0.r_2?, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(1026839498)
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            // Empty inputs always pass Y's Arrays.equals check, so each init (Ad.g_2(7) and
            // Ad.g_2(8)) runs when its holder is built and again whenever holder.d is null.
            // Defaults 6 selects d0.o_2.a as the saver.
            val currentIndex = Y(arrayOf(), null, Ad.g_2(7), composerImpl, 3080, 6) as K0_2
            val finished = Y(arrayOf(), null, Ad.g_2(8), composerImpl, 3080, 6) as Z_2
            val value = finished.getValue() as Boolean
            composerImpl.V(215466464)
            // The effect is rebuilt when f(finished) is true or onFinish's slot 1 counts as
            // changed. A slot of 32 counts directly, and 0 gives 0 xor 0x30 = 48 > 32 and falls
            // back to f(onFinish).
            val invalid = composerImpl.f(finished) or
                (((changed and 0x70) xor 0x30) > 32 && composerImpl.f(onFinish) || (changed and 0x30) == 32)
            var remembered = composerImpl.K()
            if (invalid || remembered === U.k.a) {
                remembered = Eb.l_2(onFinish, finished, null)
                composerImpl.f0(remembered)
            }
            val finishEffect = remembered as Re.e_2
            composerImpl.p(false)
            // The key is the current finished value, so a change from false to true gives U.d_2.f
            // a different key.
            U.d_2.f(finishEffect, composerImpl, value)
            val boxPolicy: D0.I_2 = A.v_2.e(g0.b_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals: k0_2 = composerImpl.m()
            val boxMaterialized = g0.a_2.d(composerImpl, modifier)
            val nodeFactory: i_2 = j.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            // The four setter keys are held in locals because the row below reuses them, along
            // with the same nodeFactory.
            val setPolicy: F0.h_2 = j.g
            U.d_2.a0(setPolicy, composerImpl, boxPolicy)
            val setLocals: F0.h_2 = j.f
            U.d_2.a0(setLocals, composerImpl, boxLocals)
            val setKeyHash: F0.h_2 = j.j
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier: F0.h_2 = j.d
            U.d_2.a0(setModifier, composerImpl, boxMaterialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val index: Int = currentIndex.getIntValue()
            val base = g0.o_2.a
            m0.f_2.a(
                index, androidx.compose.foundation.layout.c_2.d(base, 1.0f), Cc.J_2(19), null,
                "GachaMultiDrawCardEffect", null,
                c0.c_2.b(531591706, Eb.n_2(items, onFinish, context, currentIndex, finished), composerImpl), composerImpl, 1597872, 40
            )
            val rowModifier = boxScope.a(
                androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.a_2.o(A.f_2.l(base), 20f, 0.0f, 2), 1.0f
                    ), 52f
                ), g0.b_2.b
            )
            val rowPolicy: D0_2 = B0_2.b(A.o_2.b, g0.b_2.k, composerImpl, 54)
            val rowKeyHash = composerImpl.P
            val rowLocals: k0_2 = composerImpl.m()
            val rowMaterialized = g0.a_2.d(composerImpl, rowModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(setPolicy, composerImpl, rowPolicy)
            U.d_2.a0(setLocals, composerImpl, rowLocals)
            if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                r3.a_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            U.d_2.a0(setModifier, composerImpl, rowMaterialized)
            // (changed shr 3) and 0xe moves onFinish's slot 1 down to slot 0 in the flags passed
            // to b5.a_2.v.
            b5.a_2.v((changed shr 3) and 0xe, onFinish, composerImpl, null)
            // The two p(true) calls close the row first and then the outer box, the reverse of the
            // order in which they were opened.
            composerImpl.p(true)
            composerImpl.p(true)
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Ad.p_2(items, onFinish, modifier, changed, 2)
            }
        }

        /**
         * Shows the current page of collections. It adds a background image with a preview, a 0.4
         * dark layer, a close button, and a column with the pager and a draw button. While loading
         * is not reported, a box in the background color and j's indicator are added last.
         */
        @JvmStatic
        fun l(
            pagerState: E.e_2,
            collections: List<*>,
            onClose: Cc.I_2?,
            onDraw: A_2?,
            modifier: g0.r_2?,
            composer: l_2,
            changed: Int,
        ) {
            val composerImpl = composer as p_2
            composerImpl.X(871197616)
            composerImpl.V(-1929869781)
            var rememberedLoaded = composerImpl.K()
            val empty: Q_2 = U.k.a
            val policy: Q_2 = Q_2.f
            if (rememberedLoaded === empty) {
                rememberedLoaded = U.d_2.S(false, policy)
                composerImpl.f0(rememberedLoaded)
            }
            val imageLoaded = rememberedLoaded as Z_2
            composerImpl.p(false)
            // pagerState.j() indexes collections in several places below. An index outside the
            // list throws, and each read casts the entry to Gacha.
            val currentPage = pagerState.j()
            composerImpl.V(-1929867313)
            // The enabled state is recreated from the current page's Gacha.enabled when
            // d(currentPage) returns true. Any value set on the state before then is replaced by
            // that page's flag.
            val pageChanged = composerImpl.d(currentPage)
            var rememberedEnabled = composerImpl.K()
            if (pageChanged || rememberedEnabled === empty) {
                rememberedEnabled = U.d_2.S((collections[pagerState.j()] as Gacha).enabled, policy)
                composerImpl.f0(rememberedEnabled)
            }
            val enabledState = rememberedEnabled as Z_2
            composerImpl.p(false)
            val base = g0.o_2.a
            val fillModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val boxPolicy: D0.I_2 = A.v_2.e(g0.b_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals: k0_2 = composerImpl.m()
            val boxMaterialized = g0.a_2.d(composerImpl, fillModifier)
            val nodeFactory: i_2 = j.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setPolicy: F0.h_2 = j.g
            U.d_2.a0(setPolicy, composerImpl, boxPolicy)
            val setLocals: F0.h_2 = j.f
            U.d_2.a0(setLocals, composerImpl, boxLocals)
            val setKeyHash: F0.h_2 = j.j
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier: F0.h_2 = j.d
            U.d_2.a0(setModifier, composerImpl, boxMaterialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val backgroundModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val backgroundColor = n0.Q_2.e(4281216558L)
            val shape: e2.v_2 = n0.Q_2.a
            val imageModifier = Gf.d_2.x(androidx.compose.foundation.a_2.b(backgroundModifier, backgroundColor, shape), 4f, shape)
            val imageUrl = (collections[pagerState.j()] as Gacha).imageUrl
            val previewImageUrl = (collections[pagerState.j()] as Gacha).previewImageUrl
            composerImpl.V(1941708703)
            var rememberedOnState = composerImpl.K()
            if (rememberedOnState === empty) {
                // B8.h_2 receives imageLoaded and is built only once. It goes to N5.e_2.i together
                // with the image and preview urls of the current page.
                rememberedOnState = B8.h_2(imageLoaded, 13)
                composerImpl.f0(rememberedOnState)
            }
            val onImageState = rememberedOnState as Re.c_2
            composerImpl.p(false)
            val loadedState: b1_2 = imageLoaded
            N5.e_2.i(imageUrl, previewImageUrl, imageModifier, 0, null, onImageState, composerImpl, 196992, 24)
            A.v_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), n0.x_2.b(0.4f, n0.x_2.b), shape
                ), composerImpl, 6
            )
            val closeModifier = boxScope.a(
                androidx.compose.foundation.layout.a_2.q(A.f_2.l(base), 0.0f, 12f, 15f, 0.0f, 9), g0.b_2.c
            )
            composerImpl.V(1941723732)
            // onClose in slot 2 uses the same rule as elsewhere: a slot of 256 counts as changed,
            // and a slot of 0 falls back to f(onClose).
            val closeInvalid = if (((changed and 0x380) xor 0x180) > 256 && composerImpl.f(onClose) || (changed and 0x180) == 256) 1 else 0
            var rememberedClose = composerImpl.K()
            if (closeInvalid != 0 || rememberedClose === empty) {
                rememberedClose = Ka.v_2(onClose, 29)
                composerImpl.f0(rememberedClose)
            }
            val onCloseClick = rememberedClose as Re.a_2
            composerImpl.p(false)
            a.a_2.b(0, onCloseClick, composerImpl, closeModifier)
            val columnModifier = boxScope.a(base, g0.b_2.e)
            val horizontalAlignment: g0.g_2 = g0.b_2.n
            val columnPolicy: A.F_2 = D_2.a(A.o_2.g(32f), horizontalAlignment, composerImpl, 54)
            val columnKeyHash = composerImpl.P
            val columnLocals: k0_2 = composerImpl.m()
            val columnMaterialized = g0.a_2.d(composerImpl, columnModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(setPolicy, composerImpl, columnPolicy)
            U.d_2.a0(setLocals, composerImpl, columnLocals)
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            U.d_2.a0(setModifier, composerImpl, columnMaterialized)
            // (changed shl 3) and 0x70 moves pagerState's slot 0 up to slot 1, where pagerState is
            // the second argument of u0_2.c. 0x200 is fixed.
            u0_2.c(
                androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), pagerState, collections, composerImpl,
                ((changed shl 3) and 0x70) or 0x200
            )
            val buttonModifier = androidx.compose.foundation.layout.c_2.h(
                androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.s(base, 0.0f, 300f, 1), 1.0f
                ), 50f
            )
            val enabled = enabledState.getValue() as Boolean
            composerImpl.V(-2031202005)
            // onDraw in slot 3 follows the same rule one slot higher: 2048 counts as changed, and
            // 0 falls back to f(onDraw), since 0 xor 0xc00 = 3072 > 2048.
            val drawInvalid = if (((changed and 0x1c00) xor 0xc00) > 2048 && composerImpl.f(onDraw) || (changed and 0xc00) == 2048) 1 else 0
            var rememberedDraw = composerImpl.K()
            if (drawInvalid != 0 || rememberedDraw === empty) {
                rememberedDraw = Ac.D_2(onDraw, 26)
                composerImpl.f0(rememberedDraw)
            }
            val onDrawClick = rememberedDraw as Re.c_2
            composerImpl.p(false)
            composerImpl.V(-2031194255)
            val enabledChanged = composerImpl.f(enabledState)
            var rememberedToggle = composerImpl.K()
            if (enabledChanged || rememberedToggle === empty) {
                rememberedToggle = N8.q_2(enabledState, 16)
                composerImpl.f0(rememberedToggle)
            }
            val onToggle = rememberedToggle as Re.a_2
            composerImpl.p(false)
            // (changed and 0xe) keeps pagerState in slot 0, which is also its position in
            // z6.a_2.f's arguments.
            z6.a_2.f(pagerState, collections, enabled, onDrawClick, onToggle, buttonModifier, composerImpl, (changed and 0xe) or 0x30040)
            composerImpl.p(true)
            composerImpl.V(1941764009)
            // The cover and indicator are added only while loadedState is false, after the other
            // children of the outer box. j gets defaults 3, so its own defaults supply both its
            // modifier and its color.
            if (!(loadedState.getValue() as Boolean)) {
                A.v_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f), n0.Q_2.e(4281216558L), shape
                    ), composerImpl, 6
                )
                j(0, 3, 0L, composerImpl, null)
            }
            composerImpl.p(false)
            composerImpl.p(true)
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Ha.I_2(pagerState, collections, onClose, onDraw, modifier, changed, 6)
            }
        }

        /**
         * Shows state.d through Pb.k.a and, on top of it, content from Fc.j that appears and
         * leaves with the visible state. visible starts false and is handed to the Kb.d_2 effect.
         * A separate Kb.e_2 effect receives state and onEvent.
         */
        @JvmStatic
        fun m(state: Hb.d_2, onEvent: A_2?, modifier: g0.r_2?, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(1476387354)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onEvent)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.B()) {
                composerImpl.P()
            } else {
                // The same tween object feeds both the enter spec and the slide used for exit
                // below.
                val tween: E0_2 = u.e_2.t(300, 0, null, 6)
                composerImpl.V(330601263)
                var rememberedVisible = composerImpl.K()
                val empty: Q_2 = U.k.a
                if (rememberedVisible === empty) {
                    rememberedVisible = U.d_2.S(false, Q_2.f)
                    composerImpl.f0(rememberedVisible)
                }
                val visible = rememberedVisible as Z_2
                composerImpl.p(false)
                val unit = Ee.z_2.a
                composerImpl.V(330603826)
                var rememberedShow = composerImpl.K()
                // Kb.d_2 is built only once, and its effect is keyed on Ee.z_2.a, so the key is
                // the same on every pass.
                if (rememberedShow === empty) {
                    rememberedShow = Kb.d_2(visible, null)
                    composerImpl.f0(rememberedShow)
                }
                val showEffect = rememberedShow as Re.e_2
                composerImpl.p(false)
                U.d_2.f(showEffect, composerImpl, unit)
                composerImpl.V(330608082)
                // The event effect is rebuilt when state's slot equals 4 or onEvent's slot equals
                // 32. Otherwise the stored Kb.e_2 is reused unless K() returns the marker.
                val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) != 32) 0 else 1)
                var rememberedEvent = composerImpl.K()
                if (invalid != 0 || rememberedEvent === empty) {
                    rememberedEvent = Kb.e_2(state, onEvent, null)
                    composerImpl.f0(rememberedEvent)
                }
                val eventEffect = rememberedEvent as Re.e_2
                composerImpl.p(false)
                U.d_2.f(eventEffect, composerImpl, unit)
                val fillModifier = androidx.compose.foundation.layout.c_2.d(g0.o_2.a, 1.0f)
                Pb.k.a(state.d, fillModifier, composerImpl, 56)
                val isVisible = visible.getValue() as Boolean
                val enter: t.I_2 = t.D_2.g(Kb.f_2.b, tween)
                val slideTarget: Kb.g_2 = Kb.g_2.b
                val slideOffset = Vf.f_2(9, slideTarget)
                // (dirty shr 3) and 0x70 moves modifier's slot 2 down to slot 1, where modifier is
                // the second argument here. 0x30000 adds fixed bits.
                androidx.compose.animation.a_2.c(
                    isVisible, modifier, enter,
                    t.J_2(Y_2(null, V_2(slideOffset, tween), null, null, false, null, 61)), null,
                    c0.c_2.b(1962125042, Fc.j(6, state, onEvent), composerImpl), composerImpl,
                    ((dirty shr 3) and 0x70) or 0x30000, 16
                )
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Ad.p_2(state, onEvent, modifier, changed, 15)
            }
        }

        /**
         * Shows a column with spacing 12. When showOptionButton is true, it first adds a gradient
         * button whose label is a string resource formatted with option.amount; it then always
         * adds a bordered button with a fixed label. Both are full width and 50 high, and each
         * calls onDraw through its own Ib.a_2, 8 for the option and 9 for the plain one.
         */
        @JvmStatic
        fun n(option: MisaTraOption, showOptionButton: Boolean, onDraw: A_2, modifier: g0.r_2, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(-1473134216)
            val columnPolicy: A.F_2 = D_2.a(A.o_2.g(12f), g0.b_2.m, composerImpl, 6)
            val compositeKeyHash = composerImpl.P
            val localMap: k0_2 = composerImpl.m()
            val materialized = g0.a_2.d(composerImpl, modifier)
            val nodeFactory: i_2 = j.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(j.g, composerImpl, columnPolicy)
            U.d_2.a0(j.f, composerImpl, localMap)
            val setKeyHash: F0.h_2 = j.j
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                r3.a_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            U.d_2.a0(j.d, composerImpl, materialized)
            composerImpl.V(737669196)
            val empty: Q_2 = U.k.a
            val base = g0.o_2.a
            if (showOptionButton) {
                val optionLabel = z6.b_2.U(2131952137, arrayOf<Any?>(option.amount), composerImpl)
                val brush: J_2 = c9.h_2.b
                val optionFontSize = M(16)
                val optionFontFamily: t_2 = E8.d_2.a
                val optionTextColor = n0.x_2.e
                val optionModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.c_2.f(base, 1.0f), 50f
                )
                composerImpl.V(737687493)
                // Both buttons use the onDraw slot 2 rule but are built in separate reads of K(),
                // so each callback is rebuilt on its own.
                val optionInvalid = if (((changed and 0x380) xor 0x180) > 256 && composerImpl.f(onDraw) || (changed and 0x180) == 256) 1 else 0
                var rememberedOption = composerImpl.K()
                if (optionInvalid != 0 || rememberedOption === empty) {
                    rememberedOption = Ib.a_2(onDraw, 8)
                    composerImpl.f0(rememberedOption)
                }
                val onOptionClick = rememberedOption as Re.a_2
                composerImpl.p(false)
                C_2.b(
                    optionModifier, optionLabel, brush, null, 0.0f, optionFontSize, optionFontFamily, null, optionTextColor, false,
                    onOptionClick, null, composerImpl, 100859910, 0, 2712
                )
            }
            composerImpl.p(false)
            val label = z6.b_2.V(composerImpl, 2131951937)
            val borderColor = n0.x_2.e
            val fontSize = M(16)
            val fontFamily: t_2 = E8.d_2.a
            val textColor = n0.Q_2.e(4294901882L)
            val buttonModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(base, 1.0f), 50f)
            val border = n0.x_2(borderColor)
            composerImpl.V(737703307)
            val invalid = if (((changed and 0x380) xor 0x180) > 256 && composerImpl.f(onDraw) || (changed and 0x180) == 256) 1 else 0
            var remembered = composerImpl.K()
            if (invalid != 0 || remembered === empty) {
                remembered = Ib.a_2(onDraw, 9)
                composerImpl.f0(remembered)
            }
            val onClick = remembered as Re.a_2
            composerImpl.p(false)
            C_2.b(
                buttonModifier, label, null, border, 0.0f, fontSize, fontFamily, null, textColor, false, onClick, null,
                composerImpl, 100862982, 0, 2708
            )
            composerImpl.p(true)
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Jb.d_2(option, showOptionButton, onDraw, modifier, changed, 1)
            }
        }

        /**
         * Shows a card with radius 12, a 1-wide border in borderColor and content from
         * Hc.b_2(value, text). Each of the four arguments gets its own flag slot.
         */
        @JvmStatic
        fun o(text: String, value: Int, modifier: g0.r_2?, borderColor: Long, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(-836827375)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.d(value)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.e(borderColor)) 2048 else 1024)
            }
            // The mask 0x16db and the value 1170 = 2 + 16 + 128 + 1024 require all four slots at
            // their low value, and bit 0 clear, before the body is skipped.
            if ((dirty and 0x16db) == 1170 && composerImpl.B()) {
                composerImpl.P()
            } else {
                // (dirty shr 6) and 0xe moves modifier's slot 2 down to slot 0, since modifier is
                // R.u0_2.d's first argument.
                R.u0_2.d(
                    modifier, H.e_2.b(12f), R.u0_2.m(n0.x_2.e, composerImpl), null, m0.j.a(1f, borderColor),
                    c0.c_2.b(-1004814241, Hc.b_2(value, text), composerImpl), composerImpl, ((dirty shr 6) and 0xe) or 0x30000, 8
                )
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Hc.a_2(text, value, modifier, borderColor, changed)
            }
        }

        /**
         * Builds a full-size box holding, in call order, a message list sized by listHeight, an
         * optional panel from s_2.i, and a bottom column with overlay parts and an inner panel for
         * Z3.f_2.n, Te.a_2.b, R3.u_2.c and u0_2.h. The bottom column reports its size through
         * onMeasured, which receives measuredHeight and layoutReady. Several states (touched,
         * expanded, overlay, ready, height) are created once and shared among these parts.
         */
        @JvmStatic
        fun p(
            state: N8.g_2,
            modifier: g0.r_2?,
            isFocused: Re.a_2,
            controller: D8.v_2?,
            showPanel: Boolean,
            enabled: Boolean,
            onEvent: Re.c_2?,
            composer: l_2,
            changed: Int,
            defaults: Int,
        ) {
            var showPanelValue = showPanel
            val composerImpl = composer as p_2
            composerImpl.X(-1628938040)
            // The modifier slot is always OR-ed with 0x30 and never checked with f.
            var dirty = (if ((changed and 0xe) == 0) (if (composerImpl.f(state)) 4 else 2) or changed else changed) or 0x30
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(isFocused)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.f(controller)) 2048 else 1024)
            }
            // showPanel is the fifth argument, so its default flag is bit 4 of defaults (0x10).
            // When that flag is set, the slot is fixed at 0x6000 and the value becomes true inside
            // the body.
            val panelDefault = defaults and 0x10
            if (panelDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(showPanelValue)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.h(onEvent)) 1048576 else 524288)
            }
            val usedModifier: g0.r_2?
            if ((0x2db6db and dirty) == 599186 && composerImpl.B()) {
                composerImpl.P()
                usedModifier = modifier
            } else {
                val base = g0.o_2.a
                if (panelDefault != 0) {
                    showPanelValue = true
                }
                composerImpl.V(-1375959433)
                var rememberedTouched = composerImpl.K()
                val empty: Q_2 = U.k.a
                val policy: Q_2 = Q_2.f
                if (rememberedTouched === empty) {
                    rememberedTouched = U.d_2.S(false, policy)
                    composerImpl.f0(rememberedTouched)
                }
                val listTouched = rememberedTouched as Z_2
                var rememberedExpanded = r3.a_2.e(-1375957673, composerImpl, false)
                if (rememberedExpanded === empty) {
                    rememberedExpanded = U.d_2.S(false, policy)
                    composerImpl.f0(rememberedExpanded)
                }
                val panelExpanded = rememberedExpanded as Z_2
                var rememberedOverlay = r3.a_2.e(-1375955842, composerImpl, false)
                if (rememberedOverlay === empty) {
                    // The overlay state starts as a0_2(false, false, false, 0L, 15). Its a and b
                    // flags decide below whether N8.H_2.d and the two-callback bar are added.
                    rememberedOverlay = U.d_2.S(a0_2(false, false, false, 0L, 15), policy)
                    composerImpl.f0(rememberedOverlay)
                }
                val overlayState = rememberedOverlay as Z_2
                composerImpl.p(false)
                val pagerState: E.e_2 = O.b(0, N8.n_2(state, 0), composerImpl, 54, 0)
                // screenHeightDp is read from the Configuration local as a float. When
                // c(screenHeight) is true, Cb.l_2 is rebuilt with it and measuredHeight.
                val screenHeight = (composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp.toFloat()
                val density = composerImpl.k(r0_2.f) as b1.b_2?
                composerImpl.V(-1375943145)
                var rememberedReady = composerImpl.K()
                if (rememberedReady === empty) {
                    rememberedReady = U.d_2.S(false, policy)
                    composerImpl.f0(rememberedReady)
                }
                val layoutReady = rememberedReady as Z_2
                var rememberedHeight = r3.a_2.e(-1375941194, composerImpl, false)
                if (rememberedHeight === empty) {
                    rememberedHeight = U.d_2.S(b1.e_2(0f), policy)
                    composerImpl.f0(rememberedHeight)
                }
                // Starts at b1.e_2(0f), the value against which the list check below compares.
                val measuredHeight: b1_2 = rememberedHeight as Z_2
                composerImpl.p(false)
                composerImpl.V(-1375939281)
                val screenHeightChanged = composerImpl.c(screenHeight)
                var rememberedListHeight = composerImpl.K()
                if (screenHeightChanged || rememberedListHeight === empty) {
                    rememberedListHeight = Cb.l_2(screenHeight, measuredHeight, 4)
                    composerImpl.f0(rememberedListHeight)
                }
                val listHeight = rememberedListHeight as Re.a_2
                composerImpl.p(false)
                val fillModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val topStart: g0.i_2 = g0.b_2.a
                val boxPolicy: D0.I_2 = A.v_2.e(topStart, false)
                val boxKeyHash = composerImpl.P
                val boxLocals: k0_2 = composerImpl.m()
                val boxMaterialized = g0.a_2.d(composerImpl, fillModifier)
                val nodeFactory: i_2 = j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setPolicy: F0.h_2 = j.g
                U.d_2.a0(setPolicy, composerImpl, boxPolicy)
                val setLocals: F0.h_2 = j.f
                U.d_2.a0(setLocals, composerImpl, boxLocals)
                val setKeyHash: F0.h_2 = j.j
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier: F0.h_2 = j.d
                U.d_2.a0(setModifier, composerImpl, boxMaterialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composerImpl.V(1134870918)
                // The message list is only shown once the bottom area has been measured.
                if ((measuredHeight.getValue() as b1.e_2).a.compareTo(0f) > 0) {
                    val messages: cf.b_2 = Pf.b_2.V(state.j)
                    // The list gets the height returned by listHeight.invoke(), read as a Number
                    // and converted to Float.
                    val listModifier = androidx.compose.foundation.layout.c_2.c(base, (listHeight.invoke() as Number).toFloat())
                    composerImpl.V(1134879977)
                    var rememberedOnTouch = composerImpl.K()
                    if (rememberedOnTouch === empty) {
                        rememberedOnTouch = Ac.g_2(listTouched, 28)
                        composerImpl.f0(rememberedOnTouch)
                    }
                    val onListTouched = rememberedOnTouch as Re.a_2
                    var rememberedOnOverlay = r3.a_2.e(1134878151, composerImpl, false)
                    if (rememberedOnOverlay === empty) {
                        rememberedOnOverlay = B8.h_2(overlayState, 7)
                        composerImpl.f0(rememberedOnOverlay)
                    }
                    val onOverlayChange = rememberedOnOverlay as Re.c_2
                    composerImpl.p(false)
                    // (dirty and 0x380) passes isFocused's slot 2 through unchanged, matching its
                    // third position here. 0x30c00 adds fixed bits.
                    b5.a_2.o(
                        messages, pagerState, isFocused, onListTouched, listModifier, onOverlayChange,
                        f_2(state, onEvent, listTouched, 5), composerImpl, (dirty and 0x380) or 0x30c00
                    )
                }
                composerImpl.p(false)
                composerImpl.V(1134888893)
                if (showPanelValue) {
                    val expanded = panelExpanded.getValue() as Boolean
                    composerImpl.V(1134894604)
                    var rememberedToggle = composerImpl.K()
                    if (rememberedToggle === empty) {
                        rememberedToggle = Ac.g_2(panelExpanded, 29)
                        composerImpl.f0(rememberedToggle)
                    }
                    val onToggle = rememberedToggle as Re.a_2
                    composerImpl.p(false)
                    s_2.i(base, expanded, onEvent, onToggle, composerImpl, (dirty and 0x70) or 0x6006 or ((dirty shr 9) and 0x1c00))
                }
                composerImpl.p(false)
                val bottomCenter: g0.i_2 = g0.b_2.h
                usedModifier = base
                val bottomModifier = boxScope.a(usedModifier, bottomCenter)
                val centerHorizontally: g0.g_2 = g0.b_2.o
                val top: A.g_2 = A.o_2.c
                val columnPolicy: A.F_2 = D_2.a(top, centerHorizontally, composerImpl, 48)
                val columnKeyHash = composerImpl.P
                val columnLocals: k0_2 = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composerImpl, bottomModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composerImpl, columnPolicy)
                U.d_2.a0(setLocals, composerImpl, columnLocals)
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composerImpl, columnMaterialized)
                composerImpl.V(2102807567)
                // overlayState is read twice: its a flag decides whether N8.H_2.d is added, and
                // its c value is passed to that call.
                if ((overlayState.getValue() as a0_2).a) {
                    N8.H_2.d(
                        6, composerImpl, androidx.compose.foundation.layout.a_2.m(usedModifier, 16f),
                        (overlayState.getValue() as a0_2).c
                    )
                }
                composerImpl.p(false)
                composerImpl.V(2102816054)
                // The bar, 2 high, gets two callbacks built once from overlayState with 0 and 1.
                if ((overlayState.getValue() as a0_2).b) {
                    val barModifier = androidx.compose.foundation.layout.c_2.h(usedModifier, 2f)
                    composerImpl.V(2102822377)
                    var rememberedFirst = composerImpl.K()
                    if (rememberedFirst === empty) {
                        rememberedFirst = N8.q_2(overlayState, 0)
                        composerImpl.f0(rememberedFirst)
                    }
                    val onFirst = rememberedFirst as Re.a_2
                    var rememberedSecond = r3.a_2.e(2102820618, composerImpl, false)
                    if (rememberedSecond === empty) {
                        rememberedSecond = N8.q_2(overlayState, 1)
                        composerImpl.f0(rememberedSecond)
                    }
                    val onSecond = rememberedSecond as Re.a_2
                    composerImpl.p(false)
                    Pf.b_2.o(barModifier, onFirst, onSecond, composerImpl, 438)
                }
                composerImpl.p(false)
                val transparent = n0.x_2.i
                val shape: e2.v_2 = n0.Q_2.a
                val wrapModifier = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.a_2.b(usedModifier, transparent, shape), null, 3
                )
                composerImpl.V(2102831445)
                // onMeasured is rebuilt when f(density) is true and receives density, layoutReady
                // and measuredHeight. It is attached to the bottom column through
                // androidx.compose.ui.layout.a_2.d.
                val densityChanged = composerImpl.f(density)
                var rememberedOnMeasured = composerImpl.K()
                if (densityChanged || rememberedOnMeasured === empty) {
                    rememberedOnMeasured = f_2(density, layoutReady, measuredHeight, 4)
                    composerImpl.f0(rememberedOnMeasured)
                }
                val onMeasured = rememberedOnMeasured as Re.c_2
                composerImpl.p(false)
                val measuredModifier = androidx.compose.ui.layout.a_2.d(wrapModifier, onMeasured)
                val start: g0.g_2 = g0.b_2.m
                val innerPolicy: A.F_2 = D_2.a(top, start, composerImpl, 0)
                val innerKeyHash = composerImpl.P
                val innerLocals: k0_2 = composerImpl.m()
                val innerMaterialized = g0.a_2.d(composerImpl, measuredModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composerImpl, innerPolicy)
                U.d_2.a0(setLocals, composerImpl, innerLocals)
                if (composerImpl.O || composerImpl.K() != innerKeyHash) {
                    r3.a_2.n(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composerImpl, innerMaterialized)
                val innerBoxPolicy: D0.I_2 = A.v_2.e(topStart, false)
                val innerBoxKeyHash = composerImpl.P
                val innerBoxLocals: k0_2 = composerImpl.m()
                val innerBoxMaterialized = g0.a_2.d(composerImpl, usedModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composerImpl, innerBoxPolicy)
                U.d_2.a0(setLocals, composerImpl, innerBoxLocals)
                if (composerImpl.O || composerImpl.K() != innerBoxKeyHash) {
                    r3.a_2.n(innerBoxKeyHash, composerImpl, innerBoxKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composerImpl, innerBoxMaterialized)
                val panelModifier = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.a_2.b(usedModifier, n0.Q_2.e(4281216558L), shape), null, 3
                )
                val panelPolicy: A.F_2 = D_2.a(top, start, composerImpl, 0)
                val panelKeyHash = composerImpl.P
                val panelLocals: k0_2 = composerImpl.m()
                val panelMaterialized = g0.a_2.d(composerImpl, panelModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composerImpl, panelPolicy)
                U.d_2.a0(setLocals, composerImpl, panelLocals)
                if (composerImpl.O || composerImpl.K() != panelKeyHash) {
                    r3.a_2.n(panelKeyHash, composerImpl, panelKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composerImpl, panelMaterialized)
                val shifted = dirty shr 12
                val shiftedFlags = shifted and 0x380
                // The flags are remapped for Z3.f_2.n. state's slot 0 moves up 3 bits to slot 1,
                // onEvent's slot 6 moves down 12 bits to slot 2 (0x380000 shr 12 = 0x380), and
                // controller's slot 3 stays in place, matching the order pagerState, state,
                // onEvent, controller.
                Z3.f_2.n(pagerState, state, onEvent, controller, composerImpl, ((dirty shl 3) and 0x70) or shiftedFlags or (dirty and 0x1c00))
                composerImpl.V(-1172623813)
                val eventFlags = dirty and 0x380000
                // 1048576 is 4 shl 18, the value 4 in slot 6. Both callbacks below are rebuilt
                // only when onEvent's slot is 4 or when K() returns the marker.
                val sendInvalid = if (eventFlags == 1048576) 1 else 0
                var rememberedSend = composerImpl.K()
                if (sendInvalid != 0 || rememberedSend === empty) {
                    rememberedSend = N8.o_2(0, onEvent, layoutReady)
                    composerImpl.f0(rememberedSend)
                }
                val onSend = rememberedSend as Re.a_2
                composerImpl.p(false)
                composerImpl.V(-1172616735)
                val otherInvalid = if (eventFlags == 1048576) 1 else 0
                var rememberedOther = composerImpl.K()
                if (otherInvalid != 0 || rememberedOther === empty) {
                    rememberedOther = Ac.e_2(13, onEvent)
                    composerImpl.f0(rememberedOther)
                }
                val onOther = rememberedOther as Re.a_2
                composerImpl.p(false)
                val stateFlags = dirty and 0xe
                Te.a_2.b(state, onSend, onOther, composerImpl, stateFlags)
                R3.u_2.c(stateFlags or ((dirty shr 15) and 0x70), state, onEvent, composerImpl)
                // This p(true) closes the inner panel column. u0_2.h is then added inside the
                // inner box that encloses it.
                composerImpl.p(true)
                u0_2.h(enabled, onEvent, composerImpl, (shifted and 0x70) or 6 or shiftedFlags)
                // The remaining four p(true) calls close, innermost first, the inner box, the
                // inner column, the bottom column and the outer box.
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(true)
                composerImpl.p(true)
            }
            // On the skip path, showPanelValue keeps the passed value and usedModifier the passed
            // modifier; after the body they are the resolved value and base.
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = N8.p_2(state, usedModifier, isFocused, controller, showPanelValue, enabled, onEvent, changed, defaults)
            }
        }

        /**
         * Shows a character row: a 64-size avatar from profileImage.mediumUrl, then a weighted
         * column with a title row (the name followed by L5.a_2.g) and the introduction below it.
         * Both texts take typography styles t and q, copied through L_2.b with white as the color.
         */
        @JvmStatic
        fun q(character: com.prinovio.loki.domain.contents.model.Character, modifier: g0.r_2?, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(-2024103121)
            val rowModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
            val arrangementStart: A.e_2 = A.o_2.a
            val spacing: A.k = A.o_2.g(E8.g_2.d)
            val centerVertically: g0.h_2 = g0.b_2.k
            val rowPolicy: D0_2 = B0_2.b(spacing, centerVertically, composerImpl, 48)
            val rowKeyHash = composerImpl.P
            val rowLocals: k0_2 = composerImpl.m()
            val rowMaterialized = g0.a_2.d(composerImpl, rowModifier)
            val nodeFactory: i_2 = j.b
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            val setPolicy: F0.h_2 = j.g
            U.d_2.a0(setPolicy, composerImpl, rowPolicy)
            val setLocals: F0.h_2 = j.f
            U.d_2.a0(setLocals, composerImpl, rowLocals)
            val setKeyHash: F0.h_2 = j.j
            if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                r3.a_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier: F0.h_2 = j.d
            U.d_2.a0(setModifier, composerImpl, rowMaterialized)
            val rowScope: F0_2 = F0_2.a
            val mediumUrl = character.profileImage.mediumUrl
            val avatarSize: G8.c_2 = G8.c_2.e
            val base = g0.o_2.a
            K3.a_2.u(mediumUrl, 24, avatarSize, androidx.compose.foundation.layout.c_2.n(base, 64f), false, null, null, composerImpl, 3120, 112)
            val weightedModifier = rowScope.b(base, true)
            val columnPolicy: A.F_2 = D_2.a(A.o_2.c, g0.b_2.m, composerImpl, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals: k0_2 = composerImpl.m()
            val columnMaterialized = g0.a_2.d(composerImpl, weightedModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(setPolicy, composerImpl, columnPolicy)
            U.d_2.a0(setLocals, composerImpl, columnLocals)
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            U.d_2.a0(setModifier, composerImpl, columnMaterialized)
            val titleRowModifier = androidx.compose.foundation.layout.c_2.f(base, 1.0f)
            val titleRowPolicy: D0_2 = B0_2.b(A.o_2.a, centerVertically, composerImpl, 48)
            val titleRowKeyHash = composerImpl.P
            val titleRowLocals: k0_2 = composerImpl.m()
            val titleRowMaterialized = g0.a_2.d(composerImpl, titleRowModifier)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            U.d_2.a0(setPolicy, composerImpl, titleRowPolicy)
            U.d_2.a0(setLocals, composerImpl, titleRowLocals)
            if (composerImpl.O || composerImpl.K() != titleRowKeyHash) {
                r3.a_2.n(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
            }
            U.d_2.a0(setModifier, composerImpl, titleRowMaterialized)
            val name = character.name
            val typography: E8.e_2 = E8.f_2.a
            val titleStyle: L_2 = typography.t
            val white = n0.x_2.e
            o2_2.b(
                name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                L_2.b(titleStyle, white, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214), composerImpl, 0, 3120, 55294
            )
            L5.a_2.g(E8.g_2.a, composerImpl, 0)
            composerImpl.p(true)
            val introduction = character.introduction
            val bodyStyle = L_2.b(typography.q, white, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214)
            o2_2.b(
                introduction, androidx.compose.foundation.layout.c_2.f(base, 1.0f), 0L, 0L, null, null, null, 0L, null,
                null, 0L, 2, false, 2, 0, null, bodyStyle, composerImpl, 48, 3120, 55292
            )
            // These calls close the column and then the row. The title row was already closed
            // right after L5.a_2.g.
            composerImpl.p(true)
            composerImpl.p(true)
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Ua.c_2(character, modifier, changed, 0)
            }
        }

        /**
         * Stacks two progress layers in one box. h with endPainter goes first and f with
         * startPainter second, and both share progress, style, and the RTL flag read from the
         * r0_2.l local.
         */
        @JvmStatic
        fun r(
            progress: Float,
            modifier: g0.r_2?,
            style: h8.i_2,
            startPainter: s0.b_2?,
            endPainter: s0.b_2?,
            composer: l_2,
            changed: Int,
        ) {
            val composerImpl = composer as p_2
            composerImpl.X(-361929454)
            val layoutDirectionLocal: U.c1_2 = r0_2.l
            val isRtl = composerImpl.k(layoutDirectionLocal) == b1.k.Rtl
            val shifted = changed shr 3
            composerImpl.W(733328855)
            val boxPolicy: y_2 = A.v_2.f(g0.b_2.a, false, composerImpl, 0)
            composerImpl.W(-1323940314)
            val density = composerImpl.k(r0_2.f) as b1.b_2?
            val layoutDirection = composerImpl.k(layoutDirectionLocal) as b1.k?
            val viewConfiguration = composerImpl.k(r0_2.q) as c1_2?
            val nodeFactory: i_2 = j.b
            val modifierContent = D0.t_2(modifier, 1)
            val content = c0.b_2(-55743822, modifierContent, true)
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.i0()
            }
            // x is cleared around the four a0 calls that set policy, density, layout direction and
            // view configuration, and is then set from y >= 0.
            composerImpl.x = false
            U.d_2.a0(j.g, composerImpl, boxPolicy)
            U.d_2.a0(j.e, composerImpl, density)
            U.d_2.a0(j.h, composerImpl, layoutDirection)
            U.d_2.a0(j.i, composerImpl, viewConfiguration)
            composerImpl.x = composerImpl.y >= 0
            // The modifier reaches this node through D0.t_2 and the c0.b_2 content invoked here,
            // not through a0 with j.d as in the other functions.
            content.invoke(C0(composerImpl), composerImpl, 0)
            composerImpl.W(2058660585)
            composerImpl.W(-2137368960)
            // The flags are remapped for h and f. progress keeps slot 0, style's slot 2 moves down
            // 3 bits to slot 1 through shifted and 0x70, and 0x1000 sets a fixed bit in slot 3,
            // where the painter sits.
            val flags = (changed and 0xe) or 0x1000 or (shifted and 0x70)
            h(progress, style, isRtl, endPainter, composerImpl, flags)
            f(progress, style, isRtl, startPainter, composerImpl, flags)
            // The five closing calls pair, in reverse order, with the openings above:
            // W(-2137368960), W(2058660585), the Z() node, W(-1323940314) and W(733328855). That
            // is why the third call uses true.
            composerImpl.p(false)
            composerImpl.p(false)
            composerImpl.p(true)
            composerImpl.p(false)
            composerImpl.p(false)
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = h8.l_2(progress, modifier, style, startPainter, endPainter, changed)
            }
        }

        /**
         * Shows a card clipped with radius 12 and a 2-wide n0.x_2.c border. It holds a box with
         * the image from promotiveImageUrl at full width, with 2.4f passed to a_2.e.
         */
        @JvmStatic
        fun s(promotiveImageUrl: String, modifier: g0.r_2?, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(-1605324187)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(promotiveImageUrl)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.f(modifier)) 32 else 16) else dirty) and 0x5b) == 18 &&
                composerImpl.B()
            ) {
                composerImpl.P()
            } else {
                val radius = 12f
                val cardModifier = m0.h_2.c(Gf.l_2.w(modifier, H.e_2.b(radius)), 2f, n0.x_2.c, H.e_2.b(radius))
                val columnPolicy: A.F_2 = D_2.a(A.o_2.c, g0.b_2.m, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals: k0_2 = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composerImpl, cardModifier)
                val nodeFactory: i_2 = j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setPolicy: F0.h_2 = j.g
                U.d_2.a0(setPolicy, composerImpl, columnPolicy)
                val setLocals: F0.h_2 = j.f
                U.d_2.a0(setLocals, composerImpl, columnLocals)
                val setKeyHash: F0.h_2 = j.j
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier: F0.h_2 = j.d
                U.d_2.a0(setModifier, composerImpl, columnMaterialized)
                val base = g0.o_2.a
                val boxPolicy: D0.I_2 = A.v_2.e(g0.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals: k0_2 = composerImpl.m()
                val boxMaterialized = g0.a_2.d(composerImpl, base)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composerImpl, boxPolicy)
                U.d_2.a0(setLocals, composerImpl, boxLocals)
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composerImpl, boxMaterialized)
                // The request takes the Context from the composition local, the url in c and
                // b(true), and is then built with a() for q_2.b.
                val request = p4.h_2(composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context)
                request.c = promotiveImageUrl
                request.b(true)
                q_2.b(
                    request.a(), null,
                    androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.f(base, 1.0f), 2.4f, false),
                    null, D0.i_2.a, composerImpl, 1573304, 4024
                )
                // Closes the inner box and then the card column, innermost first.
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Ad.f_2(promotiveImageUrl, modifier, changed, 0)
            }
        }

        /**
         * Shows a column holding a header row and a card. The header row holds a label row with a
         * 20-size icon from state.b, a spacer and a formatted count from state.c, followed by the
         * text state.d. The card holds a banner image from state.a.
         */
        @JvmStatic
        fun t(state: yd.g_2, modifier: g0.r_2?, composer: l_2, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.X(727279493)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.f(modifier)) 32 else 16) else dirty) and 0x5b) == 18 &&
                composerImpl.B()
            ) {
                composerImpl.P()
            } else {
                val base = g0.o_2.a
                val top: A.g_2 = A.o_2.c
                val start: g0.g_2 = g0.b_2.m
                val columnPolicy: A.F_2 = D_2.a(top, start, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals: k0_2 = composerImpl.m()
                val columnMaterialized = g0.a_2.d(composerImpl, base)
                val nodeFactory: i_2 = j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                val setPolicy: F0.h_2 = j.g
                U.d_2.a0(setPolicy, composerImpl, columnPolicy)
                val setLocals: F0.h_2 = j.f
                U.d_2.a0(setLocals, composerImpl, columnLocals)
                val setKeyHash: F0.h_2 = j.j
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    r3.a_2.n(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier: F0.h_2 = j.d
                U.d_2.a0(setModifier, composerImpl, columnMaterialized)
                val headerModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                val spaceBetween: A.h_2 = A.o_2.g
                val centerVertically: g0.h_2 = g0.b_2.j
                val headerPolicy: D0_2 = B0_2.b(spaceBetween, centerVertically, composerImpl, 6)
                val headerKeyHash = composerImpl.P
                val headerLocals: k0_2 = composerImpl.m()
                val headerMaterialized = g0.a_2.d(composerImpl, headerModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composerImpl, headerPolicy)
                U.d_2.a0(setLocals, composerImpl, headerLocals)
                if (composerImpl.O || composerImpl.K() != headerKeyHash) {
                    r3.a_2.n(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composerImpl, headerMaterialized)
                val labelPolicy: D0_2 = B0_2.b(A.o_2.a, centerVertically, composerImpl, 0)
                val labelKeyHash = composerImpl.P
                val labelLocals: k0_2 = composerImpl.m()
                val labelMaterialized = g0.a_2.d(composerImpl, base)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composerImpl, labelPolicy)
                U.d_2.a0(setLocals, composerImpl, labelLocals)
                if (composerImpl.O || composerImpl.K() != labelKeyHash) {
                    r3.a_2.n(labelKeyHash, composerImpl, labelKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composerImpl, labelMaterialized)
                val contextLocal: U.c1_2 = AndroidCompositionLocals_androidKt.b
                val iconRequestBuilder = p4.h_2(composerImpl.k(contextLocal) as Context)
                iconRequestBuilder.c = state.b
                iconRequestBuilder.b(true)
                val iconRequest: p4.i_2 = iconRequestBuilder.a()
                val iconModifier = androidx.compose.foundation.layout.c_2.n(base, 20f).j(VerticalAlignElement())
                val fit: M_2 = D0.i_2.a
                q_2.b(iconRequest, null, iconModifier, null, fit, composerImpl, 1572920, 4024)
                A.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.r(base, 4f))
                // state.c is converted with toString before it is formatted into the string
                // resource.
                val countText = z6.b_2.U(2131951949, arrayOf<Any?>(state.c.toString()), composerImpl)
                val white = n0.x_2.e
                val fontFamily: t_2 = E8.d_2.a
                val fontWeight: T0.A_2 = T0.A_2.d
                val fontSize = M(16)
                o2_2.b(
                    countText, VerticalAlignElement(), white, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 200064, 0, 130960
                )
                // Closes the label row, so state.d below becomes the header row's second child.
                composerImpl.p(true)
                val titleFontSize = M(16)
                val element = VerticalAlignElement()
                o2_2.b(
                    state.d, element, white, titleFontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 200064, 0, 130960
                )
                composerImpl.p(true)
                A.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.h(base, 8f))
                val radius = 12f
                val cardModifier = m0.h_2.c(Gf.l_2.w(modifier, H.e_2.b(radius)), 2f, n0.x_2.c, H.e_2.b(radius))
                val cardPolicy: A.F_2 = D_2.a(top, start, composerImpl, 0)
                val cardKeyHash = composerImpl.P
                val cardLocals: k0_2 = composerImpl.m()
                val cardMaterialized = g0.a_2.d(composerImpl, cardModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composerImpl, cardPolicy)
                U.d_2.a0(setLocals, composerImpl, cardLocals)
                if (composerImpl.O || composerImpl.K() != cardKeyHash) {
                    r3.a_2.n(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composerImpl, cardMaterialized)
                val boxPolicy: D0.I_2 = A.v_2.e(g0.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals: k0_2 = composerImpl.m()
                val boxMaterialized = g0.a_2.d(composerImpl, base)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setPolicy, composerImpl, boxPolicy)
                U.d_2.a0(setLocals, composerImpl, boxLocals)
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    r3.a_2.n(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                U.d_2.a0(setModifier, composerImpl, boxMaterialized)
                val bannerRequestBuilder = p4.h_2(composerImpl.k(contextLocal) as Context)
                bannerRequestBuilder.c = state.a
                bannerRequestBuilder.b(true)
                q_2.b(
                    bannerRequestBuilder.a(), null,
                    androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.f(base, 1.0f), 2.4f, false),
                    null, fit, composerImpl, 1573304, 4024
                )
                L7.a_2.o(composerImpl, true, true, true)
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                scope.d = Ac.h_2(state, modifier, changed, 2)
            }
        }

        @JvmStatic
        fun u(
            number: Re.a_2,
            modifier: g0.r_2?,
            minLength: Int,
            label: String?,
            color: Long,
            fontSize: Long,
            fontStyle: T0.w_2?,
            fontWeight: T0.A_2?,
            fontFamily: T0.p_2?,
            letterSpacing: Long,
            textDecoration: Z0.j?,
            textAlign: Z0.i_2?,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            padWithZeros: Boolean,
            style: L_2,
            onTextLayout: Re.c_2?,
            composer: l_2,
            changed: Int,
            changed1: Int,
        ) {
            var fontSizeValue = fontSize
            var letterSpacingValue = letterSpacing
            var lineHeightValue = lineHeight
            var overflowValue = overflow
            var softWrapValue = softWrap
            var padWithZerosValue = padWithZeros
            val composerImpl = composer as p_2
            composerImpl.X(1539295559)
            // Several slots are fixed by OR with constants, 0x30 for modifier and 0xc00 for label
            // among them. Only number, minLength, color, style and onTextLayout are checked with
            // h, d, e or f.
            val dirtyNumber = (if ((changed and 0xe) == 0) (if (composerImpl.h(number)) 4 else 2) or changed else changed) or 0x30
            val dirtyLength = (if ((changed and 0x380) == 0) dirtyNumber or (if (composerImpl.d(minLength)) 256 else 128) else dirtyNumber) or 0xc00
            val dirty = (if ((0xe000 and changed) == 0) dirtyLength or (if (composerImpl.e(color)) 16384 else 8192) else dirtyLength) or 0x36db0000
            var dirty1 = (if ((changed1 and 0x70) == 0) changed1 or 0x16 else changed1 or 6) or 0x36d80
            if ((changed1 and 0x380000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.f(style)) 1048576 else 524288)
            }
            if ((changed1 and 0x1c00000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(onTextLayout)) 8388608 else 4194304)
            }
            val usedModifier: g0.r_2?
            val usedLabel: String?
            val usedFontStyle: T0.w_2?
            val usedFontWeight: T0.A_2?
            val usedFontFamily: T0.p_2?
            val usedDecoration: Z0.j?
            val usedAlign: Z0.i_2?
            if ((0x5b6db6db and dirty) == 306783378 && (0x16db6db and dirty1) == 4793490 && composerImpl.B()) {
                composerImpl.P()
                usedModifier = modifier
                usedLabel = label
                usedFontStyle = fontStyle
                usedFontWeight = fontWeight
                usedFontFamily = fontFamily
                usedDecoration = textDecoration
                usedAlign = textAlign
            } else {
                composerImpl.R()
                val dirtyDefaults: Int
                // When bit 0 of changed is set and z() returns false, the passed values are kept.
                // Otherwise the fixed values in the else branch are used.
                if ((changed and 1) != 0 && !composerImpl.z()) {
                    composerImpl.P()
                    dirtyDefaults = dirty1 and 0x70.inv()
                    usedModifier = modifier
                    usedLabel = label
                    usedFontWeight = fontWeight
                    usedFontFamily = fontFamily
                    usedDecoration = textDecoration
                    usedAlign = textAlign
                    usedFontStyle = fontStyle
                } else {
                    usedModifier = g0.o_2.a
                    fontSizeValue = b1.m_2.c
                    usedAlign = Z0.i_2(3)
                    usedLabel = null
                    usedFontWeight = null
                    usedFontFamily = null
                    usedDecoration = null
                    // Through the chained assignments, letterSpacingValue and lineHeightValue both
                    // end up as b1.m_2.c.
                    letterSpacingValue = fontSizeValue
                    lineHeightValue = letterSpacingValue
                    overflowValue = 1
                    softWrapValue = true
                    padWithZerosValue = true
                    dirtyDefaults = dirty1 and 0x70.inv()
                    usedFontStyle = null
                }
                composerImpl.q()
                val density = composerImpl.k(r0_2.f) as b1.b_2
                composerImpl.V(-144711486)
                var rememberedDigits = composerImpl.K()
                val empty: Q_2 = U.k.a
                val zeroCode: Int
                // The ten digit characters are built only once. zeroCode is 48, the code of '0',
                // on both paths.
                if (rememberedDigits === empty) {
                    zeroCode = 48
                    rememberedDigits = Fe.n_2.W('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
                    composerImpl.f0(rememberedDigits)
                } else {
                    zeroCode = 48
                }
                val digits = rememberedDigits as List<*>
                composerImpl.p(false)
                composerImpl.V(-144707670)
                // The pad char is recomputed when the padWithZeros slot (slot 5 of changed1, mask
                // 0x70000) equals 131072, which is 4 in that slot.
                val padInvalid = if ((dirtyDefaults and 0x70000) == 131072) 1 else 0
                var rememberedPad = composerImpl.K()
                if (padInvalid != 0 || rememberedPad === empty) {
                    rememberedPad = if (!padWithZerosValue) '\u0000' else zeroCode.toChar()
                    composerImpl.f0(rememberedPad)
                }
                val padChar = rememberedPad as Char
                composerImpl.p(false)
                val currentNumber = number.invoke() as Number
                composerImpl.V(-144701769)
                val numberChanged = composerImpl.f(currentNumber)
                val textInvalid = (((dirty and 0x380) xor 0x180) > 256 && composerImpl.d(minLength) || (dirty and 0x180) == 256) or numberChanged
                // padChar is compared with D(). When they differ, or when D() is not a Char,
                // padChar is handed to g0 and counts as a change for the text below.
                val previousPad = composerImpl.D()
                val padChanged: Boolean
                if (previousPad is Char && padChar == previousPad) {
                    padChanged = false
                } else {
                    composerImpl.g0(padChar)
                    padChanged = true
                }
                val recompute = textInvalid or padChanged
                var rememberedText = composerImpl.K()
                if (recompute || rememberedText === empty) {
                    // If x0 returns "0042" for number 42 and minLength 4, the stored text is
                    // "2400".
                    val padded = af.i_2.x0(number.invoke().toString(), minLength, padChar)
                    // The padded digits are reversed because they are laid out right to left.
                    val reversed = StringBuilder(padded as CharSequence).reverse()
                    rememberedText = reversed.toString()
                    composerImpl.f0(rememberedText)
                }
                val text = rememberedText as String
                composerImpl.p(false)
                composerImpl.V(-144697092)
                val textColor: Long
                // 16L is the value that triggers a fallback: color first, then style.c(). Only
                // when both are 16L does the R.a0_2.a local supply the color.
                if (color != 16L) {
                    textColor = color
                } else {
                    composerImpl.V(-144695955)
                    val styleColor = style.c()
                    textColor = if (styleColor == 16L) (composerImpl.k(R.a0_2.a) as n0.x_2).a else styleColor
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                val measurer: O0.J_2 = O6.b_2.U(composerImpl)
                composerImpl.V(-144690889)
                val measurerChanged = composerImpl.f(measurer)
                var rememberedWidth = composerImpl.K()
                if (measurerChanged || rememberedWidth === empty) {
                    // The list built above holds ten digits, so the iterator always has a first
                    // element.
                    val iterator = digits.iterator()
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException()
                    }
                    // Each digit's width is the upper 32 bits of the measured layout's c value,
                    // and the largest is kept. Widths 9, 9, 10 and 9 give 10, and a tie keeps the
                    // earlier value because only a strictly larger width replaces it.
                    var widest: Int = (O0.J_2.a(
                        measurer, (iterator.next() as Char).toString(), style, overflowValue, softWrapValue, 0, 0L, 1008
                    ).c shr 32).toInt()
                    while (iterator.hasNext()) {
                        val width: Int = (O0.J_2.a(
                            measurer, (iterator.next() as Char).toString(), style, overflowValue, softWrapValue, 0, 0L, 1008
                        ).c shr 32).toInt()
                        if (widest.compareTo(width) < 0) {
                            widest = width
                        }
                    }
                    rememberedWidth = widest
                    composerImpl.f0(rememberedWidth)
                }
                val digitWidth = (rememberedWidth as Number).toInt()
                composerImpl.p(false)
                composerImpl.V(-144679410)
                val measurerChangedForHeight = composerImpl.f(measurer)
                var rememberedHeight = composerImpl.K()
                if (measurerChangedForHeight || rememberedHeight === empty) {
                    // The height is the low 32 bits of c for the full text. Both measurements are
                    // redone only when f(measurer) is true or K() returns the marker.
                    rememberedHeight = (0xffffffffL and O0.J_2.a(measurer, text, style, overflowValue, softWrapValue, 0, 0L, 1008).c).toInt()
                    composerImpl.f0(rememberedHeight)
                }
                val textHeight = (rememberedHeight as Number).toInt()
                composerImpl.p(false)
                composerImpl.V(-144670282)
                val heightChanged = composerImpl.f(density) or composerImpl.d(textHeight)
                var rememberedDp = composerImpl.K()
                if (heightChanged || rememberedDp === empty) {
                    // density.P(textHeight) gives the value wrapped in b1.e_2, which is rebuilt
                    // when the density or the pixel height changes.
                    val heightDp = density.P(textHeight)
                    rememberedDp = b1.e_2(heightDp)
                    composerImpl.f0(rememberedDp)
                }
                val heightValue = (rememberedDp as b1.e_2).a
                composerImpl.p(false)
                // A null alignment is passed as Int.MIN_VALUE.
                val resolvedStyle = L_2.f(
                    style, textColor, fontSizeValue, usedFontWeight, usedFontStyle, usedFontFamily, letterSpacingValue, usedDecoration,
                    if (usedAlign != null) usedAlign.a else Int.MIN_VALUE, lineHeightValue, 16609104
                )
                // r0_2.l is the same local that r() compares against b1.k.Rtl. Here its a is given
                // b1.k.Rtl, and the Db.o_2 content runs under that value.
                U.d_2.a(
                    r0_2.l.a(b1.k.Rtl),
                    c0.c_2.b(
                        1308884487,
                        Db.o_2(usedModifier, usedLabel, text, color, resolvedStyle, heightValue, digitWidth, textHeight, onTextLayout),
                        composerImpl
                    ), composerImpl, 56
                )
            }
            val scope: q0_2? = composerImpl.t()
            if (scope != null) {
                // When the body ran, the scope object receives the resolved values (defaults
                // applied) rather than the passed ones.
                scope.d = Db.n_2(
                    number, usedModifier, minLength, usedLabel, color, fontSizeValue, usedFontStyle, usedFontWeight, usedFontFamily,
                    letterSpacingValue, usedDecoration, usedAlign, lineHeightValue, overflowValue, softWrapValue, padWithZerosValue,
                    style, onTextLayout, changed, changed1
                )
            }
        }

        /**
         * Builds an M.o_2 from z's start and end picks over the same info and adjustment. crossed
         * is true only when layout.g() equals 1.
         */
        @JvmStatic
        fun v(layout: M.L_2, adjustment: M.j): M.o_2 {
            val crossed: Boolean
            if (layout.g() == 1) {
                crossed = true
            } else {
                crossed = false
            }
            val info = layout.d as m_2
            return M.o_2(z(info, crossed, true, adjustment), z(info, crossed, false, adjustment), crossed)
        }

        @JvmStatic
        fun w(state: f0_2, startRect: g_2, endRect: g_2, granularity: Int): Long {
            val startRange = K(state, startRect, granularity)
            val result: Long
            // If either rectangle gives K_2.b, the whole result is K_2.b, and endRect is not
            // measured when startRect already failed. Otherwise the result spans both ranges, from
            // the lower of the two starts to the higher of the two ends.
            if (K_2.b(startRange)) {
                result = K_2.b
            } else {
                val endRange = K(state, endRect, granularity)
                if (K_2.b(endRange)) {
                    result = K_2.b
                } else {
                    // Each range packs its start in the upper 32 bits and its end in the lower 32.
                    // Traced: ranges (3, 8) and (5, 12) give min(3, 5) = 3 and max(12, 8) = 12,
                    // which are passed to R3.u_2.t.
                    val start = (startRange shr 32).toInt()
                    val min = Math.min(start, (endRange shr 32).toInt())
                    val end = (endRange and 0xffffffffL).toInt()
                    result = R3.u_2.t(min, Math.max(end, (startRange and 0xffffffffL).toInt()))
                }
            }
            return result
        }

        /**
         * Reports whether layout.a changes at offset. Inside a line it compares a(offset) with
         * a(offset - 1). At the line's start i(line) or its end e(line, false), it compares
         * j(offset) with a(offset) instead, so offset - 1 is never read at a line start.
         */
        @JvmStatic
        fun x(layout: H_2, offset: Int): Boolean {
            val line = layout.f(offset)
            return if (offset != layout.i(line) && offset != layout.e(line, false)) {
                layout.a(offset) != layout.a(offset - 1)
            } else {
                layout.j(offset) != layout.a(offset)
            }
        }

        /**
         * Chooses the selection endpoint for the moving handle: the start handle uses info.b and
         * the other uses info.c. When previous.c is not 1, the adjusted value from M.q_2 is
         * returned. Otherwise the offset is compared with info.d and with that offset's line
         * before choosing between the adjusted value and info.c(offset).
         */
        @JvmStatic
        fun y(layout: M.L_2, info: m_2, previous: n_2): n_2 {
            var result = previous
            val isStartHandle = layout.b
            val rawEnd = info.c
            val rawStart = info.b
            val offset: Int
            if (isStartHandle) {
                offset = rawStart
            } else {
                offset = rawEnd
            }
            val mode = Ee.h_2.NONE
            val currentLine: Ee.g_2 = C_2.k0(mode, M.r_2(offset, info))
            val otherOffset = if (isStartHandle) rawEnd else rawStart
            val adjusted: Ee.g_2 = C_2.k0(mode, M.q_2(info, offset, otherOffset, layout, currentLine))
            if (1L != previous.c) {
                result = adjusted.getValue() as n_2
            } else {
                val rawPrevious = info.d
                // An offset equal to info.d leaves previous as the result.
                if (offset != rawPrevious) {
                    val textLayout = info.e as H_2
                    val previousLine = textLayout.f(rawPrevious)
                    // Moving to a line other than the one holding info.d takes the adjusted value.
                    if ((currentLine.getValue() as Number).toInt() != previousLine) {
                        result = adjusted.getValue() as n_2
                    } else {
                        val previousOffset = previous.b
                        val wordRange = textLayout.l(previousOffset)
                        // The direction test flips when rawStart > rawEnd (the >= part adds
                        // nothing). Without the flip, the start handle counts as moving when
                        // offset < rawPrevious and the other handle when offset > rawPrevious.
                        // rawPrevious == -1 always passes.
                        if (rawPrevious == -1 || offset != rawPrevious &&
                            (if (isStartHandle xor (rawStart >= rawEnd && rawStart > rawEnd)) offset < rawPrevious else offset > rawPrevious)
                        ) {
                            val rangeMarker = K_2.c
                            // When previous.b lies strictly inside its word range, at neither end,
                            // the plain info.c(offset) is used. At a word edge the adjusted value
                            // is used.
                            if (previousOffset != (wordRange shr 32).toInt() && previousOffset != (0xffffffffL and wordRange).toInt()) {
                                result = info.c(offset)
                            } else {
                                result = adjusted.getValue() as n_2
                            }
                        } else {
                            result = info.c(offset)
                        }
                    }
                }
            }
            return result
        }

        /**
         * Maps the raw start or end through adjustment, then takes one half of the packed range:
         * the upper 32 bits when crossed xor isStart is true, the lower 32 otherwise. With upper 4
         * and lower 9, an uncrossed selection gives 4 for the start and 9 for the end, and a
         * crossed one swaps them to 9 and 4.
         */
        @JvmStatic
        fun z(info: m_2, crossed: Boolean, isStart: Boolean, adjustment: M.j): n_2 {
            val range = adjustment.a(if (isStart) info.b else info.c, info)
            val offset: Long
            if (crossed xor isStart) {
                val rangeMarker = K_2.c
                offset = range shr 32
            } else {
                val rangeMarker = K_2.c
                offset = 0xffffffffL and range
            }
            return info.c(offset.toInt())
        }
    }

    /**
     * For edge 0 returns n + o, and for any other edge m - l - o, both clamped at 0. For example,
     * n = 100 and o = 16 give 116 for edge 0; m = 1080, l = 300 and o = 16 give 764 otherwise, and
     * any l + o above m gives 0.
     */
    fun G(): Int {
        when (a_4) {
            0 -> {
                val behavior = b
                return Math.max(0, behavior.n + behavior.o)
            }
            else -> {
                val behavior = b
                return Math.max(0, behavior.m - behavior.l - behavior.o)
            }
        }
    }

    /**
     * Unlike G, the result is not clamped. Edge 0 gives -l - o, so l = 300 and o = 16 give -316,
     * and any other edge returns m directly.
     */
    fun H(): Int {
        when (a_4) {
            0 -> {
                val behavior = b
                return -behavior.l - behavior.o
            }
            else -> return b.m
        }
    }

    /**
     * Offsets from the view by o. Edge 0 adds o to view.right and any other edge subtracts it from
     * view.left, so right 400 and o 16 give 416, and left 200 gives 184.
     */
    fun J(view: View): Int {
        return when (a_4) {
            0 -> view.right + b.o
            else -> view.left - b.o
        }
    }
}
