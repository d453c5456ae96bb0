/*
 * Draws a daily bonus progress strip in Jetpack Compose and provides helpers for pointer gestures,
 * temp files, stream copying, hashing, serializer lookup and float formatting. In showLastDayCard,
 * the selected day drives three things: the progress bar fill, which dots are enabled (each drawn
 * by drawEnabledIndicator), and whether the last-day label and bottom text use the enabled brush.
 * awaitGestures loops over gestures and calls awaitPointersReleased between them, so each run of
 * its block starts from a fresh press. copyResourceToFile opens a raw resource and hands the
 * stream to copyToFile; closeQuietly closes both streams. getTempFile can supply a fresh cache
 * file for such a copy.
 */
package app.font.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Resources
import android.os.StrictMode
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dailybonus.DailyBonusProgressColors
import dailybonus.DailyBonusProgressTextStyles
import kotlinx.coroutines.isActive
import n0.J_2
import n0.Z_2
import app.theme.AppTypography as Typography2
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.coroutineContext

abstract class ComposeFontUtils {

    /**
     * Hashes the simple class name, so all instances of one subclass share a hash code.
     */
    override fun hashCode(): Int = toString().hashCode()

    /**
     * The non-null assertion throws for anonymous subclasses, whose simpleName is null.
     */
    override fun toString(): String = this::class.simpleName!!

