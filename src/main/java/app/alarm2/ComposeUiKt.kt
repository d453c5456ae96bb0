/*
 * Holds standalone helpers: Compose views for an alarm time readout, a chats navigation host, a
 * paged sign-up flow and a press-state tracker, plus long arithmetic with overflow checks,
 * rounding division and binary gcd, and themed attribute lookups. Each attribute lookup first
 * tries the attribute's resource id and falls back to the raw attribute value. The functions share
 * no state. Each composable keeps its own remembered state and effects.
 */
package app.alarm2

import R.A1_2
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import navigation2.ActivityResultHandler
import chats.chatsGraph
import click.singleClickable
import com.prinovio.loki.feature.core.preference.AlarmData
import java.math.RoundingMode
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import membership.CloseButton
import progress.DayProgress
import shadow.coloredShadow
import signup.SignUpPage
import signup.SignUpState
import signup.SignUpStep
import signup.SwipeStep
import theme.AppFontFamily
import theme.AppLocalValue
import theme.AppTypography
import viewmodel.SignUpViewModel

/**
 * Shows only the first entry of alarmData.alarmTimes as a 12-hour clock with an AM/PM label above
 * it. Each derived string is remembered against the field it comes from, so it is recomputed only
 * when that field changes.
 */
@Composable
fun showAlarmTime(
    alarmData: AlarmData,
    modifier: Modifier = Modifier
) {
    // Calling first() on an empty Kotlin collection throws NoSuchElementException, so this view
    // expects at least one alarm time.
    val representativeTime = remember(alarmData.alarmTimes) {
        alarmData.alarmTimes.first()
    }
    val periodLabel = remember(representativeTime.hour) {
        derivedStateOf { if (representativeTime.hour >= 12) "PM" else "AM" }
    }
    // Hours 13 to 23 become 1 to 11, 0 becomes 12 and 12 is kept. Example: 0 shows "12" AM, 12
    // shows "12" PM, 13 shows "01" PM.
    val displayHour = remember(representativeTime.hour) {
        val hour = representativeTime.hour
        (if (hour > 12) hour - 12 else if (hour == 0) 12 else hour).toString().padStart(2, '0')
    }
    // Minutes are zero-padded to two digits, so 5 shows as "05".
    val displayMinute = remember(representativeTime.minute) {
        representativeTime.minute.toString().padStart(2, '0')
    }

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The label is aligned to the end of the column and lifted by 9.8 dp, so it sits above the
        // right edge of the large time text.
        Text(
            text = periodLabel.value,
            modifier = Modifier
                .align(Alignment.End)
                .wrapContentSize()
                .offset(y = (-9.8).dp),
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                shadow = Shadow(color = Color.DarkGray.copy(alpha = 0.5f), offset = Offset(0f, 0f), blurRadius = 10f),
                textAlign = TextAlign.Right,
                lineHeight = 22.sp
            )
        )
        Text(
            text = "$displayHour:$displayMinute",
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 90.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                shadow = Shadow(color = Color.DarkGray.copy(alpha = 0.5f), offset = Offset(0f, 0f), blurRadius = 10f),
                textAlign = TextAlign.Center,
                lineHeight = 110.sp
            )
        )
    }
}

/**
 * Hosts the chats navigation graph in its own NavController, which starts at "chats_route".
 * Popping a destination plays no exit animation.
 */
@Composable
internal fun chatsRoute(activityResultHandler: ActivityResultHandler) {
    val navController = rememberNavController()
    var collectJob: Job? = remember { null }
    // Records the job of this effect's coroutine so that the dispose step below can cancel it.
    LaunchedEffect(Unit) {
        collectJob = coroutineContext.job
    }
    DisposableEffect(Unit) {
        onDispose { collectJob?.cancel() }
    }
    NavHost(
        navController = navController,
        startDestination = "chats_route",
        popExitTransition = { ExitTransition.None }
    ) {
        chatsGraph(activityResultHandler, navController)
    }
}

/**
 * Draws the sign-up pages in a HorizontalPager. The pager is swipeable only while the step is a
 * SwipeStep. Taps report their offset unless shouldDisableLoading is set.
 */
@Composable
fun signUpScreen(
    signUpStep: SignUpStep,
    signUpState: SignUpState,
    resultColor: () -> Color,
    pagerState: PagerState,
    shouldDisableLoading: Boolean,
    viewModel: SignUpViewModel,
    onTouched: (Offset) -> Unit,
    onEmotionTriggered: (Int) -> Unit,
    modifier: Modifier
) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Mirrors pagerState.currentPage into local state. snapshotFlow updates it on every page
    // change, and each page receives it to compare with its own index.
    val currentPage = remember { mutableIntStateOf(pagerState.currentPage) }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { currentPage.intValue = it }
    }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(shouldDisableLoading, onTouched) {
                detectTapGestures { offset ->
                    if (!shouldDisableLoading) onTouched(offset)
                }
            },
        beyondViewportPageCount = 2,
        userScrollEnabled = signUpStep is SwipeStep
    ) { page ->
        SignUpPage(page, signUpStep, signUpState, currentPage.intValue, resultColor, onEmotionTriggered)
    }
    // The lambda given here is the only place in this function that calls viewModel.nextPage().
    O6.b_2.l(pagerState, screenWidthDp, modifier, 500L) { viewModel.nextPage() }
}

