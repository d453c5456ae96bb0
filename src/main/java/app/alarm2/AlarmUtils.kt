/*
 * Builds alarm-screen helpers inside the companion of an abstract class whose only abstract
 * member, drawSegment, is left to subclasses. AlarmRepeatSummary sorts an alarm's times into a
 * repeat type. It then shows either one fixed localized phrase or a sorted list of day names drawn
 * by DayNameList, and both are lifted by the same 14 dp. SignUpContent stacks a centered item
 * view, a bottom character section and a touch effect that share one remembered offset. The other
 * functions stand alone: event-to-Bundle conversion, overflow-checked addition, TLS name parsing,
 * theme attribute lookups, and a scroll modifier chain whose reverse direction depends on layout
 * direction.
 */
package app.alarm2

import alarm.DayTextGenerator
import alarm.EveryTextGenerator
import alarm.RepeatType.ALARM_ONLY_ONCE
import alarm.RepeatType.DAY_IN_ROW_REPEATED
import alarm.RepeatType.EVERY_CERTAIN_DAY_SINGLE_REPEATED
import alarm.RepeatType.EVERY_DAY_REPEATED
import alarm.RepeatType.EVERY_WEEKDAY_REPEATED
import alarm.RepeatType.EVERY_WEEKEND_REPEATED
import alarmtime.toZonedDateTime
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.overscroll
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.AnimationManager
import character.SignUpCharacterSection
import com.prinovio.loki.R
import com.prinovio.loki.feature.core.preference.AlarmData
import effect.TouchEffect
import java.time.DayOfWeek.FRIDAY
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.SATURDAY
import java.time.DayOfWeek.SUNDAY
import java.time.DayOfWeek.THURSDAY
import java.time.DayOfWeek.TUESDAY
import java.time.DayOfWeek.WEDNESDAY
import java.time.LocalDateTime
import okhttp3.TlsVersion
import signup.SignUpState
import signup.SignUpStep
import theme.Pretendard
import window.WindowInfo

abstract class AlarmUtils {
    /**
     * Subclasses supply the body; none of the companion's functions call it.
     */
    abstract fun drawSegment(
        target: p6.t_2,
        radius: Float,
        strokeWidth: Float
    )