    companion object {

        /**
         * Plain mutable static that starts as null; nothing in this class reads or writes it.
         */
        @JvmField
        var uiModeManager: UiModeManager? = null

        /**
         * Theme "1" gets white label text and a placeholder bottom text; "0" and any other value
         * get dark label text and the formatted day string.
         */
        @JvmStatic
        @Composable
        fun showLastDayCard(
            selectedDay: Int,
            lastDayLabel: String,
            dayLabel: Int,
            theme: String,
            modifier: Modifier,
            colors: DailyBonusProgressColors = DailyBonusProgressColors.DEFAULT,
            textStyles: DailyBonusProgressTextStyles = DailyBonusProgressTextStyles(
                labelStyle = if (theme == "0") {
                    Typography2.bodyLarge.copy(color = Color(0xFF1B1B1B), fontSize = 12.sp)
                } else if (theme == "1") {
                    Typography2.bodyLarge.copy(color = Color.White, fontSize = 12.sp)
                } else {
                    Typography2.bodyLarge.copy(color = Color(0xFF1B1B1B), fontSize = 12.sp)
                },
                tstyle = Typography2.bodyLarge.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            )
        ) {
            // Day 7 is the last day of the bonus week
            val showLastDayCard = rememberUpdatedState(selectedDay == 7)
            // Reads the remembered state when invoked, so it yields the brush for the current
            // selectedDay rather than the first one composed.
            val lastDayBrush: () -> Brush = {
                if (showLastDayCard.value) colors.enabledBrush else colors.disabledBrush
            }
            // For example, selectedDay 3 gives 3 / 7 ≈ 0.43, and 7 fills the bar completely;
            // values above 7 give more than 1.
            val progress: () -> Float = { selectedDay / 7f }
            Column(modifier = modifier) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Drawn first inside the Box, so the dots and label in the Row paint on top of
                    // this 2dp line, which is inset 11dp at the start and 31dp at the end.
                    LinearProgressIndicator(
                        progress = { progress() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .padding(start = 11.dp, end = 31.dp)
                            .align(Alignment.Center),
                        color = colors.progressColor,
                        trackColor = colors.trackColor,
                        strokeCap = StrokeCap.Butt,
                        gapSize = 0.dp,
                        drawStopIndicator = {}
                    )
                    // SpaceBetween spreads the six dots and the label across the full width, with
                    // the first dot at the start and the label at the end.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Covers days 1 to 6 only; day 7 is shown by the label Text after the
                        // loop.
                        for (day in 1 until 7) {
                            if (day == 1) {
                                // Day 1 is always enabled and drawn larger, at 12dp, whatever
                                // selectedDay is.
                                drawEnabledIndicator(true, colors.enabledBrush, colors.disabledBrush, Modifier.size(12.dp))
                            } else {
                                // For example, with selectedDay 3, days 2 and 3 are enabled and
                                // days 4 to 6 use the disabled brush.
                                drawEnabledIndicator(day <= selectedDay, colors.enabledBrush, colors.disabledBrush, Modifier.size(8.dp))
                            }
                        }
                        Text(
                            text = lastDayLabel,
                            modifier = Modifier
                                .drawBehind {
                                    // A corner radius of half the height turns the background into
                                    // a pill. The state is read at draw time, so a change to day 7
                                    // recolours it.
                                    drawRoundRect(
                                        brush = if (showLastDayCard.value) colors.enabledBrush else colors.disabledBrush,
                                        cornerRadius = CornerRadius(size.height / 2)
                                    )
                                }
                                .padding(horizontal = 4.dp, vertical = 4.dp),
                            style = textStyles.labelStyle
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // stringResource formats the string with dayLabel as its argument.
                val bottomText = if (theme == "0") {
                    stringResource(R.string.chat_bonus_days_first_message_supported, dayLabel)
                } else if (theme == "1") {
                    "???"
                } else {
                    stringResource(R.string.chat_bonus_days_first_message_supported, dayLabel)
                }
                Text(
                    text = bottomText,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = if (theme == "0" || theme != "1") 0.dp else 8.dp),
                    style = if (showLastDayCard.value) {
                        // On day 7 the bottom text is painted with the enabled brush; on other
                        // days it uses the flat track colour.
                        textStyles.tstyle.copy(brush = lastDayBrush())
                    } else {
                        textStyles.tstyle.copy(color = colors.trackColor)
                    }
                )
            }
        }

        /**
         * Draws a circle that fills the given modifier's size, using enabledBrush when enabled is
         * true and disabledBrush otherwise.
         */
        @JvmStatic
        @Composable
        fun drawEnabledIndicator(
            enabled: Boolean,
            enabledBrush: J_2,
            disabledBrush: Z_2,
            modifier: Modifier
        ) {
            Box(
                modifier = modifier.drawBehind {
                    if (enabled) drawCircle(enabledBrush) else drawCircle(disabledBrush)
                }
            )
        }

        // Waits until no pointer of the current gesture is pressed any more
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitPointersReleased() {
            // Starts from the event already being handled, so it returns at once if nothing is
            // pressed.
            var changes = currentEvent.changes
            while (changes.any { it.pressed }) {
                // Reads each event on the Final pass, after handlers on the Initial and Main
                // passes have seen it.
                changes = awaitPointerEvent(PointerEventPass.Final).changes
            }
        }

        /**
         * Runs block once per gesture until the pointer input coroutine is cancelled.
         */
        @JvmStatic
        suspend fun PointerInputScope.awaitGestures(block: suspend AwaitPointerEventScope.() -> Unit) {
            // Captured outside awaitPointerEventScope so the loop checks whether the outer pointer
            // input coroutine is still active.
            val context = coroutineContext
            awaitPointerEventScope {
                while (context.isActive) {
                    block()
                    // Waiting until every pointer is released keeps a gesture that block leaves
                    // unfinished from being handed to the next iteration.
                    awaitPointersReleased()
                }
            }
        }

        /**
         * Accepts null and swallows only IOException; any other exception from close still
         * propagates.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Has no catch, so an error from openRawResource, such as an unknown id, reaches the
         * caller. The stream is still closed, and the result of copyToFile is returned.
         */
        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            var stream: InputStream? = null
            try {
                stream = resources.openRawResource(id)
                return copyToFile(file, stream)
            } finally {
                closeQuietly(stream)
            }
        }

        @JvmStatic
        fun copyToFile(file: File, stream: InputStream): Boolean {
            // Allows disk writes on this thread for the copy; the previous policy is returned here
            // and restored in the finally block.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                // Passing false as the append flag truncates any existing content of the file.
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    // Writes only the count just read, because the last chunk is usually shorter
                    // than the 1024-byte buffer.
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        /**
         * Returns null when there is no cache directory or when none of the 100 candidate names
         * can be created.
         */
        @JvmStatic
        fun getTempFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            // Including the process and thread ids keeps names from different threads apart, for
            // example ".font1234-5678-0".
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false when the name already exists, so the loop moves
                    // on to the next suffix.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            return null
        }

