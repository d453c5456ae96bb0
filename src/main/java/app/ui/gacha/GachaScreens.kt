/*
 * Holds Compose screens for gacha pages, the title bar, the character message box, the login host,
 * the sign-up tutorial pager and a zoomable image viewer, plus small helpers for code conversion,
 * formatting, logging and deserialization. Most composable functions follow one pattern. They fold
 * the caller's changed bits into a dirty mask and skip the body when every group holds its 'same'
 * value. They rebuild stored lambdas and effects only when a captured argument's group says so,
 * and end by storing a restart lambda that calls the function again with bit 0 of changed set.
 * GachaCollectionPage chooses between TelleBexCard and AnimatedSlot, and ZoomableImageViewer owns
 * the offset and zoom state that ZoomableImage reads and writes. The top-level vars checkIcon and
 * suppressLayoutAvailable are process-wide state that getCheckIcon and suppressLayoutCompat fill
 * in or clear.
 */
package app.ui.gacha

import actions.DisposeLambda
import actions.NavigationListenerLambda
import actions.PagerContentLambda
import actions.StateLambda
import actions.UiActions
import anchor.AnchorInfo
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.icu.number.Notation
import android.icu.number.NumberFormatter
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import brushes.AppBrushes
import bubble.BubbleActionLambda
import bubble.MessageBubbles
import callbacks.ValueLambda
import characters.CharacterController
import clicks.ClickLambda
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter
import com.prinovio.loki.domain.gacha.model.Gacha
import details.CloseLambda
import details.ItemLambda
import dividers.DividerContent
import effects.TypingResetEffect
import gacha.AnimationLaunchEffect
import gacha.GachaCardContent
import gacha.PageAlphaLayer
import images.ImageStateLambda
import items.ItemInfoState
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.NoWhenBranchMatchedException
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import main.ExitEffect
import main.IntentEffect
import main.MainViewModel
import main.UpdateEffect
import motion.SlideLambda
import motion.TutorialCallbacks
import navhost.NavHostContentLambda
import navigation.AppNavigator
import pager.PagerOffsetLambda
import pages.TutorialPage
import palette.AppColors
import setters.SetterLambda
import signup.Completed
import app.signup2.ConfirmAge
import signup.DmInduce
import app.signup2.GenderSelection
import app.signup2.Greeting
import signup.InvitationCode
import signup.NicknameInput
import signup.NicknameInputDone
import signup.ProfileImageSelection
import signup.ProfileImageSelectionDone
import signup.RegistrationComplete
import app.signup2.SetAge
import signup.SignUpState
import signup.SmallTalk
import slots.SlotContentLambda
import theme.AppFonts
import theme.AppTypography
import theme.Dimens
import title.TitleBarClick
import title.TitleBarHandler
import title.TitleBarIcons
import tutorial.TutorialPageContent
import typing.TypingState
import zoom.ImageLoadedHandler
import zoom.ImageSizeEffect
import zoom.TransformGestureHandler
import zoom.ZoomSetter
import zoom.ZoomTransform

/**
 * Read by suppressLayoutCompat below API 29. It starts true and is set to false after the first
 * NoSuchMethodError; after that, no further attempt is made for the rest of the process.
 */
@JvmField
var suppressLayoutAvailable = true

/**
 * Holds the vector built by getCheckIcon. It is null until the first call, and every later call
 * returns that same instance.
 */
@JvmField
var checkIcon: t0.f_2? = null

@JvmField
var stringCache: Array<String>? = null

/**
 * Maps 0 to 1 and 1 to 2. Any other input throws IllegalArgumentException naming the value, so
 * callers may pass only these two codes.
 */
fun toBackoffPolicy(changed: Int): Int { if (changed == 0) return 1; if (changed == 1) return 2; throw IllegalArgumentException("Could not convert $changed to BackoffPolicy") }

/**
 * Shifts codes 0 through 4 up by one, for example 3 becomes 4. Code 5 maps to 6 only on API 30 or
 * newer. On older devices, and for any other value such as -1, it throws IllegalArgumentException.
 */
fun toNetworkType(changed: Int): Int { if (changed == 0) return 1; if (changed == 1) return 2; if (changed == 2) return 3; if (changed == 3) return 4; if (changed == 4) return 5; if (Build.VERSION.SDK_INT >= 30 && changed == 5) { return 6 } else { throw IllegalArgumentException("Could not convert $changed to NetworkType") } }

/**
 * Same shape as toBackoffPolicy: 0 maps to 1 and 1 maps to 2, and anything else throws
 * IllegalArgumentException with the value in its message.
 */
fun toOutOfQuotaPolicy(changed: Int): Int { if (changed == 0) return 1; if (changed == 1) return 2; throw IllegalArgumentException("Could not convert $changed to OutOfQuotaPolicy") }

/**
 * Shifts 0..5 to 1..6, so 3 returns 4, while 6 or -1 throws IllegalArgumentException. The rule
 * matches toNetworkType except that code 5 has no API check here.
 */
fun toWorkInfoState(changed: Int): Int { if (changed == 0) return 1; if (changed == 1) return 2; if (changed == 2) return 3; if (changed == 3) return 4; if (changed == 4) return 5; if (changed == 5) {
        return 6
    }; throw IllegalArgumentException("Could not convert $changed to State") }

/**
 * Appends a D.q_2 element built from the five arguments to modifier only when enabled is true.
 * When enabled is false, the modifier comes back unchanged. The element is built again only when
 * invalid is true or impl.K() yields U.k.a; otherwise the value read back is cast and appended as
 * is.
 */
fun applyInteractionElement(
    modifier: g0.r_2,
    source: D.r_2?,
    behavior: D.n_2?,
    reversed: Boolean,
    layoutDirection: b1.k?,
    effect: x.w0_2?,
    enabled: Boolean,
    composer: U.l_2,
    changed: Int
): g0.r_2 {
    var result = modifier
    if (!enabled) {
        val impl = composer as U.p_2
        impl.V(-1890658823)
        impl.p(false)
    } else {
        val impl = composer as U.p_2
        impl.V(-1890632411)
        // Each argument owns a bit group in changed: source 0x70, behavior 0x380, reversed 0x1c00,
        // layoutDirection 0xe000 and effect 0x70000. For source, a group of 0 gives 0 xor 0x30 =
        // 48 > 32, so impl.f(source) decides. A group of 0x20 makes invalid true without calling
        // impl.f. A group of 0x10 gives 0x20 = 32, which is not > 32, and it also fails the == 32
        // test, so source alone does not invalidate.
        val invalid = (((changed and 0x70 xor 0x30) > 32 && impl.f(source)) || (changed and 0x30) == 32) or
            (((changed and 0x380 xor 0x180) > 256 && impl.f(behavior)) || (changed and 0x180) == 256) or
            (((changed and 0x1c00 xor 0xc00) > 2048 && impl.g(reversed)) || (changed and 0xc00) == 2048) or
            (((changed and 0xe000 xor 0x6000) > 16384 && impl.f(layoutDirection)) || (changed and 0x6000) == 16384) or
            (((changed and 0x70000 xor 0x30000) > 131072 && impl.f(effect)) || (changed and 0x30000) == 131072)
        var element = impl.K()
        if (invalid || element === U.k.a) {
            element = D.q_2(source, behavior, reversed, layoutDirection, effect)
            impl.f0(element)
        }
        result = result.j(element as D.q_2)
        impl.p(false)
    }
    return result
}

/**
 * Returns, in map iteration order, the keys whose l3.g_2 value has both b and c false and for
 * which isMissing returns true. An empty map gives an empty list. A null value throws
 * NullPointerException at the !! on b, and a non-String key throws ClassCastException at the cast
 * before isMissing.
 */
fun missingRequiredArguments(arguments: Map<*, *>, isMissing: (String) -> Boolean): ArrayList<Any?> {
    // A LinkedHashMap keeps the arguments' order, so the returned names follow the order in which
    // arguments were iterated.
    val required = LinkedHashMap<Any?, Any?>()
    for (entry in arguments.entries) {
        val argument = entry.value as l3.g_2?
        val isNullable = argument?.b!!
        if (!isNullable && !argument!!.c) {
            required[entry.key] = entry.value
        }
    }
    val missing = ArrayList<Any?>()
    for (name in required.keys) {
        if (isMissing(name as String)) {
            missing.add(name)
        }
    }
    return missing
}

/**
 * Returns false when navController.o accepts the parsed URI, and true when it throws
 * IllegalArgumentException. In that case the exception is first passed to a7.c_2.a().b. Other
 * exception types are not caught and reach the caller.
 */
fun navigateFails(uriString: String, navController: l3.r_2): Boolean {
    val uri = Uri.parse(uriString)
    return try {
        navController.o(uri!!)
        false
    } catch (e: IllegalArgumentException) {
        a7.c_2.a().b(e)
        true
    }
}

/**
 * With no base style: null selectors give null; one selector returns styles' entry itself, which
 * is null if the key is absent; several selectors build a new d3.g_2 fed through a; and an empty
 * array falls through to return null. With a base style, each selector's entry is passed to a on
 * that same object, which is then returned, so the caller's style is changed in place.
 */
fun resolveStyle(style: d3.g_2?, selectors: Array<String>?, styles: Map<String, d3.g_2?>): d3.g_2? {
    if (style == null) {
        if (selectors == null) {
            return null
        }
        if (selectors.size == 1) {
            return styles[selectors[0]]
        }
        if (selectors.size > 1) {
            // Entries are applied in selector order, so for ["x", "y"] the merged style receives
            // styles["x"] first and styles["y"] second. A missing key passes null to a.
            val merged = d3.g_2()
            for (selector in selectors) {
                merged.a(styles[selector])
            }
            return merged
        }
    } else {
        if (selectors != null && selectors.size == 1) {
            style.a(styles[selectors[0]])
            return style
        }
        if (selectors != null && selectors.size > 1) {
            for (selector in selectors) {
                style.a(styles[selector])
            }
        }
    }
    return style
}

/**
 * Returns the resources of the Context read from AndroidCompositionLocals_androidKt.b. The
 * composer must be a U.p_2, or the cast throws ClassCastException.
 */
fun currentResources(composer: U.l_2): Resources {
    val impl = composer as U.p_2
    impl.k(AndroidCompositionLocals_androidKt.a)
    return (impl.k(AndroidCompositionLocals_androidKt.b) as Context).resources
}