    companion object {

        // Renders one centered label that says when an alarm repeats, in three steps. First it
        // classifies alarmTimes into a repeat type, then it tries to map that type to a single
        // localized phrase, and otherwise it lists each day's name. Every string is read through
        // dayFormatter's context.
        @Composable
        @JvmStatic
        fun AlarmRepeatSummary(
            alarmData: AlarmData
        ) {
            // ─── 0) local helpers ─────────────────
            val context = LocalContext.current
                // remember without keys builds the generator once for this spot in the
                // composition, so it keeps the context it first received.
                val dayFormatter = remember { DayTextGenerator(context) }
                val simpleLabel  = remember { EveryTextGenerator(dayFormatter) }
                // The single phrase and every day name share this style, so both layouts look
                // alike; it is rebuilt on each recomposition.
                val textStyle: TextStyle = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = Pretendard,
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.5f),
                        offset = Offset(0f, 0f),
                        blurRadius = 10f
                    ),
                    textAlign = TextAlign.Center,
                    lineHeight = 16.2.sp
                )
            // ────────────────────────────────────
            // 1) 반복 유형 판별
            val repeatType = when {
                // Cases are tried from top to bottom and the first match wins, so seven entries
                // mean every day whatever their days are. Sizes no rule catches, zero among them,
                // fall through to DAY_IN_ROW_REPEATED.
                alarmData.alarmTimes.size == 7 -> EVERY_DAY_REPEATED

                // Matches when exactly five entries fall on Monday–Friday and there are no other
                // entries. dayOfWeek is compared with java.time numbering (Monday = 1 … Sunday = 7).
                alarmData.alarmTimes.count { it.dayOfWeek in (MONDAY.value..FRIDAY.value) } == 5 &&
                        alarmData.alarmTimes.size == 5 ->
                    EVERY_WEEKDAY_REPEATED

                // Both entries must fall on a weekend day: Saturday plus Sunday counts 2 and
                // matches, while Saturday plus Monday counts 1 and falls to the else branch.
                alarmData.alarmTimes.count { it.dayOfWeek == SATURDAY.value ||
                        it.dayOfWeek == SUNDAY.value
                } == 2 &&
                        alarmData.alarmTimes.size == 2 ->
                    EVERY_WEEKEND_REPEATED

                // A single entry is split by triggeredOnce: false gives a weekly phrase for that
                // weekday, and true gives a one-time today or tomorrow phrase.
                alarmData.alarmTimes.size == 1 &&
                        alarmData.triggeredOnce == false ->
                    EVERY_CERTAIN_DAY_SINGLE_REPEATED

                alarmData.alarmTimes.size == 1 &&
                        alarmData.triggeredOnce == true ->
                    ALARM_ONLY_ONCE

                else -> DAY_IN_ROW_REPEATED
            }

            // Only the else branch yields null; it covers DAY_IN_ROW_REPEATED and sends control to
            // the day-name list below.
            val constPhrase = when (repeatType) {
                EVERY_DAY_REPEATED ->
                    dayFormatter.context.getString(R.string.everyDay)
                EVERY_WEEKDAY_REPEATED ->
                    dayFormatter.context.getString(R.string.everyWeekday)
                EVERY_WEEKEND_REPEATED ->
                    dayFormatter.context.getString(R.string.everyWeekend)
                EVERY_CERTAIN_DAY_SINGLE_REPEATED ->{
                    // The weekday comes from the zoned date-time, not from the stored dayOfWeek
                    // number. first() cannot throw here because this type is chosen only when
                    // there is exactly one entry.
                    val dayOfWeek =
                        alarmData.alarmTimes.first().toZonedDateTime().dayOfWeek
                    // Sunday sits in the else branch as the only DayOfWeek value left after the
                    // six listed ones.
                    when (dayOfWeek) {
                        MONDAY ->
                            dayFormatter.context.getString(R.string.everyMonday)

                        TUESDAY ->
                            dayFormatter.context.getString(R.string.everyTuesday)

                        WEDNESDAY ->
                            dayFormatter.context.getString(R.string.everyWednesday)

                        THURSDAY ->
                            dayFormatter.context.getString(R.string.everyThursday)

                        FRIDAY ->
                            dayFormatter.context.getString(R.string.everyFriday)

                        SATURDAY ->
                            dayFormatter.context.getString(R.string.everySaturday)

                        else ->
                            dayFormatter.context.getString(R.string.everySunday)
                    }
                }

                ALARM_ONLY_ONCE -> {
                    // Only day-of-month numbers are compared. With today the 31st, an alarm on the
                    // 31st reads "today" and one on the 1st reads "tomorrow"; any mismatch shows
                    // "tomorrow".
                    val currentDay = LocalDateTime.now()
                    val alarmDay = alarmData.alarmTimes.first().toZonedDateTime().dayOfMonth
                    if (alarmDay==currentDay.dayOfMonth){
                        dayFormatter.context.getString(R.string.today)
                    }else{
                        dayFormatter.context.getString(R.string.tomorrow)
                    }

                }

                else                                   -> null
            }
            // Both outputs are shifted up 14 dp, so switching between the phrase and the list
            // keeps the same vertical position.
            if (constPhrase != null) {
                Text(
                    text = constPhrase,
                    modifier = Modifier.offset(y = (-14).dp),
                    style = textStyle
                )
            } else {
                // Sorting uses the stored dayOfWeek number, Monday first and Sunday last, while
                // each label comes from the zoned date-time. Entries on Saturday, Monday and
                // Wednesday become Monday, Wednesday, Saturday. An empty alarmTimes gives an empty
                // list.
                val dayNames= (alarmData.alarmTimes.sortedBy { it.dayOfWeek }.map {
                    when (it.toZonedDateTime().dayOfWeek) {
                        MONDAY ->
                            dayFormatter.context.getString(R.string.monday)

                        TUESDAY ->
                            dayFormatter.context.getString(R.string.tuesday)

                        WEDNESDAY ->
                            dayFormatter.context.getString(R.string.wednesday)

                        THURSDAY ->
                            dayFormatter.context.getString(R.string.thursday)

                        FRIDAY ->
                            dayFormatter.context.getString(R.string.friday)

                        SATURDAY ->
                            dayFormatter.context.getString(R.string.saturday)

                        else                          ->
                            dayFormatter.context.getString(R.string.sunday)
                    }
                } as ArrayList<String>);

                DayNameList(dayNames, textStyle)

            }
        }

        // Stacks one Text per name from top to bottom in list order, 6 dp apart; an empty list
        // renders an empty Column.
        @Composable
        @JvmStatic
        fun DayNameList(
            days: ArrayList<String>,
            style: TextStyle
        ) {
            Column(
                modifier = Modifier.offset(y = (-14).dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                days.forEach { day ->
                    key(day) {
                        Text(
                            text = day,
                            style = style
                        )
                    }
                }
            }
        }

        // Builds the sign-up layer for the pager's current page. Box draws its children in call
        // order, so the touch effect is drawn above the character section, which sits above the
        // centered item view.
        @Composable
        @JvmStatic
        fun SignUpContent(

            signUpStep: SignUpStep,
            signUpState: SignUpState,
            resultColor: () -> Color,
            animationManager: AnimationManager,
            enableEmotionChanger: Boolean,
            pagerState: PagerState,
            emotionTouched: Function1<*, *>,
            windowInfo: WindowInfo,
        ) {
            // Holds the last offset reported through onOffsetChanged. TouchEffect reads it, so
            // each report recomposes this Box with the new position.
            var selectedColor by remember { mutableStateOf(Offset.Zero) }
            val currentPageNum = pagerState.currentPage
            // Looked up by the current page on each recomposition, so after a page change the
            // selection callback below refers to the new page's character; characters needs an
            // entry for that page.
            val alarmCharacters = signUpState.characters[currentPageNum]
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Remembered without keys, so the same lambda instance is passed down on every
                // recomposition; its only job is to write selectedColor.
                val onOffsetChanged = remember { { offset: Offset -> selectedColor = offset } }
                // Remembered again only when emotionTouched changes, and it returns that same
                // function unchanged.
                val onTouchEvent = remember(emotionTouched) { emotionTouched }
                //애니메이션 view!!
                applyCollectionItemInfo(
                    signUpStep,
                    signUpState,
                    resultColor,
                    pagerState,
                    enableEmotionChanger,
                    windowInfo,
                    onOffsetChanged,
                    onTouchEvent,
                    Modifier.align(Alignment.Center)
                )
                // resultColor is invoked here, during composition, and its current value is passed
                // down in place of the lambda.
                SignUpCharacterSection(
                    signUpStep,
                    signUpState,
                    resultColor(),
                    animationManager,
                    pagerState,
                    { windowInfo.onCharacterSelected(alarmCharacters) },
                    Modifier.align(Alignment.BottomCenter)
                )
                TouchEffect(selectedColor, 38)
            }
        }
        // Builds a new Bundle for each event, copying its a field into the int entry "event_type"
        // and its b field into the long entry "event_timestamp", and keeps input order; an empty
        // list yields an empty list.
        @JvmStatic
        fun toEventBundles(events: ArrayList<t6.i_2>): ArrayList<Bundle> {
            val bundles: MutableList<Bundle> = ArrayList()
            for (e in events) {
                val b = Bundle()
                b.putInt("event_type", e.a)
                b.putLong("event_timestamp", e.b)
                bundles.add(b)
            }
            // The cast holds because bundles was created as an ArrayList.
            return bundles as ArrayList<Bundle>
        }
            @JvmStatic
            @Throws(ArithmeticException::class)
        fun checkedAdd2(
            a: Int,
            b: Int
        ): Int {
            val result = a.toLong() + b
            // For Int.MAX_VALUE + 1 the Long sum is 2147483648, which narrows to -2147483648 and
            // no longer matches, so the call throws; 2 + 3 round-trips as 5.
            if (result.toInt().toLong() != result) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result.toInt()
        }
            @JvmStatic
            fun parseTlsVersion(
                    javaName: String
            ): TlsVersion {
                return when (javaName) {
                    "SSLv3" -> TlsVersion.SSL_3_0
                    "TLSv1" -> TlsVersion.TLS_1_0
                    "TLSv1.1" -> TlsVersion.TLS_1_1
                    "TLSv1.2" -> TlsVersion.TLS_1_2
                    "TLSv1.3" -> TlsVersion.TLS_1_3
                    else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
                }
            }

        // Looks up a theme attribute in the context's theme with reference following on, so an
        // attribute that points at another resource resolves to the final value. Returns a fresh
        // TypedValue on success and null when the theme does not define the attribute.
        @JvmStatic
        fun resolveThemeValue(resId: Int, context: Context): TypedValue? {
            val value = TypedValue()
            return if (context.theme.resolveAttribute(resId, value, true)) {
                value
            } else null
        }
        // Only a resolved value of boolean type counts, and nonzero data means true. A missing
        // attribute, or one of another type such as a color or dimension, returns defaultValue.
        @JvmStatic
        fun resolveThemeBoolean(context: Context, resId: Int, defaultValue: Boolean
        ): Boolean {
            val tv = resolveThemeValue(resId, context)
            return if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
                tv.data != 0
            } else defaultValue
        }
        // Does the same lookup as resolveThemeValue, but a missing attribute throws
        // IllegalArgumentException whose message names widgetClassName and the attribute's
        // resource name found from resId.
        @JvmStatic
        fun requireThemeValue(
            context: Context,
            widgetClassName: String,
            resId: Int
        ): TypedValue {
            val value = resolveThemeValue(resId, context)
            return value
                ?: throw IllegalArgumentException(
                    java.lang.String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        widgetClassName,
                        context.resources.getResourceName(resId)
                    )
                )
        }

        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun scrollableContainer(
            modifier: Modifier,
            state: ScrollableState,
            orientation: Orientation,
            enabled: Boolean,
            reverse: Boolean,
            flingBehavior: FlingBehavior?,
            interactionSource: MutableInteractionSource?,
            bringIntoViewSpec: BringIntoViewSpec? = null
        ): Modifier {
            val isLtr = reverse

            // 가로 RTL에서는 그대로, 그 외에는 반전
            val effectiveReverse = when {
                // With reverse = false, vertical gives effectiveReverse = true, horizontal LTR
                // gives true and horizontal RTL gives false; reverse = true flips each of these.
                LocalLayoutDirection.current == LayoutDirection.Rtl &&
                        orientation != Orientation.Vertical -> isLtr
                else -> !isLtr
            }

                // One effect instance goes to both overscroll and scrollable, so the drawn effect
                // and the scroll deltas refer to the same object.
                val overscrollEffect = ScrollableDefaults.overscrollEffect()
                return modifier
                    .clipScrollableContainer(orientation)
                    .overscroll(overscrollEffect)
                    .scrollable(
                            state = state,
                            orientation = orientation,
                    overscrollEffect = overscrollEffect,
                    enabled = enabled,
                    reverseDirection = effectiveReverse,
                        flingBehavior = flingBehavior,
                        interactionSource = interactionSource,
                        bringIntoViewSpec = bringIntoViewSpec
                    )
                    }
    }
}
