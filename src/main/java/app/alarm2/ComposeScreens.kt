/*
 * Combines an abstract subscribable source with a companion of Compose screens and small string
 * and concurrency helpers. Subclasses supply subscribeActual, which subscribe invokes and whose
 * failures other than NullPointerException it rewraps, while observeOn checks its inputs and wraps
 * this source with a scheduler and buffer size. The composables build a layered sticker frame with
 * an optional clock, a gradient pill button, a widget pager card whose footer depends on page
 * count, an animated sign-up form and a widget picker dialog. pagerCard passes one PagerState
 * through widgetPager and the footers so the shown page and its title stay in step. The remaining
 * helpers wait for a secondary-button press, compare and convert ASCII case, and read a finished
 * future across interrupts.
 */
package app.alarm2

import R.A1_2
import T0.A_2
import account.SignUpHandler
import actions.LabelAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.zIndex
import clock.ClockPreview
import f1.r_2
import gesture.TransformValues
import images.LayerImage
import java.util.Objects
import java.util.concurrent.ExecutionException
import locale.AppLocale
import panel.StickerPanel
import schedules.WidgetSchedules
import screen.ScreenBody
import screen.ScreenState
import signup.FormStep
import signup.SignUpForm
import app.signup2.SignUpScreenState
import signup.SignUpStep
import sticker.LayerStyle
import sticker.StickerAction
import sticker.StickerLayerData
import sticker.StickerLayerState
import t.D_2
import theme.ButtonGradient
import typography.AppFontFamily
import typography.AppTextStyle
import validation.ValidateResult
import widgets.WidgetInfo
import widgets.WidgetPickerContent
import widgets.WidgetPreview

/**
 * Subclasses implement only subscribeActual; callers go through subscribe, which adds the error
 * conversion, or observeOn, which builds a wrapped source.
 */
abstract class ComposeScreens {

    open fun observeOn(scheduler: pe.d_2): we.e_2 {
        val bufferSize = pe.a_2.a
        // The scheduler is checked before the buffer size, so a null scheduler reports
        // NullPointerException even when the size is also invalid.
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Zero and negative sizes are rejected; a size of 0 throws with the message "bufferSize >
        // 0 required but it was 0".
        if (bufferSize <= 0) {
            throw IllegalArgumentException("bufferSize > 0 required but it was $bufferSize")
        }
        // The new we.e_2 receives this source, the scheduler and the checked size, in that order.
        return we.e_2(this, scheduler, bufferSize)
    }

