/*
 * Builds an alarm screen's control area with Compose. alarmControls lays out a row of four round
 * buttons, then a row of width totalWidth that can hold the time badge drawn by alarmTimeDisplay.
 * Both functions work the same way. They fold per-argument change bits into a mask and skip the
 * body when the mask and B() allow it; otherwise they emit nested layout nodes through one
 * repeated sequence of composer calls. In both paths they end by giving a lambda built from the
 * original arguments to the scope from t() when it is non-null. Each button's click handler is a
 * ControlClickAction built from actions and a button index.
 */
package app.alarm.ui2

import A.B0_2
import A.v_2
import Fe.C_2
import O0.L_2
import R.o2_2
import T0.A_2
import U.l_2
import U.p_2
import U.B
import U.K
import U.O
import U.P
import U.V
import U.X
import U.Z
import U.d
import U.f
import U.f0
import U.g
import U.h
import U.i0
import U.l
import U.m
import U.p
import U.t
import androidx.compose.foundation.layout.a
import androidx.compose.ui.unit.sp
import com.prinovio.loki.feature.core.preference.AlarmTime
import app.util.applyModifier
import controls.AlarmActions
import g0.o_2
import g0.r_2
import n0.Q_2
import n0.x_2
import palette.AppColors
import typography.AppFonts
import ui.RecomposeLambda
import widgets.RecomposeLambdaGroup

/**
 * Size passed to each of the four control buttons, and one of the two terms of totalWidth.
 */
@JvmField
val rowHeight = 56f

/**
 * Gap passed to A.o_2.g for the button row; totalWidth counts it three times, once per space
 * between four buttons.
 */
@JvmField
val smallSpacing = 14f

/**
 * 14 × 3 + 56 × 4 = 42 + 224 = 266. That is four buttons plus the three gaps between them, so the
 * time row that uses this width spans the same total as the button row.
 */
@JvmField
val totalWidth = smallSpacing * 3 + rowHeight * 4

/**
 * Renders the alarm time as a badge. An outer node takes the caller's modifier and a badge node
 * gets shadow, clip and background. Inside the badge a row holds an icon and the formatted text,
 * and a second icon is placed with alignment g0.b_2.h. In changedFlags, the 0xe bits describe
 * modifier and the 0x70 bits describe alarmTime.
 */