/**
 * Adds two longs and throws on overflow. For example, Long.MAX_VALUE.checkedAdd(1) wraps to
 * Long.MIN_VALUE, both operands are positive and the result is negative, so it throws.
 */
fun Long.checkedAdd(b: Long): Long {
    val a = this
    val result = a + b
    // Overflow happens only when both operands share a sign that the result does not.
    if ((a xor b) >= 0 && (a xor result) < 0) {
        throw ArithmeticException("overflow: checkedAdd($a, $b)")
    }
    return result
}

/**
 * The bounds are checked in order and are not validated, so if min is greater than max, a value
 * below min returns min. For example, clamp(5, 10, 0) returns 10.
 */
internal fun clamp(value: Int, min: Int, max: Int): Int = when {
    value < min -> min
    value > max -> max
    else -> value
}

/**
 * Returns a state that is true while at least one press from interactionSource is still down. For
 * example, two presses followed by one release leave it true, and the second release sets it
 * false.
 */
@Composable
fun rememberBooleanState(interactionSource: InteractionSource): MutableState<Boolean> {
    val isActive = remember { mutableStateOf(false) }
    LaunchedEffect(interactionSource) {
        // Presses are stored individually because a Release or Cancel carries the Press it ends,
        // and only that one is removed.
        val presses = mutableListOf<PressInteraction.Press>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> presses.add(interaction)
                is PressInteraction.Release -> presses.remove(interaction.press)
                is PressInteraction.Cancel -> presses.remove(interaction.press)
            }
            isActive.value = presses.isNotEmpty()
        }
    }
    return isActive
}

/**
 * Maps 1 to p6.d_2(). Both 0 and every other value map to p6.i_2().
 */
internal fun createStrategy(strategyType: Int): a_2 = when (strategyType) {
    0 -> {
        p6.i_2()
    }

    1 -> {
        p6.d_2()
    }

    else -> {
        p6.i_2()
    }
}

/**
 * Divides p by q and rounds by mode instead of truncating. A remainder of zero returns the
 * quotient at once for every mode, including UNNECESSARY.
 */
fun divide(p: Long, q: Long, mode: java.math.RoundingMode): Long {
    val div = p / q // throws if q == 0
    val rem = p - q * div // equals p % q
    if (rem == 0L) {
        return div
    }

    /*
     * Normal Java division rounds towards 0, consistent with the fact that for all integers p
     * and q, it satisfies the identity (p / q) * q + p % q == p.
     */
    // 1 if p and q have the same sign, -1 otherwise
    val signum = 1 or ((p xor q) shr Long.SIZE_BITS - 1).toInt()
    // DOWN, FLOOR, UP and CEILING return directly from inside the when. Only the HALF modes
    // produce a boolean saying whether to step one unit away from zero.
    val increment = when (mode) {
        java.math.RoundingMode.UNNECESSARY -> throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        java.math.RoundingMode.DOWN -> return div
        // Example: divide(-7, 2, FLOOR) gives div -3 and signum -1, so it returns -4.
        java.math.RoundingMode.FLOOR -> if (signum < 0) return div + signum else return div
        java.math.RoundingMode.UP -> return div + signum
        java.math.RoundingMode.CEILING -> if (signum > 0) return div + signum else return div
        java.math.RoundingMode.HALF_DOWN, java.math.RoundingMode.HALF_UP, java.math.RoundingMode.HALF_EVEN -> {
            val absRem = abs(rem)
            // This equals twice the absolute remainder minus the absolute divisor: zero is an
            // exact half, and a positive value means more than half.
            val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
            val tie = cmpRemToHalfDivisor == 0L
            // On a tie, HALF_UP always rounds away from zero and HALF_EVEN does so only when div
            // is odd. Example: divide(7, 2, HALF_EVEN) gives div 3 and remainder 1, a tie with an
            // odd div, so it returns 4. divide(5, 2, HALF_EVEN) stays at 2.
            if (tie) {
                (mode == java.math.RoundingMode.HALF_UP) || (mode == java.math.RoundingMode.HALF_EVEN) and ((div and 1L) != 0L)
            } else {
                cmpRemToHalfDivisor > 0L
            }
        }

        else -> throw AssertionError()
    }
    return div + if (increment) signum else 0
}

/**
 * Returns the other argument when one is zero. Otherwise it strips the factors of two from both,
 * runs the odd-only loop and restores the power of two both share.
 */
