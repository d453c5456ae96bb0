/*
 * Gathers static helpers in the companion object of an abstract class whose own members are only
 * declarations: list and string utilities, Android view and input-method adapters, coroutine and
 * scheduling arithmetic, and Compose UI functions for dialogs, cards, icons, an input field and
 * banners. The composables share one flow. Each folds its arguments into a dirty bit set with
 * three bits per argument and skips its body when every slot reports no difference and
 * composerImpl.B() agrees. Otherwise it caches lambdas and state through composerImpl.K() and f0,
 * keyed on those slots. In both cases it ends by giving scope.d a lambda that holds the same
 * arguments. ConfirmSheet builds its callbacks and passes them to ConfirmDialog; the only shared
 * mutable state is the enums field.
 */
package app.ui.support

import actions.CancelLambda
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.InvokeLambda
import chip.ConfirmClickLambda
import chip.RecomposeChipLambda
import collection.CollectionPageLambda
import collectionui.RecomposeCollectionLambda
import colors.AppColors
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.prinovio.loki.domain.policy.model.Enums
import common.ActionLambda
import common.BrushDrawLambda
import common.CardDimensions
import common.DismissLambda
import common.RecomposeCallbacksLambda
import composables.BannerActions
import composables.CapturingLambda
import composables.ClickLambda
import composables.DialogContentLambda
import composables.RecomposeLambda
import confirm.ConfirmHandler
import confirm.ConfirmRequest
import confirmdialog.ConfirmMessageLambda
import confirmui.ConfirmContentLambda
import dialog.BackgroundDrawLambda
import dialog.DialogButton
import draw.SelectionDrawLambda
import effects.AnimatedValueLambda
import effects.RecomposeRefreshLambda
import app.elralin.BannerState
import app.elralin.DefaultBannerState
import app.elralin.ElraLinScreenState
import app.elralin.HolidaySale
import app.elralin.ProductState
import icons.RecomposeClickableIconLambda
import icons.RecomposeIconLambda
import input.InputChangeLambda
import inputui.ErrorMessageLambda
import inputui.FieldLambda
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays
import java.util.Collections
import namefield.NameFieldDecorationLambda
import namefield.RecomposeNameFieldLambda
import purchase.PurchaseContents
import purchaseui.RecomposePurchaseLambda
import refresh.RefreshContentLambda
import refresh.RefreshDimensions
import theme.AppTypography
import app.theme.FontFamilies
import transitions.SizeTransformLambda

/**
 * 공통 UI 컴포저블과 유틸리티 함수 모음
 */
abstract class UiUtils {
    /**
     * Every member from here to the companion object is abstract and carries no state or body.
     * Every helper in the companion is static, so none of them needs an instance of this class.
     */
    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun onRequestChanged(
        oldNode: b4.h_2,
        newNode: b4.h_2
    )

    abstract fun onThreadChanged(
        node: b4.h_2,
        thread: Thread?
    )

    abstract fun setCancelled(cancelled: Boolean)

    abstract fun setEnabledFlag(enabled: Boolean)

    abstract fun shouldRetry(
        graph: b4.i_2,
        failedAttempt: b4.d_2,
        nextSchedule: b4.d_2
    ): Boolean

    abstract fun keysEqual(
        graph: b4.i_2,
        k1: Any?,
        k2: Any?
    ): Boolean

    abstract fun hasDependency(
        graph: b4.i_2,
        node: b4.h_2,
        dependency: b4.h_2
    ): Boolean