        /**
         * Folds the high 32 bits into the low 32. For example, 0x1_0000_0001 xor 0x1 gives
         * 0x1_0000_0000, which truncates to 0.
         */
        @JvmStatic
        fun hashLong(value: Long): Int = (value xor (value ushr 32)).toInt()

        /**
         * Tries the qf.e_2 lookups first. It then tries the SerializerSupport lookups and falls
         * back to qf.c_2 when uf.a0_2.h accepts the root class, returning null when all of these
         * fail.
         */
        @JvmStatic
        fun serializerForType(module: e2.v_2, type: Ye.q_2, failOnMissing: Boolean): qf.a_2? {
            val rootClass = uf.a0_2.i(type)
            val typeImpl = type as garmelin.J_2
            val isNullable = typeImpl.c()
            val typeArguments: Iterable<*> = typeImpl.a()
            val arguments = ArrayList<Any?>(Fe.o_2.b0(typeArguments, 10))
            val iterator = typeArguments.iterator()
            while (iterator.hasNext()) {
                // A star projection has no type and fails the null check
                val argumentType = (iterator.next() as kotlin.reflect.KTypeProjection).type
                if (argumentType == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<this>")
                    throw NullPointerException()
                }
                arguments.add(argumentType)
            }
            val cachedSerializer: qf.a_2?
            if (arguments.isEmpty()) {
                cachedSerializer = if (!isNullable) {
                    qf.e_2.a.a(rootClass)
                } else {
                    qf.e_2.b.a(rootClass)
                }
            } else {
                val cached: Any? = if (!isNullable) {
                    qf.e_2.c.c(rootClass, arguments)
                } else {
                    qf.e_2.d.c(rootClass, arguments)
                }
                // A lookup result of type Ee.l_2 counts as a miss, so the search continues below.
                cachedSerializer = (if (cached is Ee.l_2) null else cached) as qf.a_2?
            }
            // A value found by the lookup is returned as it is, without the nullable wrapping
            // applied at the end.
            if (cachedSerializer != null) {
                return cachedSerializer
            }
            var serializer: qf.a_2?
            if (arguments.isEmpty()) {
                serializer = SerializerSupport.serializerOrNull(rootClass)
                if (serializer == null) {
                    serializer = if (uf.a0_2.h(rootClass)) qf.c_2(rootClass) else null
                }
            } else {
                // When this yields null, the method returns null at once and never reaches the
                // qf.c_2 fallback.
                val argumentSerializers = SerializerSupport.serializersForArguments(module, arguments, failOnMissing)
                    ?: return null
                // The argument types, wrapped in qf.f_2, are passed along with their serializers.
                serializer = SerializerSupport.parametrizedSerializerOrNull(rootClass, argumentSerializers, qf.f_2(0, arguments))
                if (serializer == null) {
                    serializer = if (uf.a0_2.h(rootClass)) qf.c_2(rootClass) else null
                }
            }
            return if (serializer != null) {
                // For a nullable type, the serializer found in the second stage is passed through
                // ld.a_2.d before it is returned.
                if (isNullable) ld.a_2.d(serializer) else serializer
            } else {
                null
            }
        }

        // Rounds half up to one decimal place
        @JvmStatic
        fun formatFloat(value: Float): String {
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                return if (value < 0.0f) "-Infinity" else "Infinity"
            }
            // Always evaluates to 1, so the factor is 10 and the result is formatted from a Float
            // with one decimal.
            val digits = Math.max(1, 0)
            val factor = Math.pow(10.0, digits.toDouble()).toFloat()
            val scaled = value * factor
            // For example, 2.34 scales to 23.4 and floors to 23. The fraction 0.4 is below 0.5, so
            // the result is 23 / 10, giving "2.3".
            val truncated = Math.floor(scaled.toDouble()).toInt()
            // Math.floor rounds toward negative infinity, so 1.26 gives 12.6, then 13, then "1.3",
            // and -1.26 gives -12.6, then -13, then "-1.3".
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            return if (digits > 0) rounded.toString() else rounded.toInt().toString()
        }
    }
}