fun alarmTimeDisplay(modifier: r_2, alarmTime: AlarmTime, composer: l_2, changedFlags: Int) {
	val composerImpl = composer as p_2
	composerImpl.X(-915204451)
	// When the caller leaves the modifier bits at zero, f(modifier) decides them: 4 if it reports
	// a change, 2 if not. Otherwise the caller's bits are used as given.
	val dirty =
		if ((changedFlags and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changedFlags
		else changedFlags
	// Same rule for alarmTime in the next slot, giving 32 or 16.
	val dirtyWithTime =
		if ((changedFlags and 0x70) == 0) dirty or (if (composerImpl.f(alarmTime)) 32 else 16)
		else dirty
	// skip when nothing changed since the last composition
	if ((dirtyWithTime and 0x5b) == 18 && composerImpl.B()) {
		composerImpl.P()
	} else {
		// daytime hours (6:00 to 17:59) use the first icon
		val icon =
			if (alarmTime.hour in 6..17) 2131231046
			else 2131231044

		// Hours above 12 drop by 12, so 13 becomes 1 and 23 becomes 11. Hour 12 is left as it is
		// and hour 0 becomes 12.
		val hourStr = alarmTime.hour.let {
			if(it > 12) it - 12 else if (it == 0) 12 else it
		}.let {
			af.i_2.x0(it.toString(), 2, '0')
		}.let {
			"$it:"
		}

		// minuteStr ends in a space, which is the only separator between the minutes and the AM or
		// PM appended after it.
		val minuteStr = alarmTime.minute.let {
			af.i_2.x0(it.toString(), 2, '0')
		}.let {
			"$it "
		}

		val hourMinuteStr = "$hourStr$minuteStr"

		val morningStr = "AM"
		val eveningStr = "PM"

		// Hour 12 and later get PM. Hour 12 keeps 12 and reads PM; hour 0 shows 12 and reads AM.
		val period = if (alarmTime.hour >= 12) eveningStr else morningStr

		// Worked example: hour 0 gives hour value 12 with AM, and hour 23 gives 11 with PM. Each
		// is joined as hour part, colon, minute part, space, period.
		val timeStrEntireText = "$hourMinuteStr$period"

		// The outer node pairs g0.b_2.a with v_2.e. The badge and row nodes below repeat the same
		// steps with their own policy and modifier: read P, call m(), build the modifier, call
		// Z(), pick a branch on O, then run the setters.
		val topStart = g0.b_2.a
		val outerPolicy = v_2.e(topStart, false)
		val outerHash = composerImpl.P
		val outerLocals = composerImpl.m()
		// The caller's modifier is applied only to this outer node, not to the badge or row.
		val outerModifier = g0.a_2.d(composerImpl, modifier)
		val createNode = F0.j.b
		composerImpl.Z()
		// O selects between l(createNode) and i0(); the setter steps after it run in both cases.
		if (composerImpl.O) {
			composerImpl.l(createNode)
		} else {
			composerImpl.i0()
		}
		val setMeasurePolicy = F0.j.g
		U.d_2.a0(setMeasurePolicy, composerImpl, outerPolicy)
		val setLocals = F0.j.f
		U.d_2.a0(setLocals, composerImpl, outerLocals)
		val setHash = F0.j.j
		// applyModifier runs only when O is true or K() differs from the hash read from P for this
		// node. It passes that hash as both value and key, with the F0.j.j block.
		if (composerImpl.O || composerImpl.K() != outerHash) {
			applyModifier(outerHash, composerImpl, outerHash, setHash)
		}
		val setModifier = F0.j.d
		U.d_2.a0(setModifier, composerImpl, outerModifier)
		val boxScope = androidx.compose.foundation.layout.b_2.a
		val emptyModifier = o_2.a
		val center = g0.b_2.b
		// Badge chain in order: boxScope alignment to g0.b_2.b, L5.a_2.W with 6f, Gf.l_2.w with
		// H.e_2.b(4f), then a_2.b with color 4294901882L and Q_2.a. The second icon below reuses
		// that color value.
		val badgeModifier = androidx.compose.foundation.a_2.b(Gf.l_2.w(L5.a_2.W(boxScope.a(emptyModifier, center), 6f, null, 0L, 30), H.e_2.b(4f)),
			Q_2.e(4294901882L), Q_2.a)
		val badgePolicy = v_2.e(topStart, false)
		val badgeHash = composerImpl.P
		val badgeLocals = composerImpl.m()
		val badgeMaterialized = g0.a_2.d(composerImpl, badgeModifier)
		composerImpl.Z()
		if (composerImpl.O) {
			composerImpl.l(createNode)
		} else {
			composerImpl.i0()
		}
		U.d_2.a0(setMeasurePolicy, composerImpl, badgePolicy)
		U.d_2.a0(setLocals, composerImpl, badgeLocals)
		if (composerImpl.O || composerImpl.K() != badgeHash) {
			applyModifier(badgeHash, composerImpl, badgeHash, setHash)
		}
		U.d_2.a0(setModifier, composerImpl, badgeMaterialized)
		val centered = boxScope.a(emptyModifier, center)
		val padding = 5f
		// The same 5f value is passed again to a_2.k for the second icon.
		val rowModifier = androidx.compose.foundation.layout.a_2.n(centered, padding, 3)
		// Row children are spaced with A.o_2.g(2f) and aligned with g0.b_2.k.
		val rowPolicy = B0_2.b(A.o_2.g(2f), g0.b_2.k, composerImpl, 54)
		val rowHash = composerImpl.P
		val rowLocals = composerImpl.m()
		val rowMaterialized = g0.a_2.d(composerImpl, rowModifier)
		composerImpl.Z()
		if (composerImpl.O) {
			composerImpl.l(createNode)
		} else {
			composerImpl.i0()
		}
		U.d_2.a0(setMeasurePolicy, composerImpl, rowPolicy)
		U.d_2.a0(setLocals, composerImpl, rowLocals)
		if (composerImpl.O || composerImpl.K() != rowHash) {
			applyModifier(rowHash, composerImpl, rowHash, setHash)
		}
		U.d_2.a0(setModifier, composerImpl, rowMaterialized)
		val iconSize = 10f
		val iconModifier = androidx.compose.foundation.layout.c_2.n(emptyModifier, iconSize)
		// The hour-based icon value goes to C_2.x0 and is drawn at iconSize with tint x_2.h and an
		// empty string as the second argument.
		R.k0_2.a(C_2.x0(icon, composerImpl, 0), "", iconModifier, x_2.h, composerImpl, 3512, 0)
		val fontSize = 10.sp
		val lineHeight = 13.sp
		val fontFamily = AppFonts.regular
		val fontWeight = A_2(600)
		val textColor = Q_2.e(4294967295L)
		o2_2.b(timeStrEntireText, emptyModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
			L_2(textColor, fontSize, fontWeight, fontFamily, 0L, null, 0, lineHeight, null, 16646104), composerImpl, 48, 0, 65532)
		composerImpl.p(true)
		composerImpl.p(true)
		// The second icon uses the same 10f size, alignment g0.b_2.h and the 5f value. It is drawn
		// with the badge's color 4294901882L rather than x_2.h.
		val arrowModifier = androidx.compose.foundation.layout.a_2.k(boxScope.a(androidx.compose.foundation.layout.c_2.n(emptyModifier, iconSize),
			g0.b_2.h), 0.0f, padding, 1)
		R.k0_2.a(C_2.x0(2131231158, composerImpl, 0), "", arrowModifier, Q_2.e(4294901882L), composerImpl, 3128, 0)
		composerImpl.p(true)
	}
	// Runs on both the skip path and the full path. RecomposeLambda gets the original
	// changedFlags, not the computed mask, along with 25.
	val scope = composerImpl.t()
	if (scope != null) {
		scope.d = RecomposeLambda(modifier, alarmTime, changedFlags, 25)
	}
}

/**
 * Builds the control area. An outer node gets g0.b_2.a, a button row carries the caller's modifier
 * and holds four round buttons, and then comes a row of width totalWidth with the optional time
 * badge. In changedFlags, the 0xe bits describe use24HourClockState, 0x70 alarmTimeState, 0x380
 * actions and 0x1c00 modifier.
 */
fun alarmControls(
	use24HourClockState: Boolean,
	alarmTimeState: AlarmTime?,
	actions: AlarmActions,
	modifier: r_2,
	composer: l_2,
	changedFlags: Int,
) {
	val composerImpl = composer as p_2
	composerImpl.X(1472538978)
	// Each slot the caller leaves at zero is filled from a check on its argument: g for the
	// Boolean, f for alarmTimeState and modifier, h for actions. The higher value (4, 32, 256,
	// 2048) marks a change and the lower one (2, 16, 128, 1024) marks none.
	var dirty =
		if ((changedFlags and 0xe) == 0) (if (composerImpl.g(use24HourClockState)) 4 else 2) or changedFlags
		else changedFlags
	if ((changedFlags and 0x70) == 0) {
		dirty = dirty or (if (composerImpl.f(alarmTimeState)) 32 else 16)
	}
	if ((changedFlags and 0x380) == 0) {
		dirty = dirty or (if (composerImpl.h(actions)) 256 else 128)
	}
	val dirtyFlags =
		if ((changedFlags and 0x1c00) == 0) dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
		else dirty
	// skip when nothing changed since the last composition
	if ((dirtyFlags and 0x16db) == 1170 && composerImpl.B()) {
		composerImpl.P()
	} else {
		val emptyModifier = o_2.a
		val outerPolicy = v_2.e(g0.b_2.a, false)
		val outerHash = composerImpl.P
		val outerLocals = composerImpl.m()
		// Unlike alarmTimeDisplay, the outer node here gets emptyModifier; the caller's modifier
		// goes to the button row instead.
		val outerModifier = g0.a_2.d(composerImpl, emptyModifier)
		val createNode = F0.j.b
		composerImpl.Z()
		if (composerImpl.O) {
			composerImpl.l(createNode)
		} else {
			composerImpl.i0()
		}
		val setMeasurePolicy = F0.j.g
		U.d_2.a0(setMeasurePolicy, composerImpl, outerPolicy)
		val setLocals = F0.j.f
		U.d_2.a0(setLocals, composerImpl, outerLocals)
		val setHash = F0.j.j
		if (composerImpl.O || composerImpl.K() != outerHash) {
			applyModifier(outerHash, composerImpl, outerHash, setHash)
		}
		val setModifier = F0.j.d
		U.d_2.a0(setModifier, composerImpl, outerModifier)
		// Spacing smallSpacing matches the three gaps counted in totalWidth.
		val spacing = A.o_2.g(smallSpacing)
		val verticalCenter = g0.b_2.j
		val buttonRowPolicy = B0_2.b(spacing, verticalCenter, composerImpl, 6)
		val buttonRowHash = composerImpl.P
		val buttonRowLocals = composerImpl.m()
		val buttonRowModifier = g0.a_2.d(composerImpl, modifier)
		composerImpl.Z()
		if (composerImpl.O) {
			composerImpl.l(createNode)
		} else {
			composerImpl.i0()
		}
		U.d_2.a0(setMeasurePolicy, composerImpl, buttonRowPolicy)
		U.d_2.a0(setLocals, composerImpl, buttonRowLocals)
		if (composerImpl.O || composerImpl.K() != buttonRowHash) {
			applyModifier(buttonRowHash, composerImpl, buttonRowHash, setHash)
		}
		U.d_2.a0(setModifier, composerImpl, buttonRowModifier)
		val center = g0.b_2.e
		val elevation = 4f
		val circle = H.e_2.a
		// Each button's chain, in order: L5.a_2.W with elevation 4f and the circle shape, size
		// rowHeight, Gf.l_2.w with the circle, then a_2.b with a color. Buttons one to three use
		// buttonColor and the fourth uses accent.
		val firstShadow = L5.a_2.W(emptyModifier, elevation, circle, 0L, 28)
		val buttonSize = rowHeight
		val firstClip = Gf.l_2.w(androidx.compose.foundation.layout.c_2.n(firstShadow, buttonSize), circle)
		val buttonColor = x_2.e
		val rectangle = Q_2.a
		val firstBackground = androidx.compose.foundation.a_2.b(firstClip, buttonColor, rectangle)
		composerImpl.V(-382768022)
		// actionsFlags is 256 when the actions slot holds the changed value, from h(actions) or
		// from the caller. The four handlers share this one test, so they are rebuilt together.
		val actionsFlags = dirtyFlags and 0x380
		val firstInvalid = actionsFlags == 256
		var firstClick = composerImpl.K()
		val empty = U.k.a
		// Otherwise the value from K() is reused. A new handler is built when K() returns U.k.a,
		// and the new one is passed to f0.
		if (firstInvalid || firstClick == empty) {
			// Index 0 is the first button; the later buttons use 1, 2 and 3 in order.
			firstClick = ControlClickAction(actions, 0)
			composerImpl.f0(firstClick)
		}
		// The kept value must implement a no-argument function; anything else fails here with
		// ClassCastException.
		val onFirstClick = firstClick as () -> Unit
		composerImpl.p(false)
		// a_2.f receives the background chain, false, null, the handler and 7.
		val firstButton = androidx.compose.foundation.a_2.f(firstBackground, false, null, onFirstClick, 7)
		val firstPolicy = v_2.e(center, false)
		val firstHash = composerImpl.P
		val firstLocals = composerImpl.m()
		val firstMaterialized = g0.a_2.d(composerImpl, firstButton)
		composerImpl.Z()
		if (composerImpl.O) {
			composerImpl.l(createNode)
		} else {
			composerImpl.i0()
		}
		U.d_2.a0(setMeasurePolicy, composerImpl, firstPolicy)
		U.d_2.a0(setLocals, composerImpl, firstLocals)
		if (composerImpl.O || composerImpl.K() != firstHash) {
			applyModifier(firstHash, composerImpl, firstHash, setHash)
		}
		U.d_2.a0(setModifier, composerImpl, firstMaterialized)
		val iconSize = 28f
		val firstIconModifier = androidx.compose.foundation.layout.c_2.n(emptyModifier, iconSize)
		// First icon: size 28f with accent tint; the second and third icons use the same size and
		// tint.
		val firstPainter = C_2.x0(2131231112, composerImpl, 0)
		val accent = AppColors.accent
		R.k0_2.a(firstPainter, null, firstIconModifier, accent, composerImpl, 440, 0)
		composerImpl.p(true)
		val secondBackground = androidx.compose.foundation.a_2.b(Gf.l_2.w(androidx.compose.foundation.layout.c_2.n(L5.a_2.W(emptyModifier,
			elevation, circle, 0L, 28), buttonSize), circle), buttonColor, rectangle)
		composerImpl.V(-382745016)
		val secondInvalid = actionsFlags == 256
		var secondClick = composerImpl.K()
		if (secondInvalid || secondClick == empty) {
			secondClick = ControlClickAction(actions, 1)
			composerImpl.f0(secondClick)
		}
		val onSecondClick = secondClick as () -> Unit
		composerImpl.p(false)
		val secondButton = androidx.compose.foundation.a_2.f(secondBackground, false, null, onSecondClick, 7)
		val secondPolicy = v_2.e(center, false)
		val secondHash = composerImpl.P
		val secondLocals = composerImpl.m()
		val secondMaterialized = g0.a_2.d(composerImpl, secondButton)
		composerImpl.Z()
		if (composerImpl.O) {
			composerImpl.l(createNode)
		} else {
			composerImpl.i0()
		}
		U.d_2.a0(setMeasurePolicy, composerImpl, secondPolicy)
		U.d_2.a0(setLocals, composerImpl, secondLocals)
		if (composerImpl.O || composerImpl.K() != secondHash) {
			applyModifier(secondHash, composerImpl, secondHash, setHash)
		}
		U.d_2.a0(setModifier, composerImpl, secondMaterialized)
		val secondIconModifier = androidx.compose.foundation.layout.c_2.n(emptyModifier, iconSize)
		R.k0_2.a(C_2.x0(2131231080, composerImpl, 0), null, secondIconModifier, accent, composerImpl, 440, 0)
		composerImpl.p(true)
		val thirdBackground = androidx.compose.foundation.a_2.b(Gf.l_2.w(androidx.compose.foundation.layout.c_2.n(L5.a_2.W(emptyModifier,
			elevation, circle, 0L, 28), buttonSize), circle), buttonColor, rectangle)
		composerImpl.V(-382721978)
		val thirdInvalid = actionsFlags == 256
		var thirdClick = composerImpl.K()
		if (thirdInvalid || thirdClick == empty) {
			thirdClick = ControlClickAction(actions, 2)
			composerImpl.f0(thirdClick)
		}
		val onThirdClick = thirdClick as () -> Unit
		composerImpl.p(false)
		val thirdButton = androidx.compose.foundation.a_2.f(thirdBackground, false, null, onThirdClick, 7)
		val thirdPolicy = v_2.e(center, false)
		val thirdHash = composerImpl.P
		val thirdLocals = composerImpl.m()
		val thirdMaterialized = g0.a_2.d(composerImpl, thirdButton)
		composerImpl.Z()
		if (composerImpl.O) {
			composerImpl.l(createNode)
		} else {
			composerImpl.i0()
		}
		U.d_2.a0(setMeasurePolicy, composerImpl, thirdPolicy)
		U.d_2.a0(setLocals, composerImpl, thirdLocals)
		if (composerImpl.O || composerImpl.K() != thirdHash) {
			applyModifier(thirdHash, composerImpl, thirdHash, setHash)
		}
		U.d_2.a0(setModifier, composerImpl, thirdMaterialized)
		// The third icon also passes through boxScope alignment with center before sizing, unlike
		// the first two.
		val thirdIconModifier = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.b_2.a.a(emptyModifier, center), iconSize)
		R.k0_2.a(C_2.x0(2131231043, composerImpl, 0), null, thirdIconModifier, accent, composerImpl, 56, 0)
		composerImpl.p(true)
		// The fourth button swaps colors: accent as background and buttonColor as icon tint, with
		// a smaller 22f icon.
		val fourthBackground = androidx.compose.foundation.a_2.b(Gf.l_2.w(androidx.compose.foundation.layout.c_2.n(L5.a_2.W(emptyModifier,
			elevation, circle, 0L, 28), buttonSize), circle), accent, rectangle)
		composerImpl.V(-382695803)
		val fourthInvalid = actionsFlags == 256
		var fourthClick = composerImpl.K()
		if (fourthInvalid || fourthClick == empty) {
			fourthClick = ControlClickAction(actions, 3)
			composerImpl.f0(fourthClick)
		}
		val onFourthClick = fourthClick as () -> Unit
		composerImpl.p(false)
		val fourthButton = androidx.compose.foundation.a_2.f(fourthBackground, false, null, onFourthClick, 7)
		val fourthPolicy = v_2.e(center, false)
		val fourthHash = composerImpl.P
		val fourthLocals = composerImpl.m()
		val fourthMaterialized = g0.a_2.d(composerImpl, fourthButton)
		composerImpl.Z()
		if (composerImpl.O) {
			composerImpl.l(createNode)
		} else {
			composerImpl.i0()
		}
		U.d_2.a0(setMeasurePolicy, composerImpl, fourthPolicy)
		U.d_2.a0(setLocals, composerImpl, fourthLocals)
		if (composerImpl.O || composerImpl.K() != fourthHash) {
			applyModifier(fourthHash, composerImpl, fourthHash, setHash)
		}
		U.d_2.a0(setModifier, composerImpl, fourthMaterialized)
		val fourthIconModifier = androidx.compose.foundation.layout.c_2.n(emptyModifier, 22f)
		R.k0_2.a(C_2.x0(2131231166, composerImpl, 0), null, fourthIconModifier, buttonColor, composerImpl, 3512, 0)
		composerImpl.p(true)
		composerImpl.p(true)
		// The time row is sized with totalWidth (266) through c_2.r and uses A.o_2.g with
		// verticalCenter.
		val timeRowModifier = androidx.compose.foundation.layout.c_2.r(emptyModifier, totalWidth)
		val timeRowPolicy = B0_2.b(A.o_2.g, verticalCenter, composerImpl, 6)
		val timeRowHash = composerImpl.P
		val timeRowLocals = composerImpl.m()
		val timeRowMaterialized = g0.a_2.d(composerImpl, timeRowModifier)
		composerImpl.Z()
		if (composerImpl.O) {
			composerImpl.l(createNode)
		} else {
			composerImpl.i0()
		}
		U.d_2.a0(setMeasurePolicy, composerImpl, timeRowPolicy)
		U.d_2.a0(setLocals, composerImpl, timeRowLocals)
		if (composerImpl.O || composerImpl.K() != timeRowHash) {
			applyModifier(timeRowHash, composerImpl, timeRowHash, setHash)
		}
		U.d_2.a0(setModifier, composerImpl, timeRowMaterialized)
		// Two A.f_2.b calls come before the optional badge and one comes after it.
		A.f_2.b(composerImpl, emptyModifier)
		A.f_2.b(composerImpl, emptyModifier)
		composerImpl.V(-382676872)
		// The badge appears only when use24HourClockState is true and alarmTimeState is non-null.
		// Otherwise nothing is emitted here, while the V call and p(false) around this check still
		// run.
		if (use24HourClockState && alarmTimeState != null) {
			// The alarmTimeState bits (dirtyFlags and 0x70) pass through unchanged into
			// alarmTimeDisplay's own 0x70 slot for alarmTime. Its 0xe slot is zero, so it computes
			// the modifier bits itself. The modifier comes from a_2.j with 1f and -6f.
			alarmTimeDisplay(
				androidx.compose.foundation.layout.a_2.j(emptyModifier, 1f, -6f),
				alarmTimeState,
				composerImpl,
				dirtyFlags and 0x70,
			)
		}
		composerImpl.p(false)
		A.f_2.b(composerImpl, emptyModifier)
		composerImpl.p(true)
		composerImpl.p(true)
	}
	// RecomposeLambdaGroup gets all four arguments, the original changedFlags and 15.
	val scope = composerImpl.t()
	if (scope != null) {
		scope.d = RecomposeLambdaGroup(use24HourClockState, alarmTimeState, actions, modifier, changedFlags, 15)
	}
}