internal fun gcd(a: Long, b: Long): Long {
    h_2.J(a, "a")
    h_2.J(b, "b")
    if (a == 0L) return b
    if (b == 0L) return a

    val aTrailingZeros: Int = java.lang.Long.numberOfTrailingZeros(a)
    var x = (a shr aTrailingZeros)

    val bTrailingZeros: Int = java.lang.Long.numberOfTrailingZeros(b)
    var y = (b shr bTrailingZeros)

    // Binary GCD: both x and y stay odd while the smaller one is subtracted from the larger.
    while (x != y) {
        val diff = x - y
        // Equals diff when diff is negative and 0 otherwise, which makes the next lines
        // branch-free: y becomes min(x, y) and absDiff becomes |x - y|.
        val minDiffOrZero: Long = (diff shr Long.SIZE_BITS - 1) and diff
        val absDiff = diff - minDiffOrZero - minDiffOrZero

        y += minDiffOrZero
        // The difference of two odd numbers is even and nonzero, so shifting out its trailing
        // zeros keeps x odd. Example: gcd(12, 18) strips to 3 and 9, the loop gives x = 6 shr 1 =
        // 3 and y = 3, and 3 shl min(2, 1) = 6.
        x = absDiff shr java.lang.Long.numberOfTrailingZeros(absDiff)
    }

    return x shl Math.min(aTrailingZeros, bTrailingZeros)
}

/**
 * Prefers the color state list loaded through the attribute's resource id. It falls back to
 * styledAttributes.R(index) when the attribute is missing, is not a resource reference (id 0) or
 * loads as null.
 */
internal fun resolveThemedColorStateList(context: Context, styledAttributes: X2.k, index: Int): ColorStateList? {
    val typedArray = styledAttributes.c as TypedArray
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val defaultColorStateList = p1.h_2.getColorStateList(context, resourceId)
            if (defaultColorStateList != null) {
                return defaultColorStateList
            }
        }
    }
    return styledAttributes.R(index)
}

/**
 * Same order as above, but it falls back to TypedArray.getDrawable, which returns null when the
 * attribute has no value.
 */
internal fun defaultStyledDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        val hasDefaultDrawable = resourceId != 0
        if (hasDefaultDrawable) {
            val defaultDrawable = O6.b_2.F(context, resourceId)
            if (defaultDrawable != null) return defaultDrawable
        }
    }
    return typedArray.getDrawable(index)
}

/**
 * Resolves the resource id through p1.h_2.getColorStateList and uses TypedArray.getColorStateList
 * only when that gives nothing.
 */
internal fun defaultStyledColorSL(
    context: Context,
    typedArray: TypedArray,
    index: Int
): ColorStateList? {
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        val hasColorResourceId = resourceId != 0
        if (hasColorResourceId) {
            val defaultColorStateList = p1.h_2.getColorStateList(context, resourceId)
            if (defaultColorStateList != null) return defaultColorStateList
        }
    }

    return typedArray.getColorStateList(index)
}

/**
 * True at a font scale of 1.3 or more. For example, 1.3 returns true and 1.15 returns false.
 */
internal fun Context.shouldInvertOnTextSizeLargeTheme() =
    this.resources.configuration.fontScale >= 1.3f

/**
 * Multiplies and returns a saturated limit instead of throwing on overflow. The sum of leading
 * zeros of each operand and its complement estimates the product's bit width.
 */
fun Long.checkedMultiply(b: Long): Long {
    val a = this
    val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv()) +
            java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
    // With more than 65 leading zeros in total the product cannot overflow.
    if (leadingZeros > Long.SIZE_BITS + 1) {
        return a * b
    }
    // Value returned on overflow: MAX_VALUE for a positive product, MIN_VALUE for a negative one.
    val limit = Long.MAX_VALUE + ((a xor b) ushr Long.SIZE_BITS - 1)
    // Fewer than 64 zeros always overflows. -1 times MIN_VALUE has 65 zeros but still overflows,
    // so it is listed explicitly, and saturates to MAX_VALUE because both signs are negative.
    if (leadingZeros < Long.SIZE_BITS || (b == Long.MIN_VALUE && a < 0L)) {
        return limit
    }

    // Otherwise, we have 64 or 65 zeros.
    val result = a * b

    return if (a == 0L) {
        result
    } else if (result / a != b) {
        limit
    } else {
        result
    }
}

/**
 * Runs only when viewContainer.a.b exists and its flag a is set. The walk stops at the first
 * parent that is not a View.
 */
internal fun View.updateParentOffset(viewContainer: p6.g_2) {
    // Sums up the elevation of all parent views.
    val shadowDrawableState = viewContainer.a.b
    if (shadowDrawableState != null && shadowDrawableState.a) {
        var paddingOffset = 0f
        var parent = parent

        while (parent is View) {
            parent = parent as View
            paddingOffset += B1.P_2.i(parent)
            parent = parent.parent
        }

        // Writes the new offset and calls m() only when the total changed, so repeated calls with
        // an unchanged hierarchy trigger nothing.
        if (viewContainer.a.l != paddingOffset) {
            viewContainer.a.l = paddingOffset
            viewContainer.m()
        }
    }
}