    companion object {
        /**
         * This field is mutable, shared by every caller of the companion and starts null, so any
         * reader has to handle the unset case.
         */
        @JvmField
        var enums: Enums? = null

        /**
         * 리스트 요소를 구분자로 이어 붙인 문자열 (mask 비트 0: 기본 구분자, 비트 5: 변환 없음)
         */
        @JvmStatic
        fun fastJoinToString(list: List<Any?>, separator: String?, transform: T0.I_2?, mask: Int): String {
            // The method starts from the caller's separator and transform, and the mask bits then
            // override them. Mask bit 1 forces ", " even when a separator was passed, and bit 0x20
            // drops any transform. Other mask bits are ignored.
            var resolvedSeparator = separator
            var resolvedTransform = transform
            if ((mask and 1) != 0) {
                resolvedSeparator = ", "
            }
            if ((mask and 0x20) != 0) {
                resolvedTransform = null
            }
            val builder = StringBuilder()
            // An empty prefix and an empty postfix are appended around the elements, so an empty
            // list returns an empty string.
            builder.append("")
            val size = list.size
            var count = 0
            for (index in 0 until size) {
                val element = list[index]
                var isText = true
                // count is raised before the test, so a separator goes before every element except
                // the first. Example: ["a", 'b', 3] with mask 1 gives "a, b, 3".
                if (++count > 1) {
                    builder.append(resolvedSeparator)
                }
                if (resolvedTransform != null) {
                    r3.a_2.q(element)
                    throw NullPointerException()
                }
                // A null element keeps isText true and reaches append(CharSequence?), which writes
                // "null". Other elements go by type: a CharSequence is appended as is, a Char as
                // one character, and anything else through toString().
                if (element != null) {
                    isText = element is CharSequence
                }
                if (isText) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        /**
         * 텍스트 레이아웃에 쓸 최종 제약 조건 계산
         */
        @JvmStatic
        fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            val unbounded = Int.MAX_VALUE
            var width: Int
            // Width starts unbounded when soft wrapping is off and b5.a_2.F(overflow, 2) is false,
            // or when b1.a_2.d(constraints) is false. In every other case it is read from
            // b1.a_2.h(constraints).
            if (!softWrap && !b5.a_2.F(overflow, 2) || !b1.a_2.d(constraints)) {
                width = Int.MAX_VALUE
            } else {
                width = b1.a_2.h(constraints)
            }
            // When b1.a_2.j(constraints) differs from that width, maxIntrinsicWidth after I.b0_2.o
            // is passed with both values to z6.b_2.r. Its result is the width used from here on.
            if (b1.a_2.j(constraints) != width) {
                width = z6.b_2.r(I.b0_2.o(maxIntrinsicWidth), b1.a_2.j(constraints), width)
            }
            val maxHeight = b1.a_2.g(constraints)
            // minWidth is always 0, because Math.min(0, 262142) is 0.
            val minWidth = Math.min(0, 262142)
            val maxWidth: Int
            // An unbounded width stays Int.MAX_VALUE, and any other width is capped at 262142. So
            // a width of 300000 becomes 262142, while a width of 500 stays 500.
            if (width == Int.MAX_VALUE) {
                maxWidth = Int.MAX_VALUE
            } else {
                maxWidth = Math.min(width, 262142)
            }
            // The height limit is derived from maxWidth, or from minWidth (0) when the width is
            // unbounded. The incoming maximum height is capped by that limit only when it is
            // bounded; an unbounded maximum height stays Int.MAX_VALUE.
            val heightLimit = O6.b_2.r(if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth)
            val limitedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else unbounded
            // The four values go to O6.b_2.b in this order: minWidth, maxWidth,
            // Math.min(heightLimit, 0) and limitedMaxHeight.
            return O6.b_2.b(minWidth, maxWidth, Math.min(heightLimit, 0), limitedMaxHeight)
        }

        @JvmStatic
        fun wordBoundaryAt(
            m: O0.H_2,
            offset: Int
        ): Z0.h_2 {
            val t = m.a
            // For empty text the method goes straight to m.j(offset). Otherwise m.a(offset) is
            // used only when m.f puts the offset before or after on the same line as offset
            // itself. When neither neighbour shares the line, as with offset 0 when offset 1 is on
            // another line, the method also falls through to m.j.
            if (t.a.a.length != 0) {
                val line = m.f(offset)
                if (offset != 0 && line == m.f(offset - 1) ||
                    offset != t.a.a.length && line == m.f(offset + 1)
                ) {
                    return m.a(offset)
                }
            }
            return m.j(offset)
        }

        @JvmStatic
        fun isPunctuationCategory(codePoint: Int): Boolean {
            // Only the seven Unicode punctuation categories count. '-' (DASH_PUNCTUATION) and '('
            // (START_PUNCTUATION) return true, while '$' (a currency symbol), letters and digits
            // return false. Because Character.getType takes an int, supplementary code points are
            // handled as well.
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                type == Character.DASH_PUNCTUATION.toInt() ||
                type == Character.END_PUNCTUATION.toInt() ||
                type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.OTHER_PUNCTUATION.toInt() ||
                type == Character.START_PUNCTUATION.toInt()
        }

        /**
         * 단일 요소 리스트 생성 함수
         */
        @JvmStatic
        fun <T> singletonListOf(element1: T): List<T> =
            Collections.singletonList(element1)

        /**
         * GET, HEAD 이외의 메서드는 요청 본문을 가질 수 있음
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is exact and case sensitive: only "GET" and "HEAD" return false, so
            // "get" or "head" return true.
            return method != "GET" && method != "HEAD"
        }

        /**
         * 레이아웃과 버튼의 상태를 합쳐 아이콘 색상을 다시 적용
         */
        @JvmStatic
        fun refreshIconDrawableState(layout: TextInputLayout, button: CheckableImageButton, colorStateList: ColorStateList?) {
            val drawable = button.drawable
            // Nothing happens when the button has no drawable or when the color list is null or
            // not stateful. Only a stateful list needs the merged state to pick a color.
            if (button.drawable != null && colorStateList != null && colorStateList.isStateful) {
                val layoutState = layout.drawableState
                val buttonState = button.drawableState
                val length = layoutState.size
                // The two state arrays are merged with the layout's states first and the button's
                // after them, so layout [a, b] and button [c] give [a, b, c]. getColorForState
                // matches against the combined set, so a state on either view can select the
                // color, and defaultColor is used when nothing matches.
                val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                val color = colorStateList.getColorForState(mergedState, colorStateList.defaultColor)
                // mutate() is called before tinting so the tint stays on this drawable instead of
                // spreading to others that share its constant state. The resolved single color is
                // applied, and the mutated drawable is set back on the button.
                val mutated = drawable.mutate()
                t1.a_2.h(mutated, ColorStateList.valueOf(color))
                button.setImageDrawable(mutated)
            }
        }

        @JvmStatic
        fun setIconClickable(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            val viewCompatMap = B1.a0_2.a
            val hasOnClickListeners = button.hasOnClickListeners()
            val hasLongClickListener = onLongClickListener != null
            // The button is focusable if it already has a click listener or if a long-click
            // listener is given, but it is clickable and pressable only with a click listener.
            // Example: no click listener plus a long-click listener gives a button that is
            // focusable and long-clickable but not clickable.
            val focusable = hasOnClickListeners || hasLongClickListener
            button.isFocusable = focusable
            button.isClickable = hasOnClickListeners
            button.setPressable(hasOnClickListeners)
            button.isLongClickable = hasLongClickListener
            // The listener itself is never attached here; only whether it is present decides the
            // flags. Accessibility importance follows focusable: 1 when focusable, 2 otherwise.
            button.importantForAccessibility = if (!focusable) 2 else 1
        }

        @JvmStatic
        fun stackTraceToString(throwable: Throwable): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            throwable.printStackTrace(printWriter)
            // flush() pushes any text PrintWriter still buffers into the StringWriter before it is
            // read. The result is the same multi-line text printStackTrace writes, including
            // causes and suppressed exceptions.
            printWriter.flush()
            return writer.toString()
        }

        /**
         * 코루틴 블록을 즉시 실행하고, 중단되지 않았으면 결과를 반환
         */
        @JvmStatic
        fun startUndispatchedOrReturn(coroutine: jf.s_2, receiver: jf.s_2, block: Re.e_2): Any? {
            var result: Any?
            try {
                // block runs at once with receiver and coroutine. An instance of Ke.a_2 is invoked
                // directly, and any other block goes through a5.s_2.R with the same arguments.
                if (block !is Ke.a_2) {
                    result = a5.s_2.R(receiver, block, coroutine)
                } else {
                    result = block.invoke(receiver, coroutine)
                }
            } catch (e: Throwable) {
                // A throw from block does not escape at this point. It is wrapped as ff.u_2(false,
                // e) and handled like any other result below.
                result = ff.u_2(false, e)
            }
            // If block returned COROUTINE_SUSPENDED, that marker is returned unchanged. Otherwise
            // the result goes to coroutine.W, and its state decides the outcome. A state equal to
            // ff.F_2.e also returns the suspended marker. A state of type ff.u_2 rethrows its
            // stored throwable a. Any other state is returned after ff.F_2.K.
            var returnValue: Any? = Je.a_2.COROUTINE_SUSPENDED
            if (result != returnValue) {
                val state = coroutine.W(result)
                if (state != ff.F_2.e) {
                    if (state is ff.u_2) {
                        throw state.a
                    }
                    returnValue = ff.F_2.K(state)
                }
            }
            return returnValue
        }

        @JvmStatic
        fun nullTerminate(index: Int, array: Array<Any?>) {
            // Only the slot at index is cleared, and only when index is below the array size. An
            // index equal to array.size, as with an exactly full array, does nothing, while a
            // negative index passes the test and the write throws.
            if (index < array.size) {
                array[index] = null
            }
        }

        @JvmStatic
        fun getActivityAnimationResource(attr: Int, context: Context): Int {
            // One attribute is read from the platform Animation_Activity style. getResourceId
            // returns -1 when the style does not set attr. The TypedArray is recycled before
            // returning, so it must not be touched after this point.
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        /**
         * oldItem 을 newItem 으로 바꾼 새 리스트 반환 (실패 시 원본 유지)
         */
        @JvmStatic
        fun replaced(list: List<Any?>, oldItem: Any?, newItem: Any?): List<Any?> {
            // result starts as the input list, so the catch leaves the caller with the original
            // list. When oldItem is absent, indexOf gives -1 and set(-1, …) throws
            // IndexOutOfBoundsException, which is printed and swallowed.
            var result = list
            try {
                val copy = Fe.m_2.T0(list)
                val index = copy.indexOf(oldItem)
                // A null newItem skips set, so the returned list holds the same elements as the
                // input even when oldItem is present. Only the first match is replaced: [a, b, a]
                // with a replaced by c gives [c, b, a].
                if (newItem != null) {
                    copy.set(index, newItem)
                }
                result = Fe.m_2.R0(copy)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
            return result
        }

        @JvmStatic
        fun replaceInPlace(list: MutableList<Any?>, oldItem: Any?, newItem: Any?) {
            // This changes the caller's list directly and only at the first match. Nothing catches
            // the exception from set, so an absent oldItem with a non-null newItem makes set(-1,
            // …) throw to the caller. A null newItem leaves the list untouched.
            val index = list.indexOf(oldItem)
            if (newItem != null) {
                list.set(index, newItem)
            }
        }

        /**
         * 확인 다이얼로그 래퍼
         */
        @JvmStatic
        fun ConfirmSheet(message: ConfirmRequest, action: ConfirmHandler, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.X(719756175)
            var dirty: Int
            // Each parameter owns three bits of changed: message has bits 1–3 (0xe) and action has
            // bits 4–6 (0x70). When a slot is zero, the composer is asked through h, and the slot
            // becomes 4 if a difference is reported or 2 if not. A non-zero slot supplied by the
            // caller is kept as given.
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.h(message)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(action)) 32 else 16)
            }
            // 0x5b keeps bit 0 and the low two bits of each slot, and 18 is 2 + 16. So the body is
            // skipped only when bit 0 is clear, both slots hold the no-difference value and
            // composerImpl.B() returns true. Example: changed 0 with neither argument different
            // gives dirty 18, which skips.
            if ((dirty and 0x5b) == 18 && composerImpl.B()) {
                composerImpl.P()
            } else {
                composerImpl.V(-1280667847)
                // showDialog is created once, starting at false, the first time the value read
                // through composerImpl.K() is the U.k.a sentinel. Later passes read back the same
                // state object. The confirm callback and the dialog content both use it.
                var showDialogValue = composerImpl.K()
                val empty = U.k.a
                if (showDialogValue == empty) {
                    showDialogValue = U.d_2.S(false, U.Q_2.f)
                    composerImpl.f0(showDialogValue)
                }
                val showDialog = showDialogValue as U.Z_2
                composerImpl.p(false)
                composerImpl.V(-1280665379)
                // The confirm callback is rebuilt only when the message slot is 4. A message that
                // compares unchanged keeps the earlier ActionLambda, with its captured message and
                // showDialog.
                val messageChanged = (dirty and 0xe) == 4
                var confirmValue = composerImpl.K()
                if (messageChanged || confirmValue == empty) {
                    confirmValue = ActionLambda(15, message, showDialog)
                    composerImpl.f0(confirmValue)
                }
                val onConfirmed = confirmValue as Re.a_2
                composerImpl.p(false)
                composerImpl.V(-1280663439)
                // The cancel callback follows the same rule: it is rebuilt only when the action
                // slot is 32, and otherwise the cached CancelLambda is reused.
                val actionChanged = (dirty and 0x70) == 32
                var cancelValue = composerImpl.K()
                if (actionChanged || cancelValue == empty) {
                    cancelValue = CancelLambda(action, 21)
                    composerImpl.f0(cancelValue)
                }
                val onCanceled = cancelValue as Re.a_2
                composerImpl.p(false)
                // 384 is 3 shifted into bits 7–9, so ConfirmDialog receives a fixed value for its
                // content lambda's slot. The two callback slots are left at zero, so ConfirmDialog
                // compares the callbacks itself.
                ConfirmDialog(
                    onConfirmed,
                    onCanceled,
                    c0.c_2.b(2017125522, ConfirmContentLambda(showDialog, 0), composerImpl),
                    composerImpl,
                    384
                )
            }
            // After either the body or the skip, scope.d receives a RecomposeLambda holding
            // message, action and the original changed value, so the scope keeps this call's
            // inputs.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = RecomposeLambda(message, action, changed, 16)
            }
        }

        /**
         * 확인 다이얼로그
         */
        @JvmStatic
        fun ConfirmDialog(
            onConfirmed: Re.a_2,
            onCanceled: Re.a_2,
            buttonsForMain: c0.b_2,
            composer: U.l_2,
            changed: Int
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.X(-947021003)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.h(onConfirmed)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onCanceled)) 32 else 16)
            }
            // Three slots are checked here: onConfirmed (0xe), onCanceled (0x70) and
            // buttonsForMain (0x380). 0x2db keeps bit 0 and the low two bits of each slot, and 146
            // is 2 + 16 + 128, so the body is skipped only when all three compare unchanged and
            // composerImpl.B() agrees. The value that includes the third slot is used only in this
            // test.
            if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.h(buttonsForMain)) 256 else 128) else dirty) and 0x2db) == 146 &&
                composerImpl.B()
            ) {
                composerImpl.P()
            } else {
                // DismissLambda(18) is built fresh on every pass and captures none of this
                // function's parameters. The callbacks reach the dialog only through
                // DialogContentLambda, which holds buttonsForMain, onCanceled and onConfirmed.
                z6.a_2.d(
                    DismissLambda(18),
                    null,
                    c0.c_2.b(-960158786, DialogContentLambda(buttonsForMain, onCanceled, onConfirmed, 2), composerImpl),
                    composerImpl,
                    390,
                    2
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = RecomposeCallbacksLambda(onConfirmed, onCanceled, buttonsForMain, changed, 8)
            }
        }

        /**
         * 컬렉션 페이저
         */
        @JvmStatic
        fun CollectionGrid(
            modifier: g0.r_2,
            state: E.e_2,
            collections: List<Any?>,
            composer: U.l_2,
            changed: Int
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.X(1444749561)
            // Unlike the other composables here, no dirty check or skip happens, so the body
            // always runs. The flags reorder changed for the callee, which takes state first and
            // modifier second. (changed shr 3) and 0xe moves state's slot from bits 4–6 to bits
            // 1–3, and (changed shl 3) and 0x70 moves modifier's slot from bits 1–3 to bits 4–6.
            Gf.l_2.g(
                state, modifier, null, null, 5, 0.0f, null, null, false, false, null, null, null,
                c0.c_2.b(-696480105, CollectionPageLambda(collections, 23), composerImpl), composerImpl,
                ((changed shr 3) and 0xe) or 0x6000 or ((changed shl 3) and 0x70), 3072,
                8172
            )
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = RecomposeCollectionLambda(modifier, state, collections, changed, 0)
            }
        }

        /**
         * 구매 확인 다이얼로그
         */
        @JvmStatic
        fun PurchaseDialog(
            onPurchase: Re.a_2,
            onDismiss: Re.a_2,
            composer: U.l_2,
            changed: Int
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.X(-873937731)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.h(onPurchase)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismiss)) 32 else 16)
            }
            // The skip rule matches ConfirmSheet: 18 means both callbacks compare unchanged and
            // bit 0 is clear.
            if ((dirty and 0x5b) == 18 && composerImpl.B()) {
                composerImpl.P()
            } else {
                val cancelColor = n0.Q_2.e(4284374622L)
                val cancelText = z6.b_2.V(composerImpl, 2131951908)
                composerImpl.V(801664129)
                // The dismiss wrapper is rebuilt on the first pass or when onDismiss's slot is 32,
                // and the purchase wrapper when onPurchase's slot is 4. The DialogButton objects
                // themselves are created on every full pass, but the callbacks inside them are the
                // cached wrappers.
                val dismissChanged = (dirty and 0x70) == 32
                var dismissValue = composerImpl.K()
                val empty = U.k.a
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = InvokeLambda(25, onDismiss)
                    composerImpl.f0(dismissValue)
                }
                val dismissCallback = dismissValue as Re.a_2
                composerImpl.p(false)
                val cancelButton = DialogButton(cancelColor, cancelText, dismissCallback)
                val purchaseColor = n0.Q_2.e(4294901882L)
                val purchaseText = z6.b_2.V(composerImpl, 2131951913)
                composerImpl.V(801670978)
                val purchaseChanged = (dirty and 0xe) == 4
                var purchaseValue = composerImpl.K()
                if (purchaseChanged || purchaseValue == empty) {
                    purchaseValue = InvokeLambda(26, onPurchase)
                    composerImpl.f0(purchaseValue)
                }
                // Buttons are passed in a fixed order: cancel at index 0 and purchase at index 1.
                // The message comes from PurchaseContents.message, not from a parameter.
                val buttons = arrayOfNulls<DialogButton>(2)
                buttons[0] = cancelButton
                val purchaseCallback = purchaseValue as Re.a_2
                composerImpl.p(false)
                buttons[1] = DialogButton(purchaseColor, purchaseText, purchaseCallback)
                Te.a_2.e(Fe.n_2.W(*buttons), false, PurchaseContents.message, composerImpl, 384, 2)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = RecomposePurchaseLambda(onPurchase, onDismiss, changed, 5)
            }
        }

        /**
         * 할인 배너 상단 요약 카드
         */
        @JvmStatic
        fun SummaryCard(
            state: HolidaySale,
            modifier: g0.r_2,
            composer: U.l_2,
            changed: Int
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.X(-1930948311)
            val dirty: Int
            // state takes slot 0xe and modifier takes slot 0x70, both compared through
            // composerImpl.f. As elsewhere, 18 in the skip test means both are unchanged.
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
                // Four fixed color values form the gradient list. The brush is rebuilt on every
                // full pass, but only the first one is ever drawn, because BrushDrawLambda below
                // is cached with no key.
                val gradientColors = arrayOfNulls<n0.x_2>(4)
                val firstColor = n0.Q_2.e(4294153728L)
                gradientColors[0] = n0.x_2(firstColor)
                val secondColor = n0.Q_2.e(4294961264L)
                gradientColors[1] = n0.x_2(secondColor)
                val thirdColor = n0.Q_2.e(4294956032L)
                gradientColors[2] = n0.x_2(thirdColor)
                val fourthColor = n0.Q_2.e(4294619904L)
                gradientColors[3] = n0.x_2(fourthColor)
                val gradientList = Fe.n_2.W(*gradientColors)
                val gradient = n0.J_2(gradientList, null, 0L, 9187343241974906880L, 0)
                val cornerRadius = 16f
                // The outer node clips the caller's modifier to a 16 corner radius. The same
                // caller modifier is used again, unclipped, to size the column, so both layers
                // start from it.
                val clippedModifier = Gf.l_2.w(modifier, H.e_2.b(cornerRadius))
                val boxPolicy = A.v_2.e(g0.b_2.a, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = g0.a_2.d(composerImpl, clippedModifier)
                val constructor = F0.j.b
                // Each layout node emitted inline here follows the same steps. First
                // composerImpl.Z() runs, then l(constructor) when composerImpl.O is true or i0()
                // otherwise. Next the measure policy, then the locals, then the hash, which is
                // written only when O is true or the stored value differs. Last comes the modifier
                // through U.d_2.a0. A node stays open until a matching composerImpl.p(true).
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.a0(setMeasurePolicy, composerImpl, boxPolicy)
                val setLocals = F0.j.f
                U.d_2.a0(setLocals, composerImpl, boxLocals)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != boxHash) {
                    r3.a_2.n(boxHash, composerImpl, boxHash, setHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composerImpl, boxModifier)
                // The request builder takes the Context read through composerImpl.k and stores
                // state.imageUrl in its field c. b(true) is applied before a() produces the
                // request passed to f4.q_2.b.
                val requestBuilder = p4.h_2(composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context)
                requestBuilder.c = state.imageUrl
                requestBuilder.b(true)
                val request = requestBuilder.a()
                val contentScale = D0.i_2.a
                val modifierCompanion = g0.o_2.a
                val imageModifier = Gf.l_2.w(modifierCompanion, H.e_2.b(cornerRadius))
                // The image gets the same 16 radius and is sized by CardDimensions.width and
                // CardDimensions.height. The column that follows gets the same width and height,
                // so the two occupy the same area.
                val cardWidth = CardDimensions.width
                val widthModifier = androidx.compose.foundation.layout.c_2.r(imageModifier, cardWidth)
                val cardHeight = CardDimensions.height
                f4.q_2.b(
                    request, null,
                    androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.h(widthModifier, cardHeight), 1.0f),
                    null, contentScale, composerImpl, 1572920, 4024
                )
                val centerHorizontally = g0.b_2.n
                val columnModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.c_2.r(modifier, cardWidth),
                    cardHeight
                )
                val verticalArrangement = A.o_2.c
                val columnPolicy = A.D_2.a(verticalArrangement, centerHorizontally, composerImpl, 48)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnNodeModifier = g0.a_2.d(composerImpl, columnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composerImpl, columnPolicy)
                U.d_2.a0(setLocals, composerImpl, columnLocals)
                if (composerImpl.O || composerImpl.K() != columnHash) {
                    r3.a_2.n(columnHash, composerImpl, columnHash, setHash)
                }
                U.d_2.a0(setModifier, composerImpl, columnNodeModifier)
                // The header strip is 49 high and fills the width, with its gradient drawn by the
                // cached BrushDrawLambda. It holds the title, the subtitle and the bonus line.
                val headerModifier = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 49f)
                composerImpl.V(-1155297075)
                var drawValue = composerImpl.K()
                if (drawValue == U.k.a) {
                    drawValue = BrushDrawLambda(gradient, 1)
                    composerImpl.f0(drawValue)
                }
                val drawLambda = drawValue as Re.c_2
                composerImpl.p(false)
                val headerColumnModifier = androidx.compose.foundation.layout.a_2.q(
                    androidx.compose.foundation.layout.c_2.f(androidx.compose.ui.draw.a_2.a(headerModifier, drawLambda), 1.0f),
                    0.0f, 5.5f, 0.0f, 0.0f, 13
                )
                val headerPolicy = A.D_2.a(verticalArrangement, centerHorizontally, composerImpl, 48)
                val headerHash = composerImpl.P
                val headerLocals = composerImpl.m()
                val headerNodeModifier = g0.a_2.d(composerImpl, headerColumnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composerImpl, headerPolicy)
                U.d_2.a0(setLocals, composerImpl, headerLocals)
                if (composerImpl.O || composerImpl.K() != headerHash) {
                    r3.a_2.n(headerHash, composerImpl, headerHash, setHash)
                }
                U.d_2.a0(setModifier, composerImpl, headerNodeModifier)
                val title = z6.b_2.V(composerImpl, 2131952148)
                val titleSize = com.google.android.material.sidesheet.a_2.M(11)
                val titleWeight = T0.A_2.g
                R.o2_2.b(
                    title, null, n0.Q_2.e(4285661184L), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    O0.L_2(0L, 0L, null, null, 0L, null, 0, 0L, O0.x_2(false), 16252927), composerImpl, 200064, 0, 65490
                )
                val subtitle = z6.b_2.V(composerImpl, 2131952147)
                val subtitleSize = com.google.android.material.sidesheet.a_2.M(10)
                val subtitleLineHeight = com.google.android.material.sidesheet.a_2.L(18.8)
                val subtitleWeight = T0.A_2.d
                R.o2_2.b(
                    subtitle, null, n0.Q_2.e(4291035161L), subtitleSize, null, subtitleWeight, null, 0L, null, null, subtitleLineHeight, 0, false, 0, 0, null,
                    O0.L_2(0L, 0L, null, null, 0L, null, 0, 0L, O0.x_2(false), 16252927), composerImpl, 200064, 6, 64466
                )
                // bonus is shown with a leading plus sign, so a bonus of 20 prints "+20".
                val bonusText = "+" + state.bonus
                val bonusModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0.0f, -1f, 1)
                val bonusSize = com.google.android.material.sidesheet.a_2.M(12)
                val bonusLineHeight = com.google.android.material.sidesheet.a_2.L(19.8)
                val bonusWeight = T0.A_2.f
                val bonusColor = n0.Q_2.e(4291035161L)
                val pixelFont = FontFamilies.pixelFontFamily
                R.o2_2.b(
                    bonusText, bonusModifier, bonusColor, bonusSize, null, bonusWeight, pixelFont, 0L, null, null, bonusLineHeight, 0, false, 0, 0, null,
                    O0.L_2(0L, 0L, null, null, 0L, null, 0, 0L, O0.x_2(false), 16252927), composerImpl, 200112, 6, 64400
                )
                // This closes the header node. The badge column opened next holds the price text,
                // a 4 spacer and an icon.
                composerImpl.p(true)
                val badgePadding = 12f
                val badgeModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, badgePadding)
                val badgePolicy = A.D_2.a(verticalArrangement, centerHorizontally, composerImpl, 48)
                val badgeHash = composerImpl.P
                val badgeLocals = composerImpl.m()
                val badgeNodeModifier = g0.a_2.d(composerImpl, badgeModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composerImpl, badgePolicy)
                U.d_2.a0(setLocals, composerImpl, badgeLocals)
                if (composerImpl.O || composerImpl.K() != badgeHash) {
                    r3.a_2.n(badgeHash, composerImpl, badgeHash, setHash)
                }
                U.d_2.a0(setModifier, composerImpl, badgeNodeModifier)
                // The price comes from state.price.toString(), so its text follows that type's own
                // string form with no formatting added here.
                val priceText = state.price.toString()
                val priceSize = com.google.android.material.sidesheet.a_2.M(24)
                val priceWeight = T0.A_2.l
                val white = n0.x_2.e
                R.o2_2.b(
                    priceText, null, white, priceSize, null, priceWeight, pixelFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200064, 0,
                    130962
                )
                val spacerSize = 4f
                A.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.h(modifierCompanion, spacerSize))
                l3.P_2.a(Fe.C_2.x0(2131231246, composerImpl, 0), null, null, null, null, 0.0f, null, composerImpl, 56, 124)
                composerImpl.p(true)
                // A spacer of badgePadding (12) separates the badge from the price box below.
                A.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.h(modifierCompanion, badgePadding))
                // The price box is padded with badgePadding and 8, clipped to the same 16 radius,
                // drawn with BackgroundDrawLambda(11) and made to fill the width. It shows
                // state.normalPrice.
                val priceBoxModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.t(
                        androidx.compose.ui.draw.a_2.a(
                            Gf.l_2.w(
                                androidx.compose.foundation.layout.a_2.q(modifierCompanion, badgePadding, 0.0f, badgePadding, 8f, 2),
                                H.e_2.b(cornerRadius)
                            ),
                            BackgroundDrawLambda(11)
                        ),
                        null,
                        3
                    ),
                    1.0f
                )
                val pricePolicy = A.D_2.a(verticalArrangement, centerHorizontally, composerImpl, 48)
                val priceHash = composerImpl.P
                val priceLocals = composerImpl.m()
                val priceNodeModifier = g0.a_2.d(composerImpl, priceBoxModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composerImpl, pricePolicy)
                U.d_2.a0(setLocals, composerImpl, priceLocals)
                if (composerImpl.O || composerImpl.K() != priceHash) {
                    r3.a_2.n(priceHash, composerImpl, priceHash, setHash)
                }
                U.d_2.a0(setModifier, composerImpl, priceNodeModifier)
                val normalPriceWeight = T0.A_2.j
                val dynamicFont = FontFamilies.dynamicFontFamily
                val normalPriceSize = com.google.android.material.sidesheet.a_2.M(16)
                val normalPriceStyle = O0.L_2(0L, 0L, null, null, 0L, null, 0, 0L, O0.x_2(false), 16252927)
                val normalPriceModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, spacerSize)
                R.o2_2.b(
                    state.normalPrice, normalPriceModifier, white, normalPriceSize, null, normalPriceWeight, dynamicFont, 0L, null, null, 0L, 0, false, 0, 0, null,
                    normalPriceStyle, composerImpl, 200112, 0,
                    65424
                )
                // At this point the price box, the column and the outer box are still open,
                // matching the three true flags passed here.
                L7.a_2.o(composerImpl, true, true, true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = RecomposeLambda(state, modifier, changed, 7)
            }
        }

        /**
         * 새로고침 진행률/인디케이터 렌더링
         */
        @JvmStatic
        fun RefreshIndicator(
            refreshing: Re.a_2,
            state: P.g_2,
            modifier: g0.r_2,
            isVertical: Boolean,
            composer: U.l_2,
            changed: Int
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.X(-1917725319)
            val dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.h(refreshing)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // 0x180 is ORed into the modifier slot (bits 7–9) on every call, whatever the caller
            // passed.
            val dirtyWithState = (if ((changed and 0x70) == 0) dirty or (if (composerImpl.f(state)) 32 else 16) else dirty) or 0x180
            val resolvedModifier: g0.r_2
            // 0x16db with 1170 (2 + 16 + 128 + 1024) skips only when refreshing, state and
            // isVertical all compare unchanged. Because the modifier slot is forced, the caller's
            // modifier never prevents a skip.
            if (((if ((changed and 0x1c00) == 0) dirtyWithState or (if (composerImpl.g(isVertical)) 2048 else 1024) else dirtyWithState) and 0x16db) == 1170 &&
                composerImpl.B()
            ) {
                composerImpl.P()
                resolvedModifier = modifier
            } else {
                // 전달된 modifier 대신 기본 Modifier 사용
                resolvedModifier = g0.o_2.a
                // isVertical adds 30 to the height while refreshing and 20 to the full-pull
                // height, and a non-vertical layout adds nothing to either.
                val targetHeight = if (isVertical) 30f else 0f
                composerImpl.V(757372771)
                val height: Float
                // While refreshing returns true, the strip height is twice
                // RefreshDimensions.verticalPadding plus the indicator size plus targetHeight.
                if (refreshing.invoke() as Boolean) {
                    val indicatorSize = RefreshDimensions.indicatorSize
                    height = RefreshDimensions.verticalPadding * 2 + indicatorSize + targetHeight
                } else {
                    val isRefreshing = refreshing.invoke() as Boolean
                    composerImpl.V(966182259)
                    if (isRefreshing) {
                        height = RefreshDimensions.refreshingHeight + RefreshDimensions.verticalPadding
                    } else {
                        val verticalOffset = if (isVertical) 20f else 0f
                        // Otherwise pull progress becomes a percentage of state.g: a() of 30
                        // against g of 60 gives 50. Below RefreshDimensions.maxPullHeight the
                        // percentage itself is the height. At or above it, the height is
                        // maxPullHeight plus verticalOffset.
                        val percentage = state.a() / state.g.floatValue * 100
                        val maxPullHeight = RefreshDimensions.maxPullHeight
                        height = if (percentage.compareTo(maxPullHeight) >= 0) verticalOffset + maxPullHeight else percentage
                    }
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                // The computed height is animated, and the animated value rather than the target
                // sizes the full-width strip painted with AppColors.refreshBackground.
                val animateHeight = u.h_2.a(height, null, "", composerImpl, 384, 10)
                R.g2_2.a(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.layout.c_2.f(
                                androidx.compose.foundation.a_2.b(resolvedModifier, AppColors.refreshBackground, n0.Q_2.a),
                                1.0f
                            ),
                            (animateHeight.value as b1.e_2).a
                        ),
                        0.0f, RefreshDimensions.verticalPadding, 1
                    ),
                    null, 0L, 0L, 0.0f,
                    0.0f, null, c0.c_2.b(2046495358, RefreshContentLambda(refreshing, targetHeight), composerImpl), composerImpl, 12582912, 126
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // resolvedModifier is the caller's modifier only on a skipped pass. After a full
                // pass, the stored lambda holds the default modifier instead.
                scope.d = RecomposeRefreshLambda(refreshing, state, resolvedModifier, isVertical, changed, 7)
            }
        }

        /**
         * 검증 메시지가 붙은 이름 입력 필드
         */
        @JvmStatic
        fun ListItemContent(
            currentUrl: String?,
            validateResult: validation.ValidateResult,
            lastInputTime: Long,
            onInputChange: InputChangeLambda,
            modifier: g0.r_2,
            composer: U.l_2,
            changed: Int
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.X(509068750)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(currentUrl)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(validateResult)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.e(lastInputTime)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(onInputChange)) 2048 else 1024)
            }
            val dirtyAll = if ((0xe000 and changed) == 0) dirty or (if (composerImpl.f(modifier)) 16384 else 8192) else dirty
            // There are five slots: currentUrl 0xe, validateResult 0x70, lastInputTime 0x380,
            // onInputChange 0x1c00 and modifier 0xe000. 9362 is 2 + 16 + 128 + 1024 + 8192, so the
            // body is skipped only when all five compare unchanged.
            if ((0xb6db and dirtyAll) == 9362 && composerImpl.B()) {
                composerImpl.P()
            } else {
                composerImpl.V(198693175)
                // The focus requester is created once and kept. The field modifier and the
                // decoration lambda both receive this same instance.
                var focusValue = composerImpl.K()
                val empty = U.k.a
                if (focusValue == empty) {
                    focusValue = l0.n_2()
                    composerImpl.f0(focusValue)
                }
                val focusRequester = focusValue as l0.n_2
                composerImpl.p(false)
                // The focus manager read here is passed both to the spacer's FieldLambda and to
                // the field decoration, and the Context is captured by the error-message lambda.
                val focusManager = composerImpl.k(G0.r0_2.g) as l0.g_2
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val verticalArrangement = A.o_2.c
                val start = g0.b_2.m
                val columnPolicy = A.D_2.a(verticalArrangement, start, composerImpl, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = g0.a_2.d(composerImpl, modifier)
                val constructor = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.a0(setMeasurePolicy, composerImpl, columnPolicy)
                val setLocals = F0.j.f
                U.d_2.a0(setLocals, composerImpl, columnLocals)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != columnHash) {
                    r3.a_2.n(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = F0.j.d
                U.d_2.a0(setModifier, composerImpl, columnModifier)
                val insetsCache = A.O0_2.v
                // When the Boolean read here is true, the spacer modifier is also made to fill the
                // width. In both cases A.G_2.c is applied to it with 1.0.
                val imeVisible = A.e_2.e(composerImpl).c.d.value as Boolean
                val modifierCompanion = g0.o_2.a
                val spacerModifier = A.G_2.c(
                    if (imeVisible) androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f) else modifierCompanion,
                    1.0f
                )
                composerImpl.V(1078938688)
                val interactionValue = composerImpl.K()
                val interactionSource = (if (interactionValue == empty) t.X_2.g(composerImpl) else interactionValue) as z.k
                composerImpl.p(false)
                // The spacer modifier is combined with the interaction source and
                // FieldLambda(focusManager, 9) before the spacer is emitted.
                A.v_2.a(
                    androidx.compose.foundation.a_2.e(spacerModifier, interactionSource, null, false, null, FieldLambda(focusManager, 9), 28),
                    composerImpl,
                    0
                )
                composerImpl.V(1078945212)
                // inputName holds the text being edited. It is recreated from currentUrl only when
                // currentUrl's slot is 4, so typing changes only this state, while a new
                // currentUrl from the caller replaces whatever was typed.
                val nameChanged = (dirtyAll and 0xe) == 4
                var nameValue = composerImpl.K()
                if (nameChanged || nameValue == empty) {
                    nameValue = U.d_2.S(currentUrl, U.Q_2.f)
                    composerImpl.f0(nameValue)
                }
                val inputName = nameValue as U.Z_2
                composerImpl.p(false)
                val currentInput = inputName.value as String?
                composerImpl.V(1078949404)
                val validateChanged = dirtyAll and 0x70
                // The error message is a derived value, rebuilt when composerImpl.f reports that
                // the current text differs or when validateResult's slot is 32. It captures
                // validateResult, context and inputName.
                val recomputeError = composerImpl.f(currentInput) or (validateChanged == 32)
                var errorValue = composerImpl.K()
                if (recomputeError || errorValue == empty) {
                    errorValue = U.d_2.H(CapturingLambda(validateResult, context, inputName, 20))
                    composerImpl.f0(errorValue)
                }
                val errorMessage = errorValue as U.b1_2
                composerImpl.p(false)
                composerImpl.V(1078976453)
                val validateResultChanged = validateChanged == 32
                var validValue = composerImpl.K()
                // isInputValid is rebuilt only when validateResult changes, and it reaches the
                // field only through the decoration lambda.
                if (validateResultChanged || validValue == empty) {
                    validValue = U.d_2.H(FieldLambda(validateResult, 10))
                    composerImpl.f0(validValue)
                }
                val isInputValid = validValue as U.b1_2
                composerImpl.p(false)
                // The error area is shown while the derived error text is non-null and hidden when
                // it is null. Its content lambda reads the same errorMessage state.
                androidx.compose.animation.a_2.d(
                    (errorMessage.value as String?) != null, null,
                    t.D_2.a(null, 3).a(t.D_2.h(SizeTransformLambda(10))), t.D_2.b(null, 3).a(t.D_2.i(SizeTransformLambda(10))), null,
                    c0.c_2.b(-1573170496, ErrorMessageLambda(errorMessage, 1), composerImpl), composerImpl, 1600518, 18
                )
                val fieldColumnModifier = A.f_2.k(
                    A.f_2.i(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f),
                            n0.x_2.e,
                            n0.Q_2.a
                        )
                    )
                )
                val fieldPolicy = A.D_2.a(verticalArrangement, start, composerImpl, 0)
                val fieldHash = composerImpl.P
                val fieldLocals = composerImpl.m()
                val fieldNodeModifier = g0.a_2.d(composerImpl, fieldColumnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(setMeasurePolicy, composerImpl, fieldPolicy)
                U.d_2.a0(setLocals, composerImpl, fieldLocals)
                if (composerImpl.O || composerImpl.K() != fieldHash) {
                    r3.a_2.n(fieldHash, composerImpl, fieldHash, setHash)
                }
                U.d_2.a0(setModifier, composerImpl, fieldNodeModifier)
                val scopeValue = composerImpl.K()
                val coroutineScope = ((if (scopeValue == empty) androidx.fragment.app.c0_2.i(U.d_2.D(composerImpl), composerImpl) else scopeValue) as U.w_2).a
                // A null text state is shown as an empty field, but inputName itself keeps holding
                // null.
                var text = inputName.value as String?
                if (text == null) {
                    text = ""
                }
                // The field is 52 high, fills the width and is tied to focusRequester.
                val textFieldModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 1.0f), 52f),
                    focusRequester
                )
                val textStyle = AppTypography.typography.g
                composerImpl.V(-1102825207)
                // onValueChange is rebuilt when inputName compares different or onInputChange's
                // slot is 2048, and it captures both of them.
                val callbackChanged = composerImpl.f(inputName) or ((dirtyAll and 0x1c00) == 2048)
                var changeValue = composerImpl.K()
                if (callbackChanged || changeValue == empty) {
                    changeValue = InputChangeLambda(10, onInputChange, inputName)
                    composerImpl.f0(changeValue)
                }
                val onValueChange = changeValue as Re.c_2
                composerImpl.p(false)
                I.i_2.b(
                    text, onValueChange, textFieldModifier, false, false, textStyle, null, null, false, 1, 0, null, null, null, null,
                    c0.c_2.b(
                        -2139405371,
                        NameFieldDecorationLambda(validateResult, inputName, focusRequester, focusManager, coroutineScope, onInputChange, isInputValid, lastInputTime),
                        composerImpl
                    ),
                    composerImpl, 805306368, 196608,
                    32216
                )
                // The two p(true) calls close the field column first and then the outer column.
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The stored lambda carries all five inputs plus the original changed value, and
                // has no extra defaults argument.
                scope.d = RecomposeNameFieldLambda(currentUrl, validateResult, lastInputTime, onInputChange, modifier, changed)
            }
        }

        /**
         * 확장 시 크기/투명도 애니메이션과 함께 표시되는 안내 말풍선과 닫기 아이콘
         */
        @JvmStatic
        fun ChipGroup(
            isExpanded: Boolean,
            onOpenGemShop: Re.c_2,
            composer: U.l_2,
            changed: Int
        ) {
            // boxScope is a fixed object, yet it still occupies the first dirty slot. isExpanded
            // is second (0x70) and onOpenGemShop is third (0x380).
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val composerImpl = composer as U.p_2
            composerImpl.X(-1519795862)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(boxScope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(isExpanded)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x380) == 0) dirty or (if (composerImpl.h(onOpenGemShop)) 256 else 128) else dirty
            // 0x2db with 146 (2 + 16 + 128) skips only when all three slots compare unchanged and
            // composerImpl.B() agrees.
            if ((dirtyAll and 0x2db) == 146 && composerImpl.B()) {
                composerImpl.P()
            } else {
                // The scale animates toward 1.0 when expanded and 0.0 otherwise, with u.e_2.t(200,
                // 0, null, 6) passed as the second argument.
                val animateScale = u.h_2.b(if (isExpanded) 1.0f else 0.0f, u.e_2.t(200, 0, null, 6), "", composerImpl, 3120, 20)
                // Nothing is emitted while isExpanded is false. On collapse, the bubble and the
                // icon disappear at once rather than following the scale toward 0, so the animated
                // value is visible only while expanding.
                if (isExpanded) {
                    val modifierCompanion = g0.o_2.a
                    val topEnd = g0.b_2.c
                    val alignedModifier = boxScope.a(modifierCompanion, topEnd)
                    composerImpl.V(1950757463)
                    // Three cached lambdas read animateScale: the bubble offset, the bubble layer
                    // and the icon offset. Each is rebuilt when composerImpl.f reports that
                    // animateScale differs.
                    val offsetChanged = composerImpl.f(animateScale)
                    var offsetValue = composerImpl.K()
                    val empty = U.k.a
                    if (offsetChanged || offsetValue == empty) {
                        offsetValue = AnimatedValueLambda(animateScale, 9)
                        composerImpl.f0(offsetValue)
                    }
                    val offsetLambda = offsetValue as Re.c_2
                    composerImpl.p(false)
                    val offsetModifier = androidx.compose.foundation.layout.a_2.d(alignedModifier, offsetLambda)
                    val scale = (animateScale.value as Number).toFloat()
                    val scaledModifier = K3.a_2.N(offsetModifier, scale, scale)
                    val endPadding = 32f
                    // The bubble and the icon are both aligned to the same top-end corner and
                    // given the same endPadding of 32.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.q(scaledModifier, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val cornerRadius = 16f
                    val clippedModifier = Gf.l_2.w(paddedModifier, H.e_2.b(cornerRadius))
                    composerImpl.V(1950768972)
                    val layerChanged = composerImpl.f(animateScale)
                    var layerValue = composerImpl.K()
                    if (layerChanged || layerValue == empty) {
                        layerValue = AnimatedValueLambda(animateScale, 10)
                        composerImpl.f0(layerValue)
                    }
                    val layerLambda = layerValue as Re.c_2
                    composerImpl.p(false)
                    val layerModifier = androidx.compose.ui.graphics.a_2.a(clippedModifier, layerLambda)
                    val bubbleColor = n0.Q_2.e(4282861383L)
                    val rectangleShape = n0.Q_2.a
                    val backgroundModifier = androidx.compose.foundation.a_2.b(layerModifier, bubbleColor, rectangleShape)
                    val boxPolicy = A.v_2.e(g0.b_2.a, false)
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxModifier = g0.a_2.d(composerImpl, backgroundModifier)
                    val constructor = F0.j.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    U.d_2.a0(F0.j.g, composerImpl, boxPolicy)
                    U.d_2.a0(F0.j.f, composerImpl, boxLocals)
                    val setHash = F0.j.j
                    if (composerImpl.O || composerImpl.K() != boxHash) {
                        r3.a_2.n(boxHash, composerImpl, boxHash, setHash)
                    }
                    U.d_2.a0(F0.j.d, composerImpl, boxModifier)
                    val textModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, cornerRadius)
                    // The message uses white text at size 14 with an 18.2 line height in the
                    // dynamic font, all set through one O0.L_2 style.
                    val message = z6.b_2.V(composerImpl, 2131952070)
                    val fontSize = com.google.android.material.sidesheet.a_2.M(14)
                    val lineHeight = com.google.android.material.sidesheet.a_2.L(18.2)
                    val dynamicFont = FontFamilies.dynamicFontFamily
                    val fontWeight = T0.A_2.c
                    val white = n0.x_2.e
                    R.o2_2.b(
                        message, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        O0.L_2(white, fontSize, fontWeight, dynamicFont, 0L, null, 0, lineHeight, null, 16646104), composerImpl, 48, 0, 65532
                    )
                    composerImpl.p(true)
                    val closeIcon = Fe.C_2.x0(2131231070, composerImpl, 0)
                    val iconAligned = boxScope.a(modifierCompanion, topEnd)
                    composerImpl.V(1950794011)
                    val iconOffsetChanged = composerImpl.f(animateScale)
                    var iconOffsetValue = composerImpl.K()
                    if (iconOffsetChanged || iconOffsetValue == empty) {
                        iconOffsetValue = AnimatedValueLambda(animateScale, 11)
                        composerImpl.f0(iconOffsetValue)
                    }
                    val iconOffsetLambda = iconOffsetValue as Re.c_2
                    composerImpl.p(false)
                    val iconModifier = Gf.l_2.w(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.i(iconAligned, iconOffsetLambda),
                            0.0f, 0.0f, endPadding, 0.0f, 11
                        ),
                        H.e_2.a
                    )
                    composerImpl.V(1950804670)
                    // The click wrapper is rebuilt when onOpenGemShop's slot is 256, and the
                    // icon's click runs it.
                    val clickChanged = (dirtyAll and 0x380) == 256
                    var clickValue = composerImpl.K()
                    if (clickChanged || clickValue == empty) {
                        clickValue = ClickLambda(14, onOpenGemShop)
                        composerImpl.f0(clickValue)
                    }
                    val onClick = clickValue as Re.a_2
                    composerImpl.p(false)
                    // The icon gets a fixed background color, a size of 24 and 4 of padding, and
                    // is tinted white.
                    R.k0_2.a(
                        closeIcon, "",
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.n(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.a_2.f(iconModifier, false, null, onClick, 7),
                                    n0.Q_2.e(4284703587L),
                                    rectangleShape
                                ),
                                24f
                            ),
                            4f
                        ),
                        white, composerImpl, 3128, 0
                    )
                }
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = RecomposeChipLambda(isExpanded, onOpenGemShop, changed, 0)
            }
        }

        /**
         * 취소/확인 버튼이 있는 확인 다이얼로그 (확인은 한 번만 처리)
         */
        @JvmStatic
        fun ConfirmationDialog(
            catName: String?,
            onDismiss: Re.a_2,
            onConfirm: Re.c_2,
            composer: U.l_2,
            changed: Int
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.X(-471306222)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.f(catName)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismiss)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(onConfirm)) 256 else 128)
            }
            // Three slots are tested: catName, onDismiss and onConfirm. 146 means all three
            // compare unchanged.
            if ((dirty and 0x2db) == 146 && composerImpl.B()) {
                composerImpl.P()
            } else {
                composerImpl.V(-1632717449)
                // isProcessing is created once as false. The confirm click and the message content
                // share the same state object.
                var processingValue = composerImpl.K()
                val empty = U.k.a
                if (processingValue == empty) {
                    processingValue = U.d_2.S(false, U.Q_2.f)
                    composerImpl.f0(processingValue)
                }
                val isProcessing = processingValue as U.Z_2
                composerImpl.p(false)
                // The cancel button is built on every full pass and receives onDismiss directly,
                // with no cached wrapper.
                val cancelButton = DialogButton(n0.Q_2.e(4284374622L), z6.b_2.V(composerImpl, 2131951908), onDismiss)
                val confirmColor = n0.Q_2.e(4294901882L)
                val confirmText = z6.b_2.V(composerImpl, 2131951971)
                composerImpl.V(-1632616754)
                // The confirm wrapper is rebuilt when onConfirm's slot is 256, and it captures
                // onConfirm together with isProcessing.
                val confirmChanged = (dirty and 0x380) == 256
                var confirmValue = composerImpl.K()
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = ConfirmClickLambda(1, onConfirm, isProcessing)
                    composerImpl.f0(confirmValue)
                }
                val buttons = arrayOfNulls<DialogButton>(2)
                buttons[0] = cancelButton
                val onConfirmClick = confirmValue as Re.a_2
                composerImpl.p(false)
                buttons[1] = DialogButton(confirmColor, confirmText, onConfirmClick)
                // Cancel comes first and confirm second in the button list. The message content
                // receives catName and the same isProcessing state as the confirm click.
                Te.a_2.e(
                    Fe.n_2.W(*buttons),
                    false,
                    c0.c_2.b(1290562345, ConfirmMessageLambda(13, catName, isProcessing), composerImpl),
                    composerImpl,
                    432,
                    0
                )
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = RecomposeCallbacksLambda(catName, onDismiss, onConfirm, changed, 26)
            }
        }

        /**
         * 그림자가 깔린 아이콘 (defaults 비트 2: 기본 색상)
         */
        @JvmStatic
        fun ShadowedIcon(
            iconRes: Int,
            modifier: g0.r_2,
            tint: Long,
            composer: U.l_2,
            changed: Int,
            defaults: Int
        ) {
            var iconTint = tint
            val composerImpl = composer as U.p_2
            composerImpl.X(-10200662)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.d(iconRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            // When defaults has bit 4 set, tint counts as not supplied. Its slot is then forced to
            // 0x180, so it reads as unchanged in the skip test, and AppColors.iconTint replaces
            // the argument only inside a full pass.
            val tintDefault = defaults and 4
            if (tintDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.e(iconTint)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.B()) {
                composerImpl.P()
            } else {
                if (tintDefault != 0) {
                    iconTint = AppColors.iconTint
                }
                // The outer node clips the caller's modifier to radius 12 and pads it by 2. Both
                // painters below also start from the caller's modifier.
                val boxModifier = androidx.compose.foundation.layout.a_2.m(Gf.l_2.w(modifier, H.e_2.b(12f)), 2f)
                val boxPolicy = A.v_2.e(g0.b_2.a, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxNodeModifier = g0.a_2.d(composerImpl, boxModifier)
                val constructor = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composerImpl, boxPolicy)
                U.d_2.a0(F0.j.f, composerImpl, boxLocals)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != boxHash) {
                    r3.a_2.n(boxHash, composerImpl, boxHash, setHash)
                }
                U.d_2.a0(F0.j.d, composerImpl, boxNodeModifier)
                val iconChanged = dirty and 0xe
                val shadowPainter = Fe.C_2.x0(iconRes, composerImpl, iconChanged)
                // The shadow is the same icon resource tinted with a color built from (0, 0, 0,
                // 40), passed through Gf.d_2.x with 3 and K3.a_2.N with 1.15. It is emitted before
                // the tinted icon inside the same node.
                val shadowColor = n0.Q_2.d(0, 0, 0, 40)
                R.k0_2.a(shadowPainter, null, K3.a_2.N(Gf.d_2.x(modifier, 3f, null), 1.15f, 1.15f), shadowColor, composerImpl, 3128, 0)
                val iconPainter = Fe.C_2.x0(iconRes, composerImpl, iconChanged)
                // Shifting dirty left by 3 moves modifier's slot from 0x70 to 0x380 and tint's
                // slot from 0x380 to 0x1c00. This matches their third and fourth positions in the
                // R.k0_2.a call.
                val shifted = dirty shl 3
                R.k0_2.a(iconPainter, null, modifier, iconTint, composerImpl, (shifted and 0x380) or 0x38 or (shifted and 0x1c00), 0)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // iconTint here is the resolved tint after a full pass, or the argument after a
                // skip. defaults is passed on unchanged, so the default is resolved again on the
                // next call.
                scope.d = RecomposeIconLambda(iconRes, modifier, iconTint, changed, defaults)
            }
        }

        /**
         * 클릭 가능한 그림자 아이콘 (defaults 비트 3: 기본 색상, 비트 4/5: false)
         */
        @JvmStatic
        fun ClickableShadowedIcon(
            iconRes: Int,
            onClick: Re.a_2,
            modifier: g0.r_2,
            tint: Long,
            isSelected: Boolean,
            preventDoubleClick: Boolean,
            composer: U.l_2,
            changed: Int,
            defaults: Int
        ) {
            var iconTint = tint
            var selected = isSelected
            var debounced = preventDoubleClick
            val composerImpl = composer as U.p_2
            composerImpl.X(-1187527292)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.d(iconRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            // Three defaults bits mark missing arguments: 8 for tint, 0x10 for isSelected and 0x20
            // for preventDoubleClick. Each forces its slot to a fixed value so it reads as
            // unchanged, and the default value is applied only in a full pass.
            val tintDefault = defaults and 8
            if (tintDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.e(iconTint)) 2048 else 1024)
            }
            val selectedDefault = defaults and 0x10
            if (selectedDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.g(selected)) 16384 else 8192)
            }
            val debounceDefault = defaults and 0x20
            if (debounceDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.g(debounced)) 131072 else 65536)
            }
            // 0x5b6db with 74898 (2 + 16 + 128 + 1024 + 8192 + 65536) skips only when all six
            // slots compare unchanged.
            if ((dirty and 0x5b6db) == 74898 && composerImpl.B()) {
                composerImpl.P()
            } else {
                if (tintDefault != 0) {
                    iconTint = AppColors.iconTint
                }
                if (selectedDefault != 0) {
                    selected = false
                }
                if (debounceDefault != 0) {
                    debounced = false
                }
                composerImpl.V(-1921971617)
                composerImpl.V(-1921990057)
                // The selection draw lambda is rebuilt only when selected's slot is 16384, and it
                // captures the resolved selected value.
                val selectedChanged = (dirty and 0xe000) == 16384
                var drawValue = composerImpl.K()
                val empty = U.k.a
                if (selectedChanged || drawValue == empty) {
                    drawValue = SelectionDrawLambda(selected, 2)
                    composerImpl.f0(drawValue)
                }
                val drawLambda = drawValue as Re.c_2
                composerImpl.p(false)
                val clippedModifier = Gf.l_2.w(androidx.compose.ui.draw.a_2.c(modifier, drawLambda), H.e_2.b(12f))
                val clickModifier: g0.r_2
                // preventDoubleClick picks between two click paths. The debounced path goes
                // through a5.s_2.E with 300L, and the other uses the plain click modifier. Each
                // path caches its own InvokeLambda under its own key, so switching paths does not
                // reuse the other's lambda.
                if (debounced) {
                    composerImpl.V(749950834)
                    composerImpl.V(1825309180)
                    val clickChanged = (dirty and 0x70) == 32
                    var clickValue = composerImpl.K()
                    if (clickChanged || clickValue == empty) {
                        clickValue = InvokeLambda(13, onClick)
                        composerImpl.f0(clickValue)
                    }
                    val clickCallback = clickValue as Re.a_2
                    composerImpl.p(false)
                    // 300ms 간격으로 중복 클릭 제한
                    clickModifier = a5.s_2.E(clippedModifier, 300L, clickCallback, 7)
                    composerImpl.p(false)
                } else {
                    composerImpl.V(750110732)
                    composerImpl.V(1825313532)
                    val clickChanged = (dirty and 0x70) == 32
                    var clickValue = composerImpl.K()
                    if (clickChanged || clickValue == empty) {
                        clickValue = InvokeLambda(14, onClick)
                        composerImpl.f0(clickValue)
                    }
                    val clickCallback = clickValue as Re.a_2
                    composerImpl.p(false)
                    clickModifier = androidx.compose.foundation.a_2.f(clippedModifier, false, null, clickCallback, 7)
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                // The clickable, clipped area is padded by 2 and becomes the node that holds both
                // painters.
                val boxModifier = androidx.compose.foundation.layout.a_2.m(clickModifier, 2f)
                val boxPolicy = A.v_2.e(g0.b_2.a, false)
                val boxHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxNodeModifier = g0.a_2.d(composerImpl, boxModifier)
                val constructor = F0.j.b
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.i0()
                }
                U.d_2.a0(F0.j.g, composerImpl, boxPolicy)
                U.d_2.a0(F0.j.f, composerImpl, boxLocals)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.K() != boxHash) {
                    r3.a_2.n(boxHash, composerImpl, boxHash, setHash)
                }
                U.d_2.a0(F0.j.d, composerImpl, boxNodeModifier)
                val iconChanged = dirty and 0xe
                val shadowPainter = Fe.C_2.x0(iconRes, composerImpl, iconChanged)
                val shadowColor = n0.Q_2.d(0, 0, 0, 40)
                R.k0_2.a(shadowPainter, null, K3.a_2.N(Gf.d_2.x(modifier, 3f, null), 1.15f, 1.15f), shadowColor, composerImpl, 3128, 0)
                // The tinted icon is emitted with no modifier, while the shadow still uses the
                // caller's modifier. The tint slot 0x1c00 passes through unshifted because tint is
                // the fourth argument in both calls.
                R.k0_2.a(Fe.C_2.x0(iconRes, composerImpl, iconChanged), null, null, iconTint, composerImpl, (dirty and 0x1c00) or 0x38, 4)
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The stored lambda holds the resolved tint, selected and debounced values,
                // together with the original changed and defaults.
                scope.d = RecomposeClickableIconLambda(iconRes, onClick, modifier, iconTint, selected, debounced, changed, defaults)
            }
        }

        /**
         * 보석 상점 배너 영역 (배너가 여러 개면 목록으로 표시)
         */
        @JvmStatic
        fun BannerSection(
            screenState: ElraLinScreenState,
            actions: BannerActions,
            composer: U.l_2,
            changed: Int
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.X(1787789275)
            var dirty: Int
            // screenState uses the second slot (0x70) and actions the third (0x380), and the first
            // slot is never set. 0x2d1 with 144 (16 + 128) skips when both compare unchanged and
            // bit 0 is clear.
            if ((changed and 0x70) == 0) {
                dirty = (if (composerImpl.f(screenState)) 32 else 16) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(actions)) 256 else 128)
            }
            if ((dirty and 0x2d1) == 144 && composerImpl.B()) {
                composerImpl.P()
            } else {
                composerImpl.V(-1697744266)
                val modifierCompanion = g0.o_2.a
                val starterPack = screenState.starterPack
                // The starter pack card is shown only when screenState.starterPack is non-null,
                // and it is followed by a 24 spacer. Its click captures actions and screenState.
                if (starterPack != null) {
                    com.google.android.material.sidesheet.a_2.t(
                        starterPack,
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.layout.a_2.o(modifierCompanion, 16f, 0.0f, 2),
                            false, null, ActionLambda(1, actions, screenState), 7
                        ),
                        composerImpl,
                        0
                    )
                    A.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.h(modifierCompanion, 24f))
                }
                composerImpl.p(false)
                val banners = screenState.banners
                // The number of banners picks the layout. Exactly one banner is drawn as a single
                // card, more than one goes to b5.a_2.w with bannerPage, and none draws nothing. A
                // single banner whose type is neither DefaultBannerState nor ProductState also
                // draws nothing.
                if (banners.size == 1) {
                    composerImpl.V(-1089906010)
                    val banner = Fe.m_2.H0(banners) as BannerState
                    if (banner is DefaultBannerState) {
                        composerImpl.V(-1089827518)
                        com.google.android.material.sidesheet.a_2.s(
                            banner.content,
                            androidx.compose.foundation.a_2.f(
                                androidx.compose.foundation.layout.a_2.o(modifierCompanion, 16f, 0.0f, 2),
                                false, null, CapturingLambda(banner, screenState, actions, 1), 7
                            ),
                            composerImpl,
                            0
                        )
                        composerImpl.p(false)
                    } else if (banner is ProductState) {
                        composerImpl.V(-1088857249)
                        com.google.android.material.sidesheet.a_2.s(
                            banner.content,
                            androidx.compose.foundation.a_2.f(
                                androidx.compose.foundation.layout.a_2.o(modifierCompanion, 16f, 0.0f, 2),
                                false, null, CapturingLambda(banner, screenState, actions, 2), 7
                            ),
                            composerImpl,
                            0
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.V(-1087708947)
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                } else if (banners.size > 1) {
                    composerImpl.V(-1087635198)
                    // (dirty shr 3) and 0x70 moves actions' slot from bits 7–9 to bits 4–6,
                    // matching its second position in this call.
                    b5.a_2.w(banners, actions, screenState.bannerPage, composerImpl, (dirty shr 3) and 0x70)
                    composerImpl.p(false)
                } else {
                    composerImpl.V(-1087432241)
                    composerImpl.p(false)
                }
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // Both arguments are cast to Any before they are stored, and the original changed
                // value goes with them.
                scope.d = RecomposeLambda(screenState as Any, actions as Any, changed, 3)
            }
        }

        /**
         * 입력 상태를 IME 용 ExtractedText 로 변환
         */
        @JvmStatic
        fun toExtractedText(value: U0.y_2): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.a.a
            extractedText.text = text
            // The whole text is reported every time: startOffset 0, partialStartOffset -1 and
            // partialEndOffset equal to the text length. The platform reads partialStartOffset -1
            // as a full replacement rather than a partial change.
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            val selection = value.b
            extractedText.selectionStart = O0.K_2.e(selection)
            extractedText.selectionEnd = O0.K_2.d(selection)
            // 줄바꿈이 없으면 한 줄 입력으로 표시
            extractedText.flags = if (!af.i_2.h0(value.a.a, '\n')) 1 else 0
            return extractedText
        }

        /**
         * 억제된 예외 추가 (API 19 미만은 리플렉션 사용)
         */
        @JvmStatic
        fun addSuppressed(throwable: Throwable, exception: Throwable) {
            // A throwable is never added to itself. Throwable.addSuppressed rejects
            // self-suppression with IllegalArgumentException, so the identity check makes that
            // case a silent no-op.
            if (throwable !== exception) {
                val sdkVersion = Ne.a_2.a
                // Only a known SDK version below 19 takes the reflective path, and only when
                // Me.a_2.a holds a method; if it is null, the exception is dropped. A null version
                // goes to the direct call.
                if (sdkVersion != null && sdkVersion < 19) {
                    val method = Me.a_2.a
                    if (method != null) {
                        method.invoke(throwable, exception)
                    }
                } else {
                    throwable.addSuppressed(exception)
                }
            }
        }

        @JvmStatic
        fun plusAll(list: List<Any?>, newItems: List<Any?>): List<Any?> {
            // newItems are appended after the existing elements in their own order, so [a, b] plus
            // [c] gives [a, b, c]. The result is produced by Fe.m_2.R0.
            val copy = Fe.m_2.T0(list)
            copy.addAll(newItems)
            return Fe.m_2.R0(copy)
        }

        /**
         * 아이콘에 색상과 블렌드 모드 적용
         */
        @JvmStatic
        fun applyIconTint(
            layout: TextInputLayout,
            button: CheckableImageButton,
            colorStateList: ColorStateList?,
            mode: PorterDuff.Mode?
        ) {
            var drawable = button.drawable
            if (drawable != null) {
                // The drawable is mutated before any tint so the change stays on this instance. A
                // stateful list is resolved to one color from the layout's states followed by the
                // button's. A non-stateful or null list is passed to t1.a_2.h as given.
                drawable = drawable.mutate()
                if (colorStateList != null && colorStateList.isStateful) {
                    val layoutState = layout.drawableState
                    val buttonState = button.drawableState
                    val length = layoutState.size
                    val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
                    System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                    t1.a_2.h(drawable, ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.defaultColor)))
                } else {
                    t1.a_2.h(drawable, colorStateList)
                }
                // The blend mode call is made only for a non-null mode. A null mode leaves that
                // call out entirely.
                if (mode != null) {
                    t1.a_2.i(drawable, mode)
                }
            }
            // The drawable is set back only when mutate() returned a different object, compared by
            // reference. A button with no drawable is left alone.
            if (button.drawable !== drawable) {
                button.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun build(builder: Ge.b_2): Ge.b_2 {
            // builder.l() runs first, and c is set to true on the same object before field b is
            // checked. When b is 0 or less, the shared Ge.b_2.d is returned in place of builder.
            builder.l()
            builder.c = true
            return if (builder.b <= 0) Ge.b_2.d else builder
        }

        /**
         * 다음 작업 실행 시각 계산 (백오프/주기 작업 반영)
         */
        @JvmStatic
        fun calculateNextRunTime(
            isBackedOff: Boolean,
            runAttemptCount: Int,
            backoffPolicy: Int,
            backoffDelayDuration: Long,
            lastEnqueueTime: Long,
            periodCount: Int,
            isPeriodic: Boolean,
            initialDelay: Long,
            flexDuration: Long,
            intervalDuration: Long,
            nextScheduleTimeOverride: Long
        ): Long {
            var nextRunTime = Long.MAX_VALUE
            // A set override only matters for periodic work. The first period returns the override
            // as is, and later periods pass it together with lastEnqueueTime + 900000 to z6.b_2.m.
            if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
                return if (periodCount == 0) nextScheduleTimeOverride else z6.b_2.m(nextScheduleTimeOverride, 900000L + lastEnqueueTime)
            }
            if (isBackedOff) {
                // Backoff takes precedence over periodic timing. Policy 2 multiplies: 3 attempts
                // with 10000 give 30000. Any other policy doubles per attempt through Math.scalb:
                // the same inputs give 10000 × 2² = 40000. The delay passes through z6.b_2.o with
                // 18000000 before lastEnqueueTime is added.
                nextRunTime = z6.b_2.o(
                    if (backoffPolicy == 2) runAttemptCount * backoffDelayDuration
                    else Math.scalb(backoffDelayDuration.toFloat(), runAttemptCount - 1).toLong(),
                    18000000L
                ) + lastEnqueueTime
            } else if (isPeriodic) {
                // In the first period, with flex shorter than the interval, the run moves to the
                // end of the interval. With lastEnqueueTime 1000, initialDelay 0, interval 900000
                // and flex 300000, the result is 601000. Later periods use lastEnqueueTime +
                // intervalDuration with no flex shift.
                val scheduleTime: Long
                if (periodCount == 0) {
                    scheduleTime = lastEnqueueTime + initialDelay
                } else {
                    scheduleTime = lastEnqueueTime + intervalDuration
                }
                nextRunTime = if (flexDuration != intervalDuration && periodCount == 0) intervalDuration - flexDuration + scheduleTime else scheduleTime
            } else if (lastEnqueueTime != -1L) {
                nextRunTime = lastEnqueueTime + initialDelay
            }
            return nextRunTime
        }

        @JvmStatic
        fun compareValues(first: Comparable<Any>?, second: Comparable<Any>?): Int {
            // The same reference, including both being null, gives 0. Otherwise null sorts first:
            // (null, x) gives -1 and (x, null) gives 1.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return first.compareTo(second)
        }

        @JvmStatic
        fun toScaleType(scaleType: Int): ImageView.ScaleType {
            // 4 and every unlisted value map to CENTER. For example, 5 gives CENTER_CROP and 7
            // gives CENTER.
            return when (scaleType) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun newListBuilder(): Ge.b_2 {
            return Ge.b_2(10)
        }

        @JvmStatic
        fun equalsImpl(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun filterNotNull(list: ArrayList<Any?>): ArrayList<Any?> {
            // Capacity is reserved for the whole input, so the result never resizes. Order is
            // kept: [a, null, b] gives [a, b], and an empty or all-null list gives an empty list.
            val result = ArrayList<Any?>(list.size)
            val size = list.size
            for (index in 0 until size) {
                val element = list[index]
                if (element != null) {
                    result.add(element)
                }
            }
            return result
        }
    }
}