    open fun subscribe(observer: pe.b_2) {
        try {
            subscribeActual(observer)
        } catch (e: NullPointerException) {
            // A NullPointerException passes through unchanged, without reaching either of the
            // calls below.
            throw e
        } catch (e: Throwable) {
            // Any other throwable, Errors included, is handed to lb.d_2.n and then to z6.b_2.J
            // before being rethrown.
            lb.d_2.n(e)
            z6.b_2.J(e)
            // The original throwable becomes the cause of a new NullPointerException, so a failing
            // subscribeActual surfaces to callers only as that type, unless one of the two calls
            // above throws first.
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
    }

    /**
     * Holds the actual subscription work and is called from subscribe; calling it directly skips
     * the error conversion there.
     */
    abstract fun subscribeActual(observer: pe.b_2)

    companion object {

        @JvmStatic
        @Composable
        fun stickerLayer(
            frame: StickerLayerData,
            modifier: Modifier,
            firstItem: Boolean,
            onStickerAction: (StickerAction) -> Unit,
            stickerLayerState: () -> StickerLayerState,
        ) {
            // Remembered across recompositions and read lazily by both sticker panels;
            // TransformValues(0L, 1f, 0L, 1f) is both the starting value and what a reset
            // restores.
            val transform = remember { mutableStateOf(TransformValues(0L, 1f, 0L, 1f)) }
            // Children draw in declaration order unless zIndex lifts them, giving background,
            // overlay, lower panel, clock, upper panel. aspectRatio(0.461f, true) matches height
            // first, so an 800 px tall frame is about 369 px wide, and every layer uses the same
            // ratio to line up.
            Box(
                modifier =
                    modifier
                        .fillMaxHeight()
                        .aspectRatio(0.461f, true)
                        .pointerInput(Unit) {
                            // The Unit key keeps one detector for the life of the box; a double
                            // tap replaces the transform with the starting value, which both
                            // panels pick up on their next read.
                            detectTapGestures(onDoubleTap = { transform.value = TransformValues(0L, 1f, 0L, 1f) })
                        },
            ) {
                // The background is drawn only when the flag equals true, cropped to fill the
                // frame.
                if (frame.showBackground == true) {
                    LayerImage(
                        frame.backgroundImage,
                        frame.backgroundDescription,
                        Modifier
                            .fillMaxHeight()
                            .aspectRatio(0.461f, true),
                        contentScale = ContentScale.Crop,
                    )
                }

                // The overlay follows the same rule and sits above the background because it is
                // declared later.
                if (frame.showOverlay == true) {
                    LayerImage(
                        frame.overlayImage,
                        frame.overlayDescription,
                        Modifier
                            .fillMaxHeight()
                            .aspectRatio(0.461f, true),
                        contentScale = ContentScale.Crop,
                    )
                }

                // SCG frames keep this sticker layer beneath the clock.
                StickerPanel(
                    Modifier
                        .fillMaxHeight()
                        .aspectRatio(0.461f, true)
                        .zIndex(if (frame.style == LayerStyle.SCG) 0f else 2f),
                    { stickerLayerState() },
                    { frame },
                    { transform.value },
                    { onStickerAction(it) },
                    { onStickerAction(it) },
                )

                // Only the first item shows the clock; a dimmed frame draws it at half opacity,
                // and its label is fixed to "Calm".
                if (firstItem) {
                    ClockPreview(
                        frame.clockTime,
                        frame.clockDate,
                        frame.style,
                        Modifier
                            .alpha(if (frame.dimmed == true) 0.5f else 1f)
                            .aspectRatio(0.461f, true),
                        label = "Calm",
                    )
                }

                // With zIndex 3 this panel draws above everything, including the lower panel when
                // that one is raised to 2; both panels get the same providers and forward both
                // callbacks to onStickerAction.
                StickerPanel(
                    Modifier
                        .aspectRatio(0.461f, true)
                        .zIndex(3f),
                    { stickerLayerState() },
                    { frame },
                    { transform.value },
                    { onStickerAction(it) },
                    { onStickerAction(it) },
                )
            }
        }

        @JvmStatic
        @Composable
        fun clickableLabel(
            text: String,
            onClick: LabelAction,
        ) {
            // clip comes first so the click ripple and the gradient background are both cut to the
            // pill; at 46 dp high, CircleShape rounds the ends into full semicircles.
            Box(
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .height(46.dp)
                        .fillMaxWidth()
                        .clickable(onClick = { onClick.perform() })
                        .background(ButtonGradient),
            ) {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.Center),
                    style =
                        TextStyle(
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = A_2.d,
                            fontFamily = AppFontFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 26.sp,
                        ),
                )
            }
        }