/**
 * Collections.singleton gives an immutable set holding exactly element, and null is allowed.
 * Calling add or remove on it throws UnsupportedOperationException.
 */
fun singletonSet(element: Any?): Set<Any?> {
    val singleton: Set<Any?> = Collections.singleton(element)
    return singleton
}

/**
 * Computes 1 − 2·|offset|, passed through UiHelpers.atLeast with 0.0. That value goes to scope.b
 * only on the side chosen below, and 1.0 is passed otherwise. Negative offsets use fadeBefore xor
 * reversed, positive ones use fadeAfter xor reversed, and an offset of exactly 0 always gets 1.0.
 */
fun applyEdgeAlpha(scope: n0.U_2, offset: Float, reversed: Boolean, fadeBefore: Boolean, fadeAfter: Boolean) {
    val alpha = UiHelpers.atLeast(1.0F - Math.abs(offset) * 2, 0.0F)
    // Kotlin's infix xor binds tighter than &&, so the positive branch reads offset > 0 &&
    // (fadeAfter xor reversed). Example: offset −0.25 with fadeBefore true and reversed false
    // gives 1 − 0.5 = 0.5, while reversed true gives 1.0 for the same offset.
    scope.b(if (if (offset < 0.0F) fadeBefore xor reversed else offset > 0.0F && fadeAfter xor reversed) alpha else 1.0F)
}

fun mapStateIndex(state: Int): Int {
    // Results 0 to 5 of u.j.d(state) pass through unchanged. Any other result throws
    // NoWhenBranchMatchedException.
    return when (u.j.d(state)) {
        0 -> 0; 1 -> 1; 2 -> 2; 3 -> 3; 4 -> 4; 5 -> 5
        else -> throw NoWhenBranchMatchedException()
    }
}

fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
    // API 29 and newer call I3.v_2.b directly, with no catch. Below API 29 the same call is tried
    // only while suppressLayoutAvailable is still true, and the suppress request is dropped once
    // it is false.
    if (Build.VERSION.SDK_INT >= 29) {
        I3.v_2.b(group, suppress)
    } else if (suppressLayoutAvailable) {
        // Older platforms may not expose the method; stop trying once it is missing.
        try {
            I3.v_2.b(group, suppress)
        } catch (e: NoSuchMethodError) {
            suppressLayoutAvailable = false
        }
    }
}

/**
 * Throws the Throwable held in a when result is an Ee.l_2, such as one made by createFailure. Any
 * other value, including null, returns normally.
 */
fun throwOnFailure(result: Any?) {
    if (result is Ee.l_2) {
        throw result.a
    }
}

/**
 * On API 30 and newer, ICU NumberFormatter produces short compact notation with the en-US locale
 * and an automatic decimal separator. Older versions take the manual branch below instead.
 */
fun formatCompactCount(changed: Int): String {
    return if (Build.VERSION.SDK_INT >= 30) {
        NumberFormatter.with().notation(Notation.compactShort()).decimal(NumberFormatter.DecimalSeparatorDisplay.AUTO).locale(Locale("en", "US")).format(changed).toString()
    } else {
        // Manual compact notation for platforms without NumberFormatter.
        val units = charArrayOf(' ', 'K', 'M', 'B', 'T', 'P', 'E')
        val value = changed.toDouble()
        // exponent is the digit count minus one, and magnitude selects the unit letter. Example:
        // 1234 gives exponent 3 and magnitude 1, and 1234 / 10^3 = 1.234 prints as "1.2K".
        // Int.MAX_VALUE gives exponent 9 and magnitude 3, so 'B' is the largest unit an Int
        // reaches.
        val exponent = floor(log10(value)).toInt()
        val magnitude = exponent / 3
        if (exponent >= 3 && magnitude < 7) {
            DecimalFormat("#.#").format(value / 10.0.pow(3 * magnitude)) + units[magnitude]
        } else {
            DecimalFormat("#,##0").format(changed)
        }
    }
}

/**
 * When checked is true, target.a.b is read with !! both before and after block runs, so a null at
 * either point throws NullPointerException. When checked is false, block runs with no reads.
 */
suspend fun runChecked(target: Vf.a_2, checked: Boolean, block: Vf.b_2) {
    if (checked) {
        target.a.b!!
    }
    block.invoke(target)
    if (checked) {
        target.a.b!!
    }
}

/**
 * Header row that shows the check icon from getCheckIcon beside a string-resource title in size 24
 * text with line height 26.4. Its modifier wraps a PageAlphaLayer built from gacha, nextGacha and
 * pageOffsetFraction. It builds no dirty mask, so its body runs on every call.
 */
fun GachaPageHeader(pageOffsetFraction: () -> Float, gacha: Gacha?, nextGacha: Gacha?, modifier: g0.r_2?, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(1287832095)
    val companion = g0.o_2.a
    val headerModifier = androidx.compose.foundation.layout.c_2.h(
        androidx.compose.ui.graphics.a_2.a(companion, PageAlphaLayer(gacha, nextGacha, pageOffsetFraction, 1)), 50f)
    val centerVertically = g0.b_2.k
    val rowPolicy = A.B0_2.b(A.o_2.g(8f), centerVertically, impl, 54)
    val hash = impl.P
    val locals = impl.m()
    val materialized = g0.a_2.d(impl, headerModifier)
    val factory = F0.j.b
    impl.Z()
    // The same node sequence appears in every layout in this file. When impl.O is true a node
    // comes from factory via impl.l; otherwise impl.i0() runs. After that the policy, locals, hash
    // and materialized modifier are written in this order, and the hash goes through r3.a_2.n only
    // when impl.O is true or the value read back differs from it.
    if (impl.O) {
        impl.l(factory)
    } else {
        impl.i0()
    }
    U.d_2.a0(F0.j.g, impl, rowPolicy)
    U.d_2.a0(F0.j.f, impl, locals)
    val setHash = F0.j.j
    if (impl.O || impl.K() != hash) {
        r3.a_2.n(hash, impl, hash, setHash)
    }
    U.d_2.a0(F0.j.d, impl, materialized)
    val iconModifier = androidx.compose.foundation.layout.c_2.n(companion, 30f)
    R.k0_2.b(getCheckIcon(), "", iconModifier, n0.x_2.e, impl, 3504, 0)
    val title = UiHelpers.stringResource(impl, 2131952138)
    val fontSize = com.google.android.material.sidesheet.a_2.M(24)
    val lineHeight = com.google.android.material.sidesheet.a_2.L(26.4)
    val fontFamily = AppFonts.family
    val fontWeight = T0.A_2.f
    val white = n0.Q_2.e(4294967295L)
    R.o2_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        O0.L_2(white, fontSize, fontWeight, fontFamily, 0L, null, 3, lineHeight, null, 16613336), impl, 0, 0, 65534)
    impl.p(true)
    // The restart lambda repeats the call with bit 0 of changed set, and passes companion in the
    // modifier slot.
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        GachaPageHeader(pageOffsetFraction, gacha, nextGacha, companion, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Title bar row: a leading icon button, an inner row with titleName and an optional subtitle, then
 * a trailing icon button. Both buttons run TitleBarClick lambdas built from handler, with 0 for
 * the leading one and 1 for the trailing one.
 */
fun TitleWithSubtitle(titleName: String, subtitle: String?, handler: TitleBarHandler?, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(-1884542647)
    // Bits 1–3 of changed belong to titleName, 4–6 to subtitle and 7–9 to handler. When the caller
    // left a group at 0, it becomes 4 if impl.f or impl.h returns true, or 2 otherwise, shifted
    // into its slot. A non-zero group from the caller is kept.
    var dirty = if ((changed and 0xe) == 0) (if (impl.f(titleName)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (impl.f(subtitle)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (impl.h(handler)) 256 else 128
    }
    // 0x2db keeps bit 0 and the low bits of each group. 146 = 2 + 16 + 128 means every group holds
    // its 'same' value and bit 0 is clear. Only then, and if impl.B() is also true, does impl.P()
    // run in place of the body.
    if ((dirty and 0x2db) == 146 && impl.B()) {
        impl.P()
    } else {
        val companion = g0.o_2.a
        val horizontalPadding = Dimens.horizontalPadding
        val rowModifier = androidx.compose.foundation.layout.c_2.f(
            androidx.compose.foundation.layout.a_2.q(companion, horizontalPadding, Dimens.topPadding, horizontalPadding, 0.0F, 8), 1.0F)
        val rowPolicy = A.B0_2.b(A.o_2.g, g0.b_2.k, impl, 54)
        val hash = impl.P
        val locals = impl.m()
        val materialized = g0.a_2.d(impl, rowModifier)
        val factory = F0.j.b
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        val setPolicy = F0.j.g
        U.d_2.a0(setPolicy, impl, rowPolicy)
        val setLocals = F0.j.f
        U.d_2.a0(setLocals, impl, locals)
        val setHash = F0.j.j
        if (impl.O || impl.K() != hash) {
            r3.a_2.n(hash, impl, hash, setHash)
        }
        val setModifier = F0.j.d
        U.d_2.a0(setModifier, impl, materialized)
        impl.V(-1593968000)
        val handlerBits = dirty and 0x380
        // Both click lambdas capture only handler, so they are rebuilt when its group reads 256. A
        // handler group of 128 reuses the stored lambda.
        val leadingInvalid = handlerBits == 256
        var leadingClick = impl.K()
        val empty = U.k.a
        if (leadingInvalid || leadingClick === empty) {
            leadingClick = TitleBarClick(handler, 0)
            impl.f0(leadingClick)
        }
        impl.p(false)
        R.u0_2.h(leadingClick as () -> Unit, null, false, null, null, TitleBarIcons.leading, impl, 196608, 30)
        val textRowModifier = androidx.compose.foundation.layout.c_2.v(companion)
        val textRowPolicy = A.B0_2.b(A.o_2.a, g0.b_2.j, impl, 0)
        val textRowHash = impl.P
        val textRowLocals = impl.m()
        val textRowMaterialized = g0.a_2.d(impl, textRowModifier)
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        U.d_2.a0(setPolicy, impl, textRowPolicy)
        U.d_2.a0(setLocals, impl, textRowLocals)
        if (impl.O || impl.K() != textRowHash) {
            r3.a_2.n(textRowHash, impl, textRowHash, setHash)
        }
        U.d_2.a0(setModifier, impl, textRowMaterialized)
        // dirty and 0xe passes titleName's group through unchanged, so the text call receives the
        // same bits this function computed.
        R.o2_2.b(titleName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            O0.L_2.b(AppTypography.current.titleLarge, n0.x_2.e, 0L, null, null, 0L, null, 0,
                com.google.android.material.sidesheet.a_2.L(23.4), null, null, 16646142),
            impl, dirty and 0xe, 0, 65534)
        impl.V(-1244854404)
        // The subtitle is drawn only when it is non-null, with 4 start padding and a
        // VerticalAlignElement.
        if (subtitle != null) {
            Gf.d_2.r(0, 0, impl,
                androidx.compose.foundation.layout.a_2.q(companion, 4f, 0.0F, 0.0F, 0.0F, 14).j(VerticalAlignElement()), subtitle)
        }
        impl.p(false)
        impl.p(true)
        impl.V(-1593937184)
        val trailingInvalid = handlerBits == 256
        var trailingClick = impl.K()
        if (trailingInvalid || trailingClick === empty) {
            trailingClick = TitleBarClick(handler, 1)
            impl.f0(trailingClick)
        }
        impl.p(false)
        R.u0_2.h(trailingClick as () -> Unit, null, false, null, null, TitleBarIcons.trailing, impl, 196608, 30)
        impl.p(true)
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        TitleWithSubtitle(titleName, subtitle, handler, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Draws nothing unless findAnchor returns an AnchorInfo, and findAnchor runs each time the body
 * does. With an anchor it emits a box holding a MessageBubble, shown only when showBubble is true.
 * It then passes the anchor's target, a dismiss lambda and characterIndex to K3.a_2.j.
 */
fun CharacterMessageBox(findAnchor: () -> AnchorInfo?, characterIndex: CharacterController?, text: String?, onDismiss: UiActions?, modifier: g0.r_2?, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(-186824704)
    var dirty = if ((changed and 0xe) == 0) (if (impl.h(findAnchor)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (impl.h(characterIndex)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (impl.f(text)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (impl.h(onDismiss)) 2048 else 1024
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or if (impl.f(modifier)) 16384 else 8192
    }
    // 0xb6db checks bit 0 and five groups. 9362 = 2 + 16 + 128 + 1024 + 8192, which is the 'same'
    // value for each of the five arguments.
    if ((dirty and 0xb6db) == 9362 && impl.B()) {
        impl.P()
    } else {
        val tryFindAnchorInfo = findAnchor.invoke()
        if (tryFindAnchorInfo != null) {
            val boxPolicy = A.v_2.e(g0.b_2.a, false)
            val hash = impl.P
            val locals = impl.m()
            val materialized = g0.a_2.d(impl, modifier)
            val factory = F0.j.b
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            U.d_2.a0(F0.j.g, impl, boxPolicy)
            U.d_2.a0(F0.j.f, impl, locals)
            val setHash = F0.j.j
            if (impl.O || impl.K() != hash) {
                r3.a_2.n(hash, impl, hash, setHash)
            }
            U.d_2.a0(F0.j.d, impl, materialized)
            impl.V(-1877097782)
            val empty = U.k.a
            if (tryFindAnchorInfo.showBubble) {
                impl.V(-1877092344)
                val controllerBits = dirty and 0x70
                val dismissBits = dirty and 0x1c00
                // Both bubble actions capture characterIndex and onDismiss, so either group
                // reading 32 or 2048 rebuilds them. BubbleActionLambda with 0 becomes the bubble's
                // confirm callback, and the one with 1 becomes its cancel callback.
                val confirmInvalid = (controllerBits == 32) or (dismissBits == 2048)
                var confirm = impl.K()
                if (confirmInvalid || confirm === empty) {
                    confirm = BubbleActionLambda(characterIndex, onDismiss, 0)
                    impl.f0(confirm)
                }
                impl.p(false)
                impl.V(-1877084984)
                val cancelInvalid = (dismissBits == 2048) or (controllerBits == 32)
                var cancel = impl.K()
                if (cancelInvalid || cancel === empty) {
                    cancel = BubbleActionLambda(characterIndex, onDismiss, 1)
                    impl.f0(cancel)
                }
                impl.p(false)
                // (dirty shr 6) and 0xe moves text's group (0x380) into MessageBubble's first
                // slot, so 256 becomes 4 and 128 becomes 2.
                MessageBubbles.MessageBubble(text, null, confirm as () -> Unit, cancel as () -> Unit, impl, (dirty shr 6) and 0xe)
            }
            impl.p(false)
            impl.V(-1877074118)
            val dismissInvalid = (dirty and 0x1c00) == 2048
            var dismiss = impl.K()
            if (dismissInvalid || dismiss === empty) {
                // The dismiss lambda is drawn even when no bubble is shown, and it is rebuilt only
                // when onDismiss's group reads 2048.
                dismiss = ValueLambda(onDismiss, 22)
                impl.f0(dismiss)
            }
            impl.p(false)
            // (dirty shl 3) and 0x380 moves characterIndex's group (0x70) into the third slot, so
            // 32 becomes 256. The other slots get no bits.
            K3.a_2.j(tryFindAnchorInfo.target, dismiss as () -> Unit, characterIndex, null, impl, (dirty shl 3) and 0x380)
            impl.p(true)
        }
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        CharacterMessageBox(findAnchor, characterIndex, text, onDismiss, modifier, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Shows content in an f1.s_2 tied to the current View, density, layout direction and a UUID from
 * a_2.Y. That object is built on the first run and again only when the View or density answers
 * true to impl.f. A disposal lambda is handed to U.d_2.c with the popup as key, and an update
 * lambda goes to U.d_2.j. Bit 2 of changed1 marks an omitted modifier.
 */
fun ComposeViewHost(onDismiss: () -> Unit, modifier: f1.r_2?, content: c0.b_2, composer: U.l_2, changed: Int, changed1: Int) {
    val impl = composer as U.p_2
    impl.X(-2032877254)
    var dirty = if ((changed and 6) == 0) (if (impl.h(onDismiss)) 4 else 2) or changed else changed
    // When the omitted-modifier bit is set, the modifier group is forced to 0x30, and
    // resolvedModifier is replaced by f1.r_2(7) inside the body.
    val usesDefaultModifier = changed1 and 2
    var resolvedModifier: f1.r_2?
    if (usesDefaultModifier != 0) {
        dirty = dirty or 0x30
        resolvedModifier = modifier
    } else if ((changed and 0x30) == 0) {
        resolvedModifier = modifier
        dirty = dirty or if (impl.f(modifier)) 32 else 16
    } else {
        resolvedModifier = modifier
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (impl.h(content)) 256 else 128
    }
    if ((dirty and 0x93) == 146 && impl.B()) {
        impl.P()
    } else {
        if (usesDefaultModifier != 0) {
            resolvedModifier = f1.r_2(7)
        }
        val view = impl.k(AndroidCompositionLocals_androidKt.f) as View
        val density = impl.k(G0.r0_2.f) as b1.b_2
        val layoutDirection = impl.k(G0.r0_2.l) as b1.k
        val parentComposition = U.d_2.V(impl)
        val currentContent = U.d_2.W(content, impl)
        val popupId = com.google.android.material.sidesheet.a_2.Y(arrayOf<Any?>(), null, f1.d_2.d, impl, 3072, 6) as UUID
        // Only the View or density can rebuild the f1.s_2. New onDismiss, modifier or
        // layoutDirection values go through the update lambda built further down instead.
        val popupInvalid = impl.f(view) or impl.f(density)
        var popupValue = impl.K()
        val empty = U.k.a
        if (popupInvalid || popupValue === empty) {
            val popup = f1.s_2(onDismiss, resolvedModifier, view, layoutDirection, density, popupId)
            val wrapped = R.l_2(currentContent, 3)
            val popupContent = c0.b_2(488261145, wrapped, true)
            val popupLayout = popup.g
            // In this order: the parent composition is attached, the wrapped content is stored in
            // j, l is set to true and c() is called. Only then is the object stored through
            // impl.f0.
            popupLayout.setParentCompositionContext(parentComposition)
            popupLayout.j.value = popupContent
            popupLayout.l = true
            popupLayout.c()
            impl.f0(popup)
            popupValue = popup
        }
        val popup = popupValue as f1.s_2
        val disposeInvalid = impl.h(popup)
        var dispose = impl.K()
        if (disposeInvalid || dispose === empty) {
            dispose = f1.b_2(popup, 0)
            impl.f0(dispose)
        }
        U.d_2.c(popup, dispose as (Any?) -> Any?, impl)
        // The update lambda is rebuilt when the popup or layoutDirection answers true to impl.h or
        // impl.f, when onDismiss's group reads 4, or when the modifier's group reads 32.
        val updateInvalid = impl.h(popup) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or impl.f(layoutDirection)
        var update = impl.K()
        if (updateInvalid || update === empty) {
            update = I.K_2(popup, onDismiss, resolvedModifier, layoutDirection, 3)
            impl.f0(update)
        }
        U.d_2.j(update as () -> Any?, impl)
    }
    // The restart lambda carries the resolved modifier, but changed1 still has the default bit, so
    // the next run replaces it with f1.r_2(7) again.
    val finalModifier = resolvedModifier
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        ComposeViewHost(onDismiss, finalModifier, content, nextComposer as U.l_2, changed or 1, changed1)
    }
}

/**
 * Adds 8 top and 16 bottom padding to modifier, then passes it to R.g2_2.a with H.e_2.a, a color
 * from n0.Q_2.e(4293651445L) at 0.3 through n0.x_2.b, and DividerContent.content.
 */
fun DividerLine(modifier: g0.r_2, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(1753389614)
    val dirty = if ((changed and 0xe) == 0) (if (impl.f(modifier)) 4 else 2) or changed else changed
    // (dirty and 0xb) == 2 holds when modifier's group is 2 and bit 0 is clear; only then can the
    // body be skipped.
    if ((dirty and 0xb) == 2 && impl.B()) {
        impl.P()
    } else {
        val padded = androidx.compose.foundation.layout.a_2.q(modifier, 0.0F, 8f, 0.0F, 16f, 5)
        val color = n0.x_2.b(0.3F, n0.Q_2.e(4293651445L))
        R.g2_2.a(padded, H.e_2.a, color, 0L, 0.0F, 0.0F, null, DividerContent.content, impl, 12583296, 120)
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        DividerLine(modifier, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * When the current page's gacha exists and is not purchased, shows a TelleBexCard with its
 * neighbours. Otherwise it shows an AnimatedSlot whose content is a PagerContentLambda over
 * pagerState, next and previous. AnimationLaunchEffect goes to U.d_2.f with the current gacha's
 * isPurchased as its key.
 */
fun GachaCollectionPage(
    pagerState: E.e_2,
    collections: List<Gacha>,
    visible: Boolean,
    onPurchaseGacha: (Gacha) -> Unit,
    onAnimationLaunch: () -> Unit,
    modifier: g0.r_2?,
    composer: U.l_2,
    changed: Int
) {
    val impl = composer as U.p_2
    impl.X(-1008445298)
    val currentPage = pagerState.j()
    impl.V(-71676967)
    // current, next and previous are each re-derived when either the page or the list changes.
    val collectionsChanged = impl.f(collections)
    val currentInvalid = impl.d(currentPage) or collectionsChanged
    var currentValue = impl.K()
    val empty = U.k.a
    val policy = U.Q_2.f
    if (currentInvalid || currentValue === empty) {
        // Fe.m_2.s0 looks up index pagerState.j() in collections. The value is cast to Gacha?, and
        // a null result counts below as no current gacha.
        currentValue = U.d_2.S(Fe.m_2.s0(pagerState.j(), collections), policy)
        impl.f0(currentValue)
    }
    val current: U.b1_2 = currentValue as U.Z_2
    impl.p(false)
    val nextPage = pagerState.j()
    impl.V(-71671632)
    val nextInvalid = impl.d(nextPage) or collectionsChanged
    var nextValue = impl.K()
    if (nextInvalid || nextValue === empty) {
        // next looks up page + 1 and previous looks up page − 1, so on page 0 previous asks
        // Fe.m_2.s0 for index −1.
        nextValue = U.d_2.S(Fe.m_2.s0(pagerState.j() + 1, collections), policy)
        impl.f0(nextValue)
    }
    val next: U.b1_2 = nextValue as U.Z_2
    impl.p(false)
    val previousPage = pagerState.j()
    impl.V(-71666448)
    val previousInvalid = impl.d(previousPage) or collectionsChanged
    var previousValue = impl.K()
    if (previousInvalid || previousValue === empty) {
        previousValue = U.d_2.S(Fe.m_2.s0(pagerState.j() - 1, collections), policy)
        impl.f0(previousValue)
    }
    val previous: U.b1_2 = previousValue as U.Z_2
    impl.p(false)
    val currentGacha = current.value as Gacha?
    val purchased: Boolean? = currentGacha?.isPurchased
    impl.V(-71660621)
    // onAnimationLaunch owns group 0xe000. A group of exactly 16384 rebuilds the effect directly,
    // while a group of 0 gives 0x6000 = 24576 > 16384 and lets impl.f decide.
    val launchInvalid = ((changed and 0xe000 xor 0x6000) > 16384 && impl.f(onAnimationLaunch)) || (changed and 0x6000) == 16384
    var launchEffect = impl.K()
    if (launchInvalid || launchEffect === empty) {
        launchEffect = AnimationLaunchEffect(onAnimationLaunch, null)
        impl.f0(launchEffect)
    }
    impl.p(false)
    // The key is null when there is no current gacha and otherwise its isPurchased flag, so the
    // key changes when the gacha disappears or its purchase state flips.
    U.d_2.f(launchEffect as (Any?, Any?) -> Any?, impl, purchased)
    val shownGacha = current.value as Gacha?
    if (shownGacha != null && !shownGacha.isPurchased) {
        impl.V(2073617348)
        val gacha = current.value as Gacha?
        if (gacha != null) {
            val nextGacha = next.value as Gacha?
            val previousGacha = previous.value as Gacha?
            impl.V(-1305607889)
            // pagerState owns group 0xe. A group of 4 rebuilds PagerOffsetLambda(pagerState, 3),
            // and a group of 0 gives 6 > 4, so impl.f decides.
            val offsetInvalid = ((changed and 0xe xor 6) > 4 && impl.f(pagerState)) || (changed and 6) == 4
            var pageOffset = impl.K()
            if (offsetInvalid || pageOffset === empty) {
                pageOffset = PagerOffsetLambda(pagerState, 3)
                impl.f0(pageOffset)
            }
            impl.p(false)
            // Moves modifier's group (0x70000) right by 12 bits into TelleBexCard's second slot,
            // and onPurchaseGacha's group (0x1c00) left by 6 bits into its sixth slot. 0x9200 =
            // 0x200 + 0x1000 + 0x8000 fills the gacha, nextGacha and previousGacha slots.
            TelleBexCard(pageOffset as () -> Float, modifier, gacha, nextGacha, previousGacha, onPurchaseGacha, impl,
                ((changed shr 12) and 0x70) or 0x9200 or ((changed shl 6) and 0x70000))
        }
        impl.p(false)
    } else {
        impl.V(2073994091)
        // Moves modifier's group (0x70000) right by 15 bits into AnimatedSlot's first slot, and
        // visible's group (0x380) right by 3 into its second. 0x180 fills the content slot.
        AnimatedSlot(modifier, visible, c0.c_2.b(-840548152, PagerContentLambda(pagerState, next, previous, 5), impl), impl,
            ((changed shr 15) and 0xe) or 0x180 or ((changed shr 3) and 0x70))
        impl.p(false)
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        GachaCollectionPage(pagerState, collections, visible, onPurchaseGacha, onAnimationLaunch, modifier, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Rounded box (H.e_2.b(12f)) colored n0.x_2.b at 0.7. Inside is a 16-padded column, centered
 * horizontally, holding a white icon, an A.f_2.b gap of 4 and the literal text "Image Saved".
 */
fun ImageSavedToast(modifier: g0.r_2?, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(-9326919)
    val resolvedModifier: g0.r_2?
    if (((changed or 6) and 0xb) == 2 && impl.B()) {
        impl.P()
        resolvedModifier = modifier
    } else {
        val companion = g0.o_2.a
        val boxModifier = androidx.compose.foundation.a_2.b(Gf.l_2.w(companion, H.e_2.b(12f)), n0.x_2.b(0.7F, n0.x_2.b), n0.Q_2.a)
        val boxPolicy = A.v_2.e(g0.b_2.a, false)
        val hash = impl.P
        val locals = impl.m()
        val materialized = g0.a_2.d(impl, boxModifier)
        val factory = F0.j.b
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        val setPolicy = F0.j.g
        U.d_2.a0(setPolicy, impl, boxPolicy)
        val setLocals = F0.j.f
        U.d_2.a0(setLocals, impl, locals)
        val setHash = F0.j.j
        if (impl.O || impl.K() != hash) {
            r3.a_2.n(hash, impl, hash, setHash)
        }
        val setModifier = F0.j.d
        U.d_2.a0(setModifier, impl, materialized)
        val columnModifier = androidx.compose.foundation.layout.a_2.m(companion, 16f)
        val centerHorizontally = g0.b_2.n
        val columnPolicy = A.D_2.a(A.o_2.c, centerHorizontally, impl, 48)
        val columnHash = impl.P
        val columnLocals = impl.m()
        val columnMaterialized = g0.a_2.d(impl, columnModifier)
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        U.d_2.a0(setPolicy, impl, columnPolicy)
        U.d_2.a0(setLocals, impl, columnLocals)
        if (impl.O || impl.K() != columnHash) {
            r3.a_2.n(columnHash, impl, columnHash, setHash)
        }
        U.d_2.a0(setModifier, impl, columnMaterialized)
        val painter = Fe.C_2.x0(2131231165, impl, 0)
        val white = n0.x_2.e
        R.k0_2.a(painter, null, null, white, impl, 3128, 4)
        A.f_2.b(impl, androidx.compose.foundation.layout.c_2.h(companion, 4f))
        R.o2_2.b("Image Saved", null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
            390, 0, 131066)
        impl.p(true)
        impl.p(true)
        resolvedModifier = companion
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        ImageSavedToast(resolvedModifier, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Main host. When defaults apply, it builds an AppNavigator from a nav controller, a coroutine
 * scope and state, and gets a MainViewModel from the current ViewModelStoreOwner. It then chooses
 * a background from the current destination and hands update, exit, intent and disposal lambdas to
 * U.d_2. A navigation listener is added only when the Context is a ComponentActivity, and the
 * snackbar and error view are driven by two stored states.
 */
fun LoginContent(state: Boolean, isUpdateAvailable: Boolean, mainIntent: Intent?, navigate2: AppNavigator?, navigate: MainViewModel?, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(-1207807745)
    var dirty = if ((changed and 6) == 0) (if (impl.g(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (impl.g(isUpdateAvailable)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (impl.h(mainIntent)) 256 else 128
    }
    // navigate2 and navigate are always marked 0x400 and 0x2000, their 'same' values. So only
    // state, isUpdateAvailable, mainIntent and bit 0 can defeat the skip test, which sums to 9362
    // = 2 + 16 + 128 + 1024 + 8192.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    var navigator = navigate2
    var viewModel = navigate
    if ((dirty and 0x2493) == 9362 && impl.B()) {
        impl.P()
    } else {
        impl.R()
        val empty = U.k.a
        val paramsDirty: Int
        // With bit 0 set and impl.z() false, the caller's navigator and view model are kept.
        // Otherwise both are built here. In either case paramsDirty clears 0xfc00, the two default
        // groups.
        if ((changed and 1) != 0 && !impl.z()) {
            impl.P()
            paramsDirty = dirty and 0xfc00.inv()
        } else {
            impl.V(2933893)
            val navController = l3.P_2.i(arrayOf<l3.b0_2>(), impl)
            val scopeValue = impl.K()
            val coroutineScope = ((if (scopeValue === empty) androidx.fragment.app.c0_2.i(U.d_2.D(impl), impl) else scopeValue) as U.w_2).a
            impl.V(953597449)
            val controllerChanged = impl.f(navController)
            // The navigator is rebuilt when state's group reads 4 (or a group of 0 has
            // impl.g(state) return true), or when impl.f answers true for the controller or the
            // scope.
            val navigatorInvalid = (((dirty and 0xe xor 6) > 4 && impl.g(state)) || (dirty and 6) == 4) or controllerChanged or impl.f(coroutineScope)
            var navigatorValue = impl.K()
            if (navigatorInvalid || navigatorValue === empty) {
                navigatorValue = AppNavigator(navController, coroutineScope, state)
                impl.f0(navigatorValue)
            }
            navigator = navigatorValue as AppNavigator
            impl.p(false)
            impl.p(false)
            impl.W(1890788296)
            // With no ViewModelStoreOwner in the composition, an IllegalStateException is thrown
            // here, before any view model is requested.
            val owner = Z1.a_2.INSTANCE.getCurrent(impl, Z1.a_2.`$stable`)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = T1.a_2.a(owner, impl)
            impl.W(1729797275)
            // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
            // extras; any other owner gets Y1.a_2.a_3.INSTANCE.
            val extras: Y1.a_2 = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                Y1.a_2.a_3.INSTANCE
            }
            val model: ViewModel = Z1.c_2.viewModel(MainViewModel::class.java, owner, null, factory, extras, impl, 36936, 0)
            impl.p(false)
            impl.p(false)
            viewModel = model as MainViewModel
            paramsDirty = dirty and 0xfc00.inv()
        }
        impl.q()
        impl.V(2023795018)
        var snackbarValue = impl.K()
        val policy = U.Q_2.f
        // showSnackbar starts false and errorMessage starts null. Each is created only when the
        // value read back is U.k.a, so later runs reuse the same objects.
        if (snackbarValue === empty) {
            snackbarValue = U.d_2.S(false, policy)
            impl.f0(snackbarValue)
        }
        val showSnackbar = snackbarValue as U.Z_2
        var errorValue = r3.a_2.e(2023797010, impl, false)
        if (errorValue === empty) {
            errorValue = U.d_2.S(null, policy)
            impl.f0(errorValue)
        }
        val errorMessage = errorValue as U.Z_2
        impl.p(false)
        // navigator is non-null here unless a null was passed while bit 0 was set and impl.z() was
        // false; that case throws NullPointerException at !!.
        val activeNavigator = navigator!!
        impl.V(-1187642140)
        val navController = activeNavigator.navController
        val entry = U.d_2.x(navController.D, null, null, impl, 48, 2).value as l3.n_2?
        val destination: l3.D_2? = entry?.b
        impl.p(false)
        // A current destination whose g equals "login_route" gets n0.x_2.b. Any other destination,
        // or none yet, gets AppColors.background.
        val background = if (destination?.g == "login_route") n0.x_2.b else AppColors.background
        val callbackHolder = qe.a_2(0)
        R3.u_2.n(background, c0.c_2.b(-1474804005, NavHostContentLambda(activeNavigator, 9), impl), impl, 48, 0)
        val updateKey: Boolean = isUpdateAvailable
        impl.V(2023809832)
        // UpdateEffect is rebuilt when isUpdateAvailable's group in paramsDirty reads 32 or impl.h
        // answers true for the navigator. It is handed to U.d_2.f with isUpdateAvailable as key.
        val updateInvalid = ((paramsDirty and 0x70) == 32) or impl.h(activeNavigator)
        var updateEffect = impl.K()
        if (updateInvalid || updateEffect === empty) {
            updateEffect = UpdateEffect(isUpdateAvailable, activeNavigator, null)
            impl.f0(updateEffect)
        }
        impl.p(false)
        U.d_2.f(updateEffect as (Any?, Any?) -> Any?, impl, updateKey)
        impl.V(2023816951)
        val exitInvalid = impl.h(callbackHolder) or impl.h(activeNavigator)
        var exitEffect = impl.K()
        if (exitInvalid || exitEffect === empty) {
            exitEffect = ExitEffect(callbackHolder, activeNavigator, null)
            impl.f0(exitEffect)
        }
        impl.p(false)
        // ExitEffect is handed to U.d_2.f with the constant key Unit, unlike the update and intent
        // effects, which use changing keys.
        U.d_2.f(exitEffect as (Any?, Any?) -> Any?, impl, Unit)
        impl.V(2023828102)
        val intentInvalid = impl.h(mainIntent) or impl.h(activeNavigator)
        var intentEffect = impl.K()
        if (intentInvalid || intentEffect === empty) {
            intentEffect = IntentEffect(mainIntent, activeNavigator, showSnackbar, null)
            impl.f0(intentEffect)
        }
        impl.p(false)
        // IntentEffect captures showSnackbar as well as mainIntent and the navigator, and
        // mainIntent is its key.
        U.d_2.f(intentEffect as (Any?, Any?) -> Any?, impl, mainIntent)
        impl.V(2023847864)
        val disposeInvalid = impl.h(callbackHolder)
        var dispose = impl.K()
        if (disposeInvalid || dispose === empty) {
            dispose = DisposeLambda(callbackHolder, 14)
            impl.f0(dispose)
        }
        impl.p(false)
        U.d_2.c(Unit, dispose as (Any?) -> Any?, impl)
        val context = impl.k(AndroidCompositionLocals_androidKt.b)
        val activity = context as? ComponentActivity
        impl.V(2023852283)
        if (activity != null) {
            impl.V(1240635153)
            val listenerInvalid = impl.h(activeNavigator) or impl.h(activity)
            var listener = impl.K()
            if (listenerInvalid || listener === empty) {
                listener = NavigationListenerLambda(activity, activeNavigator, errorMessage, showSnackbar, 3)
                impl.f0(listener)
            }
            impl.p(false)
            // The listener captures the activity, the navigator and both stored states, and it is
            // registered with navController as key.
            U.d_2.c(navController, listener as (Any?) -> Any?, impl)
        }
        impl.p(false)
        impl.V(2023892062)
        // The snackbar shows only while showSnackbar's value is true. It uses a string resource,
        // 52 bottom padding and a StateLambda over showSnackbar as its callback.
        if (showSnackbar.value as Boolean) {
            val message = UiHelpers.stringResource(impl, 2131952453)
            val toastModifier = androidx.compose.foundation.layout.a_2.q(A.f_2.k(g0.o_2.a), 0.0F, 0.0F, 0.0F, 52f, 7)
            impl.V(2023895937)
            var hideSnackbar = impl.K()
            if (hideSnackbar === empty) {
                hideSnackbar = StateLambda(showSnackbar, 26)
                impl.f0(hideSnackbar)
            }
            impl.p(false)
            Te.a_2.i(message, toastModifier, 0.0F, null, null, 0L, hideSnackbar as () -> Unit, impl, 1572864, 60)
        }
        impl.p(false)
        val error = errorMessage.value as String?
        impl.V(2023904034)
        var clearError = impl.K()
        if (clearError === empty) {
            clearError = StateLambda(errorMessage, 27)
            impl.f0(clearError)
        }
        impl.p(false)
        // The current error text, null at first, goes to Fe.C_2.e along with a StateLambda over
        // errorMessage that is created once.
        Fe.C_2.e(error, clearError as () -> Unit, impl, 48)
    }
    val finalNavigator = navigator
    val finalViewModel = viewModel
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        LoginContent(state, isUpdateAvailable, mainIntent, finalNavigator, finalViewModel, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Column that fills the width: state.title in titleMedium, state.description in bodyMedium colored
 * AppColors.secondaryText, then a card with corner radius 8. The card's row shows state.value,
 * weighted to fill the rest of the width, followed by an icon. The card's modifier chain receives
 * ClickLambda(10, handler, state).
 */
fun ItemInfoCard(state: ItemInfoState, modifier: g0.r_2?, handler: ItemLambda?, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(1914094135)
    var dirty = if ((changed and 0xe) == 0) (if (impl.f(state)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (impl.f(modifier)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (impl.h(handler)) 256 else 128
    }
    if ((dirty and 0x2db) == 146 && impl.B()) {
        impl.P()
    } else {
        val fill = androidx.compose.foundation.layout.c_2.f(modifier, 1.0F)
        val columnPolicy = A.D_2.a(A.o_2.c, g0.b_2.m, impl, 0)
        val hash = impl.P
        val locals = impl.m()
        val materialized = g0.a_2.d(impl, fill)
        val factory = F0.j.b
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        val setPolicy = F0.j.g
        U.d_2.a0(setPolicy, impl, columnPolicy)
        val setLocals = F0.j.f
        U.d_2.a0(setLocals, impl, locals)
        val setHash = F0.j.j
        if (impl.O || impl.K() != hash) {
            r3.a_2.n(hash, impl, hash, setHash)
        }
        val setModifier = F0.j.d
        U.d_2.a0(setModifier, impl, materialized)
        val typography = AppTypography.current
        val sp = O0.L_2.b(typography.titleMedium, n0.x_2.e, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214)
        R.o2_2.b(state.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sp, impl, 0, 0, 65534)
        val companion = g0.o_2.a
        A.f_2.b(impl, androidx.compose.foundation.layout.c_2.h(companion, 4f))
        val weight = typography.bodyMedium
        val weightInfo = AppColors.secondaryText
        val weight1 = O0.L_2.b(weight, weightInfo, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214)
        R.o2_2.b(state.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, weight1, impl, 0, 0, 65534)
        A.f_2.b(impl, androidx.compose.foundation.layout.c_2.h(companion, 16f))
        val corner = 8f
        val clipped = Gf.l_2.w(companion, H.e_2.b(corner))
        impl.V(-794168613)
        // The click lambda captures state and handler, so it is rebuilt when state's group reads 4
        // or handler's reads 256.
        val clickInvalid = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
        var onClick = impl.K()
        if (clickInvalid || onClick === U.k.a) {
            onClick = ClickLambda(10, handler, state)
            impl.f0(onClick)
        }
        impl.p(false)
        val cardModifier = m0.h_2.c(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.f(clipped, false,
            null, onClick as () -> Unit, 7), 1.0F), 1f, weightInfo, H.e_2.b(corner))
        val boxPolicy = A.v_2.e(g0.b_2.a, false)
        val id = impl.P
        val boxLocals = impl.m()
        val propertyInfo = g0.a_2.d(impl, cardModifier)
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        U.d_2.a0(setPolicy, impl, boxPolicy)
        U.d_2.a0(setLocals, impl, boxLocals)
        if (impl.O || impl.K() != id) {
            r3.a_2.n(id, impl, id, setHash)
        }
        U.d_2.a0(setModifier, impl, propertyInfo)
        val rowModifier = androidx.compose.foundation.layout.a_2.m(companion, 12f)
        val rowPolicy = A.B0_2.b(A.o_2.a, g0.b_2.j, impl, 0)
        val packValues = impl.P
        val rowLocals = impl.m()
        val resolvedModifier2 = g0.a_2.d(impl, rowModifier)
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        U.d_2.a0(setPolicy, impl, rowPolicy)
        U.d_2.a0(setLocals, impl, rowLocals)
        if (impl.O || impl.K() != packValues) {
            r3.a_2.n(packValues, impl, packValues, setHash)
        }
        U.d_2.a0(setModifier, impl, resolvedModifier2)
        val c = state.value
        // A null value is drawn as an empty string rather than being skipped, so the row always
        // contains its text element.
        val text = c ?: ""
        val style = O0.L_2.b(typography.bodySmall, weightInfo, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214)
        if (!(1.0f > 0.0f)) throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        R.o2_2.b(text, LayoutWeightElement(UiHelpers.atMost(1.0F, Float.MAX_VALUE), true), 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65532)
        R.k0_2.a(Fe.C_2.x0(2131231066, impl, 0), null, null, weightInfo, impl, 56, 4)
        L7.a_2.o(impl, true, true, true)
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        ItemInfoCard(state, modifier, handler, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Passes visible to androidx.compose.animation.a_2.c, with enter and exit specs both built from
 * SlideLambda(10). content is wrapped in SlotContentLambda(content, 8).
 */
fun AnimatedSlot(modifier: g0.r_2?, visible: Boolean, content: (Any?, Any?) -> Any?, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(-1911784292)
    var dirty = if ((changed and 0xe) == 0) (if (impl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (impl.g(visible)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (impl.h(content)) 256 else 128
    }
    if ((dirty and 0x2db) == 146 && impl.B()) {
        impl.P()
    } else {
        impl.V(-1839774595)
        // A.f_2.b receives modifier only while visible is false.
        if (!visible) {
            A.f_2.b(impl, modifier)
        }
        impl.p(false)
        // ((dirty shr 3) and 0xe) moves visible's group into the first slot, so 32 becomes 4 and
        // 16 becomes 2.
        androidx.compose.animation.a_2.c(visible, null, t.D_2.h(SlideLambda(10)), t.D_2.i(SlideLambda(10)), null,
            c0.c_2.b(2067576004, SlotContentLambda(content, 8), impl), impl, ((dirty shr 3) and 0xe) or 0x30d80, 18)
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        AnimatedSlot(modifier, visible, content, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Purchase card for one gacha. Its label is gacha.price as text, its brush is AppBrushes.purchase
 * and its action is ClickLambda(17, onPurchaseGacha, gacha). The modifier is wrapped in a
 * PageAlphaLayer built from nextGacha, previousGacha and pageOffset. It builds no dirty mask, so
 * its body runs on every call.
 */
fun TelleBexCard(
    pageOffset: () -> Float,
    modifier: g0.r_2?,
    gacha: Gacha,
    nextGacha: Gacha?,
    previousGacha: Gacha?,
    onPurchaseGacha: (Gacha) -> Unit,
    composer: U.l_2,
    changed: Int
) {
    val impl = composer as U.p_2
    impl.X(-1768182152)
    val layered = androidx.compose.ui.graphics.a_2.a(modifier, PageAlphaLayer(nextGacha, previousGacha, pageOffset, 0))
    val brush = AppBrushes.purchase
    Fe.C_2.b(layered, "${gacha.price}", brush, null, 0.0F, 0L, null, null, 0L, false, ClickLambda(17, onPurchaseGacha, gacha),
        GachaCardContent.content, impl, 0, 48, 1016)
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        TelleBexCard(pageOffset, modifier, gacha, nextGacha, previousGacha, onPurchaseGacha, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Emits one layout node with policy M.J_2.a and the given modifier, then passes content, with its
 * change bits, to r3.a_2.o.
 */
fun MeasuredLayout(modifier: g0.r_2?, content: c0.b_2, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(-2105228848)
    var dirty = if ((changed and 6) == 0) (if (impl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (impl.h(content)) 32 else 16
    }
    if ((dirty and 0x13) == 18 && impl.B()) {
        impl.P()
    } else {
        val policy = M.J_2.a
        val hash = impl.P
        val locals = impl.m()
        val materialized = g0.a_2.d(impl, modifier)
        val factory = F0.j.b
        // Worked example: a content group of 32 gives (32 shr 3) and 0xe = 4. After the shift by
        // 6, the other terms fall outside 0x380, which leaves 0x106. Then (0x106 shr 6) and 0xe =
        // 4. A content group of 16 gives 2 in the same way, so r3.a_2.o gets content's own state.
        val contentFlags = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        U.d_2.a0(F0.j.g, impl, policy)
        U.d_2.a0(F0.j.f, impl, locals)
        val setHash = F0.j.j
        if (impl.O || impl.K() != hash) {
            r3.a_2.n(hash, impl, hash, setHash)
        }
        U.d_2.a0(F0.j.d, impl, materialized)
        r3.a_2.o((contentFlags shr 6) and 0xe, content, impl, true)
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        MeasuredLayout(modifier, content, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Column that fills the width. When states is non-empty it opens with a header row: a
 * string-resource title with 16 start padding and a 20-sized icon whose modifier gets
 * CloseLambda(actions, 0). A list from Gf.d_2.j always follows, built with ItemLambda(0, states,
 * actions) and arrangement A.o_2.g(8).
 */
fun StatesSection(states: cf.b_2, actions: UiActions?, modifier: g0.r_2?, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(-978207806)
    var dirty = if ((changed and 0xe) == 0) changed or (if (impl.f(states)) 4 else 2) else changed
    // The modifier group is forced to 0x180 and the caller's modifier is never checked, so the
    // skip test against 146 depends only on states, actions and bit 0.
    dirty = (if ((changed and 0x70) == 0) dirty or (if (impl.h(actions)) 32 else 16) else dirty) or 0x180
    val resolvedModifier: g0.r_2?
    if ((dirty and 0x2db) == 146 && impl.B()) {
        impl.P()
        resolvedModifier = modifier
    } else {
        val companion = g0.o_2.a
        val columnModifier = androidx.compose.foundation.layout.c_2.f(companion, 1.0F)
        val columnPolicy = A.D_2.a(A.o_2.c, g0.b_2.m, impl, 0)
        val hash = impl.P
        val locals = impl.m()
        val materialized = g0.a_2.d(impl, columnModifier)
        val factory = F0.j.b
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        val setPolicy = F0.j.g
        U.d_2.a0(setPolicy, impl, columnPolicy)
        val setLocals = F0.j.f
        U.d_2.a0(setLocals, impl, locals)
        val setHash = F0.j.j
        if (impl.O || impl.K() != hash) {
            r3.a_2.n(hash, impl, hash, setHash)
        }
        val setModifier = F0.j.d
        U.d_2.a0(setModifier, impl, materialized)
        impl.V(335317900)
        // Only the header row depends on states being non-empty. The A.f_2.b gap and the list
        // after it are emitted even for an empty states.
        if (!states.isEmpty()) {
            val centerVertically = g0.b_2.k
            val rowPolicy = A.B0_2.b(A.o_2.a, centerVertically, impl, 48)
            val rowHash = impl.P
            val rowLocals = impl.m()
            val rowMaterialized = g0.a_2.d(impl, companion)
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            U.d_2.a0(setPolicy, impl, rowPolicy)
            U.d_2.a0(setLocals, impl, rowLocals)
            if (impl.O || impl.K() != rowHash) {
                r3.a_2.n(rowHash, impl, rowHash, setHash)
            }
            U.d_2.a0(setModifier, impl, rowMaterialized)
            val title = UiHelpers.stringResource(impl, 2131951929)
            val fontFamily = AppFonts.family
            val fontWeight = T0.A_2.j
            val white = n0.x_2.e
            R.o2_2.b(title, androidx.compose.foundation.layout.a_2.q(companion, 16f, 0.0F, 0.0F, 0.0F, 14), white, 0L, null,
                fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 197040, 0, 130968)
            A.f_2.b(impl, androidx.compose.foundation.layout.c_2.r(companion, 8f))
            val iconModifier = androidx.compose.foundation.layout.c_2.n(Gf.l_2.w(companion, H.e_2.a), 20f)
            impl.V(-50858273)
            // The close lambda captures only actions, so it is rebuilt when that group reads 32.
            val closeInvalid = (dirty and 0x70) == 32
            var close = impl.K()
            if (closeInvalid || close === U.k.a) {
                close = CloseLambda(actions, 0)
                impl.f0(close)
            }
            impl.p(false)
            val clickable = androidx.compose.foundation.a_2.f(iconModifier, false, null, close as () -> Unit, 7)
            val boxPolicy = A.v_2.e(g0.b_2.a, false)
            val boxHash = impl.P
            val boxLocals = impl.m()
            val boxMaterialized = g0.a_2.d(impl, clickable)
            impl.Z()
            if (impl.O) {
                impl.l(factory)
            } else {
                impl.i0()
            }
            U.d_2.a0(setPolicy, impl, boxPolicy)
            U.d_2.a0(setLocals, impl, boxLocals)
            if (impl.O || impl.K() != boxHash) {
                r3.a_2.n(boxHash, impl, boxHash, setHash)
            }
            U.d_2.a0(setModifier, impl, boxMaterialized)
            R.k0_2.a(Fe.C_2.x0(2131231109, impl, 0), null, null, n0.x_2.b(0.3F, white), impl, 3128, 4)
            impl.p(true)
            impl.p(true)
        }
        impl.p(false)
        val spacing = 8f
        A.f_2.b(impl, androidx.compose.foundation.layout.c_2.h(companion, spacing))
        val arrangement = A.o_2.g(spacing)
        Gf.d_2.j(null, null, androidx.compose.foundation.layout.a_2.a(16f, 2), false, arrangement, null, null, false,
            ItemLambda(0, states, actions), impl, 24960, 235)
        impl.p(true)
        resolvedModifier = companion
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        StatesSection(states, actions, resolvedModifier, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Chooses the messages for the tutorial page at pageIndex from the page's character and the
 * current sign-up step. It passes them to TutorialPageContent along with state,
 * touchedWithEmotion, callbacks and a TypingState created only once. m0.j.c receives pageIndex as
 * its first argument.
 */
fun SignUpTutorialPager(
    state: SignUpState,
    touchedWithEmotion: U.Z_2,
    pageIndex: Int,
    actions: UiActions?,
    callbacks: TutorialCallbacks?,
    modifier: g0.r_2?,
    composer: U.l_2,
    changed: Int
) {
    val impl = composer as U.p_2
    impl.X(-584827989)
    impl.V(-2058747660)
    var typingValue = impl.K()
    if (typingValue === U.k.a) {
        typingValue = TypingState()
        impl.f0(typingValue)
    }
    val typing = typingValue as TypingState
    impl.p(false)
    // Any non-null value counts as emotion, and only the SmallTalk step reads this flag.
    val hasEmotion = (touchedWithEmotion.value as String?) != null
    val page = Fe.m_2.s0(pageIndex, state.pages) as TutorialPage?
    var messages: List<*> = Fe.v_2.a
    if (page != null) {
        val character = page.character
        if (character != null) {
            val step = state.step
            // Types are tested in this order and the first match wins. NicknameInputDone and
            // ProfileImageSelection are the only steps whose lists go through
            // SignUpState.formatMessages, with step.nickname or step.selection respectively.
            if (step is SmallTalk) {
                messages = if (!hasEmotion) character.smallTalkMessages else character.emotionMessages
            } else if (step is Greeting) {
                // The Greeting step is the only one that combines two lists rather than choosing a
                // single one.
                val greet1Messages: Collection<SignUpTutorialsCharacter.Message> = character.greet1Messages
                // Greeting shows both greet lists, joined by Fe.m_2.D0 with greet1Messages passed
                // first.
                messages = Fe.m_2.D0(greet1Messages, character.greet2Messages)
            } else if (step is SetAge) {
                messages = character.setAgeMessage
            } else if (step is ConfirmAge) {
                messages = character.confirmAgeMessage
            } else if (step is NicknameInput) {
                messages = character.nicknameInputMessage
            } else if (step is NicknameInputDone) {
                val nicknameInputDoneMessage: List<SignUpTutorialsCharacter.Message> = character.nicknameInputDoneMessage
                messages = SignUpState.formatMessages(step.nickname, nicknameInputDoneMessage)
            } else if (step is GenderSelection) {
                messages = character.genderSelectionMessage
            } else if (step is InvitationCode) {
                messages = character.invitationCodeMessage
            } else if (step is RegistrationComplete) {
                messages = character.registrationCompleteMessage
            } else if (step is DmInduce) {
                messages = character.dmInduceMessages
            } else if (step is ProfileImageSelection) {
                val profileImageSelectionMessage: List<SignUpTutorialsCharacter.Message> = character.profileImageSelectionMessage
                messages = SignUpState.formatMessages(step.selection, profileImageSelectionMessage)
            } else if (step is ProfileImageSelectionDone) {
                messages = character.profileImageSelectionDoneMessage
            } else if (step is Completed) {
                messages = character.registrationCompleteMessage
            }
        }
    }
    // TypingResetEffect(typing, 3) is handed to U.d_2.c with the constant key true.
    U.d_2.c(true, TypingResetEffect(typing, 3), impl)
    // (changed shr 6) and 0xe moves pageIndex's group (0x380) into the first slot, and (changed
    // shr 12) and 0x70 moves modifier's group (0x70000) into the second. 0x6c00 supplies fixed
    // bits for the rest.
    m0.j.c(pageIndex, modifier, null, "",
        c0.c_2.b(97380785, TutorialPageContent(state, touchedWithEmotion, actions, callbacks, messages, pageIndex, typing), impl), impl,
        ((changed shr 6) and 0xe) or 0x6c00 or ((changed shr 12) and 0x70), 4)
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        SignUpTutorialPager(state, touchedWithEmotion, pageIndex, actions, callbacks, modifier, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Loads url through an image request built on each run, and draws it with a gesture handler and a
 * graphics transform built from the offset and zoom callbacks. Three stored values back it:
 * gestureActive and loading, both starting true, and gestureDelta at 0f. The success lambda and
 * the error setter both capture loading.
 */
fun ZoomableImage(
    url: String?,
    modifier: g0.r_2?,
    onImageLoaded: ((Any?) -> Any?)?,
    currentOffset: () -> Any?,
    currentZoom: () -> Any?,
    onOffsetChanged: (Any?) -> Any?,
    onZoomChanged: (Any?) -> Any?,
    composer: U.l_2,
    changed: Int
) {
    val impl = composer as U.p_2
    impl.X(-1610240299)
    var dirty = if ((changed and 0xe) == 0) (if (impl.f(url)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (impl.f(modifier)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (impl.h(onImageLoaded)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (impl.h(currentOffset)) 2048 else 1024
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or if (impl.h(currentZoom)) 16384 else 8192
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or if (impl.h(onOffsetChanged)) 131072 else 65536
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or if (impl.h(onZoomChanged)) 1048576 else 524288
    }
    // 0x2db6db checks bit 0 and seven groups. 599186 = 2 + 16 + 128 + 1024 + 8192 + 65536 +
    // 524288, which is the 'same' value for each argument.
    if ((dirty and 0x2db6db) == 599186 && impl.B()) {
        impl.P()
    } else {
        impl.V(-2073332869)
        var gestureValue = impl.K()
        val empty = U.k.a
        val policy = U.Q_2.f
        if (gestureValue === empty) {
            gestureValue = U.d_2.S(true, policy)
            impl.f0(gestureValue)
        }
        val gestureActive = gestureValue as U.Z_2
        var loadingValue = r3.a_2.e(-2073330705, impl, false)
        if (loadingValue === empty) {
            loadingValue = U.d_2.S(true, policy)
            impl.f0(loadingValue)
        }
        val loading = loadingValue as U.Z_2
        var deltaValue = r3.a_2.e(-2073328738, impl, false)
        if (deltaValue === empty) {
            deltaValue = U.d_2.P(0.0F)
            impl.f0(deltaValue)
        }
        val gestureDelta = deltaValue as U.W_2
        impl.p(false)
        // The request is rebuilt from the Context, url and b(true) on every run of the body, and
        // is not stored through impl.f0.
        val requestBuilder = p4.h_2(impl.k(AndroidCompositionLocals_androidKt.b) as Context)
        requestBuilder.c = url
        requestBuilder.b(true)
        val imageRequest = requestBuilder.a()
        impl.V(-2073311752)
        val offsetBits = dirty and 0x1c00
        val zoomBits = dirty and 0xe000
        // TransformGestureHandler captures both callbacks and both getters, so any of their groups
        // reading 1048576, 131072, 2048 or 16384 rebuilds it, along with gestureDelta and
        // gestureActive.
        val gestureInvalid = ((dirty and 0x380000) == 1048576) or
            (((dirty and 0x70000) == 131072) or (offsetBits == 2048) or (zoomBits == 16384))
        var gestureHandler = impl.K()
        if (gestureInvalid || gestureHandler === empty) {
            gestureHandler = TransformGestureHandler(onOffsetChanged, currentOffset, currentZoom, onZoomChanged, gestureDelta, gestureActive, null)
            impl.f0(gestureHandler)
        }
        impl.p(false)
        val gestureModifier = z0.v_2.a(modifier, Unit, gestureHandler as (Any?, Any?) -> Any?)
        impl.V(-2073274551)
        // ZoomTransform captures only currentOffset and currentZoom, so only their groups rebuild
        // it.
        val transformInvalid = (zoomBits == 16384) or (offsetBits == 2048)
        var transform = impl.K()
        if (transformInvalid || transform === empty) {
            transform = ZoomTransform(currentOffset, currentZoom, 0)
            impl.f0(transform)
        }
        impl.p(false)
        val transformed = androidx.compose.ui.graphics.a_2.a(gestureModifier, transform as (Any?) -> Any?)
        impl.V(-2073320144)
        val loadedInvalid = (dirty and 0x380) == 256
        var successValue = impl.K()
        if (loadedInvalid || successValue === empty) {
            // ItemLambda(2, onImageLoaded, loading) is rebuilt when onImageLoaded's group reads
            // 256. SetterLambda(loading, 2) is created once and then reused.
            successValue = ItemLambda(2, onImageLoaded, loading)
            impl.f0(successValue)
        }
        val onSuccess = successValue as ((Any?) -> Any?)?
        var errorValue = r3.a_2.e(-2073316425, impl, false)
        if (errorValue === empty) {
            errorValue = SetterLambda(loading, 2)
            impl.f0(errorValue)
        }
        val onError = errorValue as ((Any?) -> Any?)?
        impl.p(false)
        impl.W(1693837359)
        val alignment = g0.b_2.e
        val contentScale = D0.i_2.b
        val filterQuality = f4.q_2.b
        val imageLoader = f4.q_2.g(f4.y_2.a, impl)
        impl.W(-1481548872)
        val model = f4.r_2(imageRequest, filterQuality, imageLoader)
        val transformation = f4.C_2.b
        f4.q_2.a(model, null, transformed, f4.o_2.t,
            if (onSuccess == null && onError == null) null else ImageStateLambda(null, onSuccess, onError, 15),
            alignment, contentScale, 1.0F, null, 1, true, impl, 48, 0)
        impl.p(false)
        impl.p(false)
        // The indicator from a_2.j is drawn after the image only while loading's value is true.
        if (loading.value as Boolean) {
            com.google.android.material.sidesheet.a_2.j(0, 3, 0L, impl, null)
        }
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        ZoomableImage(url, modifier, onImageLoaded, currentOffset, currentZoom, onOffsetChanged, onZoomChanged, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Owns offset and zoom state for ZoomableImage: the offset starts at m0.e_2(0L) and the zoom at
 * 1.0f. ImageSizeEffect receives both states and is handed to U.d_2.g with imageWidth and
 * imageHeight as keys. The offset and zoom getters and setters are created once; only the
 * ImageLoadedHandler depends on the sizes and onImageLoaded.
 */
fun ZoomableImageViewer(modifier: g0.r_2?, onImageLoaded: (Any?) -> Any?, imageWidth: Int, imageHeight: Int, url: String?, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(1490318788)
    // changed or 6 fixes modifier's group, so the caller's modifier never takes part in the skip
    // decision.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (impl.h(onImageLoaded)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (impl.d(imageWidth)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (impl.d(imageHeight)) 2048 else 1024
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or if (impl.f(url)) 16384 else 8192
    }
    val resolvedModifier: g0.r_2?
    if ((dirty and 0xb6db) == 9362 && impl.B()) {
        impl.P()
        resolvedModifier = modifier
    } else {
        val companion = g0.o_2.a
        impl.V(-1741288251)
        var offsetValue = impl.K()
        val empty = U.k.a
        if (offsetValue === empty) {
            offsetValue = U.d_2.S(m0.e_2(0L), U.Q_2.f)
            impl.f0(offsetValue)
        }
        val offsetState = offsetValue as U.Z_2
        var zoomValue = r3.a_2.e(-1741286431, impl, false)
        if (zoomValue === empty) {
            zoomValue = U.d_2.P(1.0F)
            impl.f0(zoomValue)
        }
        val zoomState = zoomValue as U.W_2
        impl.p(false)
        val widthKey: Any = imageWidth
        val heightKey: Any = imageHeight
        impl.V(-1741283851)
        val widthBits = dirty and 0x380
        val heightBits = dirty and 0x1c00
        val sizeInvalid = (widthBits == 256) or (heightBits == 2048)
        var sizeEffect = impl.K()
        if (sizeInvalid || sizeEffect === empty) {
            sizeEffect = ImageSizeEffect(imageWidth, imageHeight, offsetState, zoomState, null)
            impl.f0(sizeEffect)
        }
        impl.p(false)
        U.d_2.g(widthKey, heightKey, sizeEffect as (Any?, Any?) -> Any?, impl)
        val boxModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0F)
        val boxPolicy = A.v_2.e(g0.b_2.e, false)
        val hash = impl.P
        val locals = impl.m()
        val materialized = g0.a_2.d(impl, boxModifier)
        val factory = F0.j.b
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        U.d_2.a0(F0.j.g, impl, boxPolicy)
        U.d_2.a0(F0.j.f, impl, locals)
        val setHash = F0.j.j
        if (impl.O || impl.K() != hash) {
            r3.a_2.n(hash, impl, hash, setHash)
        }
        U.d_2.a0(F0.j.d, impl, materialized)
        val imageModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0F)
        impl.V(-641761191)
        // ImageLoadedHandler captures both sizes and onImageLoaded, so a width group of 256, a
        // height group of 2048 or a callback group of 32 rebuilds it.
        val loadedInvalid = (widthBits == 256) or (heightBits == 2048) or ((dirty and 0x70) == 32)
        var loaded = impl.K()
        if (loadedInvalid || loaded === empty) {
            loaded = ImageLoadedHandler(imageHeight, imageWidth, onImageLoaded)
            impl.f0(loaded)
        }
        var currentOffset = r3.a_2.e(-641762682, impl, false)
        if (currentOffset === empty) {
            currentOffset = StateLambda(offsetState, 3)
            impl.f0(currentOffset)
        }
        var currentZoom = r3.a_2.e(-641756412, impl, false)
        if (currentZoom === empty) {
            currentZoom = ValueLambda(zoomState, 10)
            impl.f0(currentZoom)
        }
        var offsetChanged = r3.a_2.e(-641755125, impl, false)
        if (offsetChanged === empty) {
            offsetChanged = SetterLambda(offsetState, 1)
            impl.f0(offsetChanged)
        }
        var zoomChanged = r3.a_2.e(-641753687, impl, false)
        if (zoomChanged === empty) {
            zoomChanged = ZoomSetter(zoomState, 0)
            impl.f0(zoomChanged)
        }
        impl.p(false)
        resolvedModifier = companion
        // (dirty shr 12) and 0xe moves url's group (0xe000) into ZoomableImage's first slot, and
        // 0x1b6c30 supplies fixed bits for the remaining groups.
        ZoomableImage(url, imageModifier, loaded as (Any?) -> Any?, currentOffset as () -> Any?, currentZoom as () -> Any?,
            offsetChanged as (Any?) -> Any?, zoomChanged as (Any?) -> Any?, impl, ((dirty shr 12) and 0xe) or 0x1b6c30)
        impl.p(true)
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        ZoomableImageViewer(resolvedModifier, onImageLoaded, imageWidth, imageHeight, url, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Same node sequence as MeasuredLayout, with f1.e_2.b as the policy. Its contentFlags reduce to
 * content's own group in the same way, so 32 becomes 4 and 16 becomes 2.
 */
fun PopupContentLayout(modifier: g0.r_2?, content: c0.b_2, composer: U.l_2, changed: Int) {
    val impl = composer as U.p_2
    impl.X(-1177876616)
    var dirty = if ((changed and 6) == 0) (if (impl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (impl.h(content)) 32 else 16
    }
    if ((dirty and 0x13) == 18 && impl.B()) {
        impl.P()
    } else {
        val policy = f1.e_2.b
        val hash = impl.P
        val locals = impl.m()
        val materialized = g0.a_2.d(impl, modifier)
        val factory = F0.j.b
        val contentFlags = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
        impl.Z()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.i0()
        }
        U.d_2.a0(F0.j.g, impl, policy)
        U.d_2.a0(F0.j.f, impl, locals)
        val setHash = F0.j.j
        if (impl.O || impl.K() != hash) {
            r3.a_2.n(hash, impl, hash, setHash)
        }
        U.d_2.a0(F0.j.d, impl, materialized)
        r3.a_2.o((contentFlags shr 6) and 0xe, content, impl, true)
    }
    impl.t()?.d = { nextComposer: Any?, _: Any? ->
        PopupContentLayout(modifier, content, nextComposer as U.l_2, changed or 1)
    }
}

/**
 * Fixed thread pool sized to available processors minus one, bounded to 2..4. With 8 processors,
 * min(7, 4) = 4. With 2 processors, min(1, 4) = 1, which is raised to 2. Threads come from
 * androidx.work.d_2(sync).
 */
fun newBoundedThreadPool(sync: Boolean): ExecutorService {
    val factory = androidx.work.d_2(sync)
    return Executors.newFixedThreadPool(max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)), factory)
}

fun logTaskEvent(task: Bf.a_2, queue: Bf.c_2, message: String) {
    // Logs at FINE through Bf.e_2.i: queue.b, the message left-aligned and padded to 22
    // characters, a colon, then task.a. For example, "run" is followed by 19 spaces.
    Bf.e_2.i.fine("${queue.b} ${String.format("%-22s", message)}: ${task.a}")
}

/**
 * Calls c() on the backing object first, so i is read after it runs. Returns the shared Ge.h_2.b
 * when i is zero or less, and otherwise the same builder.
 */
fun clearIfEmpty(builder: Ge.h_2): Ge.h_2 {
    val backing = builder.a
    backing.c()
    return if (backing.i <= 0) Ge.h_2.b else builder
}

/**
 * Expects an int count followed by that many pairs of a UTF string and a boolean. Each pair
 * becomes androidx.work.e_2(isDescendantOnly, Uri.parse(uriString)), added in read order. Empty
 * input returns an empty set without opening any stream.
 */
fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<androidx.work.e_2> {
    val uriSet = LinkedHashSet<androidx.work.e_2>()
    if (bytes.isEmpty()) {
        return uriSet
    }
    ByteArrayInputStream(bytes).use { bais ->
        try {
            ObjectInputStream(bais).use { ois ->
                val size = ois.readInt()
                for (i in 0 until size) {
                    val uriString: String = ois.readUTF()
                    val isDescendantOnly: Boolean = ois.readBoolean()
                    uriSet.add(androidx.work.e_2(isDescendantOnly, Uri.parse(uriString)))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return uriSet
}

/**
 * Wraps exception in the Ee.l_2 form that throwOnFailure rethrows.
 */
fun createFailure(exception: Throwable): Ee.l_2 = Ee.l_2(exception)

@Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun loadProviderFactory(): InvocationHandler {
    // Loads the class through Q3.j.b() with initialize set to false. The static no-argument
    // createWebViewProviderFactory is then invoked with a null receiver, and its result is cast to
    // InvocationHandler. A missing class, a missing method or a thrown error surfaces as one of
    // the declared exceptions.
    val reflectUtil: Class<*> = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, Q3.j.b())
    val method: Method = reflectUtil.getDeclaredMethod("createWebViewProviderFactory")
    return method.invoke(null) as InvocationHandler
}

// Rounds to the nearest second, millisecond or microsecond and pads to six characters.
fun formatDuration(nanos: Long): String {
    // Each threshold sits 500 units below a boundary, so rounding never yields 1000 of the smaller
    // unit. For example, 999,600 ns skips the µs branch and gives (999,600 + 500,000) / 1,000,000
    // = 1 ms. Negative values subtract the half unit so integer division rounds away from zero:
    // −1,500 gives −2,000 / 1,000 = −2 µs.
    val formatted = if (nanos <= -999500000L) {
        "${(nanos - 500000000) / 1000000000} s "
    } else if (nanos <= -999500L) {
        "${(nanos - 500000) / 1000000} ms"
    } else if (nanos <= 0L) {
        "${(nanos - 500) / 1000} µs"
    } else if (nanos < 999500L) {
        "${(nanos + 500) / 1000} µs"
    } else if (nanos < 999500000L) {
        "${(nanos + 500000) / 1000000} ms"
    } else {
        "${(nanos + 500000000) / 1000000000} s "
    }
    // The seconds branches add a trailing space, so every unit suffix is two characters wide and
    // the numbers stay aligned; "1 ms" gets two leading spaces.
    return String.format("%6s", formatted)
}

/**
 * Returns checkIcon when it is set. Otherwise it builds a 24 by 24 vector named "Filled.Check"
 * from the seven path nodes below, filled with n0.Z_2(n0.x_2.b), stores it in checkIcon and
 * returns it.
 */
fun getCheckIcon(): t0.f_2 {
    val cached = checkIcon
    if (cached != null) return cached
    val builder = t0.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fillType = t0.G_2.a
    val fill = n0.Z_2(n0.x_2.b)
    val pathNodes = ArrayList<Any?>(32)
    pathNodes.add(t0.n_2(9.0F, 16.17F))
    pathNodes.add(t0.m_2(4.83F, 12.0F))
    pathNodes.add(t0.u_2(-1.42F, 1.41F))
    pathNodes.add(t0.m_2(9.0F, 19.0F))
    pathNodes.add(t0.m_2(21.0F, 7.0F))
    pathNodes.add(t0.u_2(-1.41F, -1.41F))
    pathNodes.add(t0.j.c)
    t0.e_2.a(builder, pathNodes, fill)
    val imageVector = builder.b()
    checkIcon = imageVector
    return imageVector
}

/**
 * Returns true at the first entry of d whose a is an O0.m_2 and for which O0.g_2.c(0, length, b,
 * c) returns true, where length is the length of baseDelay.a. A null list, an empty list or no
 * match returns false.
 */
fun containsUrlAnnotation(baseDelay: O0.f_2): Boolean {
    val length = baseDelay.a.length
    val anns = baseDelay.d
    if (anns != null) {
        val size = anns.size
        for (i in 0 until size) {
            val current = anns.get(i) as O0.d_2
            if (current.a is O0.m_2 && O0.g_2.c(0, length, current.b, current.c)) return true
        }
        return false
    } else {
        return false
    }
}