        @JvmStatic
        @Composable
        fun pagerCard(
            pagerState: PagerState,
            widgets: ArrayList<WidgetInfo>,
        ) {
            // derivedStateOf recomposes this only when the result of pageCount > 1 flips, not on
            // every pageCount change; remember has no key, so it stays tied to the first
            // pagerState passed in.
            val hasMultiplePages = remember { derivedStateOf { pagerState.pageCount > 1 } }
            Column(
                Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0xFF1B1B1B)),
            ) {
                widgetPager(pagerState, widgets)
                // Two or more pages add a page indicator under the title; zero or one page shows
                // only the title inside a fixed-height box.
                if (hasMultiplePages.value) {
                    pagerFooter(widgets, pagerState)
                } else {
                    singlePageFooter(widgets, pagerState)
                }
            }
        }

        @JvmStatic
        @Composable
        fun pageTitle(text: String) {
            // At 66 dp high with 18 dp top and 6 dp bottom padding, 42 dp remain for text, enough
            // for the two 19 sp lines allowed before the ellipsis at default font scale.
            Text(
                text = text,
                modifier =
                    Modifier
                        .height(66.dp)
                        .fillMaxWidth()
                        .padding(16.dp, 18.dp, 16.dp, 6.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style =
                    TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 16.sp,
                        fontWeight = A_2.c,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 19.sp,
                    ),
            )
        }

        @JvmStatic
        @Composable
        fun singlePageFooter(
            widgets: ArrayList<WidgetInfo>,
            pagerState: PagerState,
        ) {
            // The 86 dp box is 20 dp taller than the title, leaving empty space beneath it.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(86.dp),
            ) {
                // getOrNull turns an out-of-range page, such as page 0 of an empty list, into an
                // empty title instead of an exception.
                pageTitle(widgets.getOrNull(pagerState.currentPage)?.title ?: "")
            }
        }

        @JvmStatic
        @Composable
        fun pagerFooter(
            widgets: ArrayList<WidgetInfo>,
            pagerState: PagerState,
        ) {
            // Emits the title and indicator directly into the caller's Column, so they stack
            // beneath the pager.
            pageTitle(widgets.getOrNull(pagerState.currentPage)?.title ?: "")
            pageIndicator(pagerState.pageCount, pagerState.currentPage)
        }

        @JvmStatic
        @Composable
        fun widgetPager(
            pagerState: PagerState,
            widgets: ArrayList<WidgetInfo>,
        ) {
            // Indexes widgets directly, so the page count must not exceed widgets.size;
            // pagerScreen keeps them equal by deriving the count from the list.
            HorizontalPager(state = pagerState) { page ->
                WidgetPreview(widgets[page])
            }
        }

        @JvmStatic
        @Composable
        fun signUpContent(
            screenState: SignUpScreenState,
            validateResult: ValidateResult,
            signUpStep: SignUpStep,
            wrapper: SignUpHandler,
            hybridState: AppLocale,
            wifiSettings: Modifier,
        ) {
            // The form is shown only while the step is a FormStep; any other step animates it out,
            // with both transition lambdas returning the full size unchanged.
            AnimatedVisibility(
                visible = signUpStep is FormStep,
                modifier = wifiSettings.fillMaxWidth(),
                enter = D_2.h { fullSize -> fullSize },
                exit = D_2.i { fullSize -> fullSize },
            ) {
                // The form receives the caller's modifier without fillMaxWidth, which applies only
                // to the animated container.
                SignUpForm(signUpStep, screenState, validateResult, wifiSettings, wrapper, hybridState)
            }
        }

        @JvmStatic
        @Composable
        fun themeWrapper(paddingValues: ScreenState) {
            // ScreenBody and everything composed inside it see AppTextStyle as the value of
            // A1_2.b.
            CompositionLocalProvider(A1_2.b provides AppTextStyle) {
                ScreenBody(paddingValues)
            }
        }

        @JvmStatic
        @Composable
        fun pagerScreen(
            widgets: ArrayList<WidgetInfo>,
            allWidgetSchedules: WidgetSchedules,
        ) {
            // The page-count lambda reads widgets.size, giving one page per widget and starting on
            // the first.
            val pagerState = rememberPagerState(initialPage = 0) { widgets.size }
            // Coroutines launched in this scope by the picker content are cancelled when this
            // composable leaves the composition.
            val coroutineScope = rememberCoroutineScope()
            // The dismiss callback is empty, so a back press or outside tap leaves the dialog
            // open; it goes away only when the caller stops composing pagerScreen.
            Dialog(onDismissRequest = {}, properties = r_2(3)) {
                WidgetPickerContent(pagerState, widgets, allWidgetSchedules, coroutineScope)
            }
        }

        /**
         * Waits for a pointer event with the secondary button pressed in which every change has just
         * gone down without being consumed, and returns its first change.
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitValidState(): PointerInputChange {
            // Rejected events are skipped without being consumed, so other handlers still see
            // them; the loop ends only by returning a match or by cancellation.
            while (true) {
                val event = awaitPointerEvent()
                // One change that was already down or already consumed rejects the whole event.
                if (event.buttons.isSecondaryPressed &&
                    event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
                ) {
                    // Returns the first change even when several pointers went down in the same
                    // event.
                    return event.changes[0]
                }
            }
        }

        @JvmStatic
        fun equalValues(equalValue1: Int, equalValue2: Int): Boolean = equalValue1 == equalValue2

        /**
         * Compares two strings, ignoring case differences of ASCII letters only.
         */
        @JvmStatic
        fun equalsIgnoreAsciiCase(a: String, b: String): Boolean {
            val length = a.length
            // Identical instances return at once, and a length mismatch rules out a match before
            // any characters are read.
            if (a === b) return true
            if (length != b.length) return false
            for (i in 0 until length) {
                val c1 = a[i]
                val c2 = b[i]
                // Equal characters need no case check; only differing pairs go through the letter
                // test.
                if (c1 != c2) {
                    // Lower-cased offset from 'a'; values outside 0..25 are not ASCII letters.
                    val letterIndex = ((c1.code or 0x20) - 'a'.code).toChar()
                    // OR with 0x20 folds 'A' (65) to 'a' (97), so both give index 0 and match. '@'
                    // (64) folds to 96, and 96 - 97 wraps to 65535 as a Char, failing the 26
                    // bound; differing letters such as 'a' and 'b' fail the equality.
                    if (letterIndex.code >= 26 || letterIndex != ((c2.code or 0x20) - 'a'.code).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Reads the result of an already completed future, retrying on interruption and restoring the
         * thread's interrupt flag afterwards.
         *
         * @throws IllegalStateException if [future] is not done
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: z6.e_2) {
            // A pending future is rejected up front, so the loop below never blocks waiting for
            // completion.
            if (!future.isDone) {
                throw IllegalStateException(ld.a_2.g("Future was expected to be done: %s", future))
            }
            var interrupted = false
            // Each InterruptedException is recorded and get is retried until it returns or throws
            // something else.
            while (true) {
                try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    // An interrupt swallowed by the loop is restored before rethrowing, so an
                    // ExecutionException still leaves the thread marked as interrupted.
                    if (interrupted) Thread.currentThread().interrupt()
                    throw e
                }
                // On success the interrupt flag is restored the same way before returning.
                if (interrupted) Thread.currentThread().interrupt()
                return
            }
        }

        /**
         * Returns [str] with all ASCII upper case letters converted to lower case.
         * Non-ASCII characters are left unchanged.
         */
        @JvmStatic
        fun toLowerAscii(str: String): String {
            // Scans without allocating; with no 'A'..'Z' character the same String instance is
            // returned.
            var i = 0
            val length = str.length
            while (i < length) {
                if (str[i] in 'A'..'Z') {
                    // Copying starts only at the first upper-case letter, and the inner loop
                    // resumes from that index since everything before it needs no change.
                    val chars = str.toCharArray()
                    while (i < length) {
                        val cc = chars[i]
                        if (cc in 'A'..'Z') {
                            // 'C' (67) XOR 0x20 gives 99, 'c'; only the 26 ASCII capitals are
                            // touched, so digits and non-ASCII letters stay as they were.
                            chars[i] = (cc.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return str
        }

        /**
         * Returns [str] with all ASCII lower case letters converted to upper case.
         * Non-ASCII characters are left unchanged.
         */
        @JvmStatic
        fun toUpperAscii(str: String): String {
            var i = 0
            val length = str.length
            while (i < length) {
                // Mirrors toLowerAscii: no allocation without an 'a'..'z' character, and 'c' (99)
                // XOR 0x20 gives 'C' (67).
                if (str[i] in 'a'..'z') {
                    val chars = str.toCharArray()
                    while (i < length) {
                        val cc = chars[i]
                        if (cc in 'a'..'z') {
                            chars[i] = (cc.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return str
        }
    }
}
