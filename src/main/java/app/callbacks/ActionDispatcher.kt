/*
 * Bundles many small callbacks behind one zero-argument function. The constructor's kind picks a
 * branch, which casts target to one type and then either fires an event and returns Unit, or
 * computes a value such as a count, a Dp height or a boolean. Kind 26 instead decodes an image
 * into a BitmapDrawable in several steps: a bounds-only pass over the buffered source, an optional
 * EXIF orientation read, a choice of bitmap config and sample size, the full decode, and then a
 * redraw that applies flip and rotation. The error stored in safeSource is checked after each
 * read, so these steps must run in that order.
 */
package app.callbacks

import C.C_2
import R.N1
import alarm.preview.AlarmPreviewScreenState
import alarm.tts.AlarmTtsViewModel
import alarm.tts.HomeNavigator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.unit.Dp
import app.alarm.tts.ViewModelFunctionRef
import app.bottomsheet.BottomSheetState
import app.comment.action.Refresh
import app.dialog.Cancel
import app.events.ScreenEvent
import app.gacha3.TelleBexScreenState
import app.home.AlarmTtsActionLambda
import app.intent.ScreenIntent
import app.navigation.NavResultHandler
import app.navigation.NavResultHandler2
import app.navigation3.NavigationEvent
import app.notifications.Holder
import app.notifications.list.Wrapper
import app.presets.PresetsEvent
import app.profile.ActionHandler
import app.profile.CommentActionCallback
import app.profile.ProfileClickCallback
import app.screen.Close
import app.sheet.Dismiss
import app.start.StartCallback
import app.state.StateHolder
import app.ui.compose.MultiLambda
import app.ui.event.UiEvent
import app.ui.settings.SettingsEvent
import app.viewmodel.ScreenViewModel
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Each kind expects one type for target, and a mismatched pair is only caught as a
 * ClassCastException when invoke runs, not at construction.
 */
class ActionDispatcher(private val target: Any, private val kind: Int) : () -> Any? {
    /**
     * Any kind with no branch of its own, including negatives and anything above 28, falls to the
     * else branch and sends Close.
     */
    public override operator fun invoke(): Any? = when (kind) {
        0 -> {
            (target as CommentActionCallback).invoke(Refresh)
            Unit
        }
        1 -> {
            (target as ClickCallback).invoke()
            Unit
        }
        2 -> {
            (target as ClickCallback).invoke()
            Unit
        }
        3 -> {
            val viewModel = target as ScreenViewModel
            viewModel.onEvent(ScreenEvent)
            Unit
        }
        4 -> {
            (target as StateHolder).dispatch(ScreenIntent)
            Unit
        }
        5 -> {
            (target as MultiLambda).invoke(UiEvent)
            Unit
        }
        6 -> {
            Wrapper((target as Holder).notificationsUseCase)
        }
        7 -> {
            (target as ProfileClickCallback).invoke()
            Unit
        }
        8 -> {
            (target as NavResultHandler2).invoke(Cancel)
            Unit
        }
        9 -> {
            (target as ProfileClickCallback).invoke()
            Unit
        }
        10 -> {
            (target as ActionHandler).invoke(null)
            Unit
        }
        11 -> {
            val alarmTtsViewModel = target as AlarmTtsViewModel
            alarmTtsViewModel.runTask(true, HomeNavigator(2, null))
            Unit
        }
        12 -> {
            (target as StartCallback).invoke()
            Unit
        }
        13 -> {
            (target as ActionDispatcher).invoke()
            Unit
        }
        14 -> {
            (target as NavResultHandler).invoke(SettingsEvent)
            Unit
        }
        15 -> {
            (target as AlarmTtsActionLambda).invoke()
            Unit
        }
        16 -> {
            (target as NavResultHandler2).invoke(PresetsEvent)
            Unit
        }
        17 -> {
            (target as NavResultHandler2).invoke(NavigationEvent)
            Unit
        }
        18 -> {
            (target as ProfileClickCallback).invoke()
            Unit
        }
        // Returns the item count as the result and has no side effect.
        19 -> {
            (target as TelleBexScreenState).items.size
        }
        20 -> {
            (target as N1).d()
        }
        21 -> {
            (target as C_2).h()
        }
        22 -> {
            (target as ViewModelFunctionRef).invoke()
            Unit
        }
        23 -> {
            // Picks the height: 720 dp when the sheet has items and 550 dp when its list is empty.
            Dp(if ((target as BottomSheetState).items.isNotEmpty()) {
                720f
            } else {
                550f
            })
        }
        24 -> {
            (target as ProfileClickCallback).invoke()
            Unit
        }
        25 -> {
            (target as f4.o_2).r.value as p4.i_2
        }
        26 -> {
            decodeImage(target as g4.e_2)
        }
        // Yields a Boolean rather than Unit, which is true while alarmData is null.
        27 -> {
            (target as AlarmPreviewScreenState).alarmData == null
        }
        28 -> {
            (target as NavResultHandler2).invoke(Dismiss)
            Unit
        }
        else -> {
            (target as NavResultHandler2).invoke(Close)
            Unit
        }
    }

    /**
     * Decodes the image source held by decoder into a drawable, sized and oriented from the
     * request options and the EXIF data. A failure stored during any read is rethrown instead of
     * returning a partial result.
     */
    private fun decodeImage(decoder: g4.e_2): g4.h_2 {
        val options = BitmapFactory.Options()
        val imageSource = decoder.a
        val safeSource = g4.b_2(imageSource.t())
        val bufferedSource = Nf.b_2.c(safeSource)

        // First pass only reads the bounds and the MIME type.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(Nf.h_2(bufferedSource.o(), 1), null, options)
        // If reading stored an error in safeSource.a, it is thrown here so decoding never goes on
        // after a failed read. The same check follows the EXIF read and the full decode.
        safeSource.a?.let { throw it }
        options.inJustDecodeBounds = false

        val mimeType = options.outMimeType
        // The ordinal of decoder.d picks the orientation policy: 0 never reads EXIF, 1 reads it
        // only for a non-null MIME type listed in g4.o_2.a, and 2 always reads it. g4.k.c is used
        // whenever the read is skipped.
        val exifData = when (decoder.d.ordinal) {
            0 -> g4.k.c
            1 -> if (mimeType == null || !g4.o_2.a.contains(mimeType)) {
                g4.k.c
            } else {
                readExifData(bufferedSource)
            }
            2 -> readExifData(bufferedSource)
            else -> throw NoWhenBranchMatchedException()
        }
        safeSource.a?.let { throw it }

        options.inMutable = false
        val requestOptions = decoder.b
        val colorSpace = requestOptions.c
        if (colorSpace != null) {
            options.inPreferredColorSpace = colorSpace
        }
        options.inPremultiplied = requestOptions.h

        val rotation = exifData.b
        var config = requestOptions.b
        val isFlipped = exifData.a
        // Flipped or rotated images are redrawn, which a hardware bitmap does not allow.
        if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888
        }
        // With requestOptions.g set, ARGB_8888 JPEGs drop to RGB_565, which halves memory and
        // loses nothing because JPEG stores no alpha.
        if (requestOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            config = Bitmap.Config.RGB_565
        }
        // outConfig comes from the bounds pass. A wide-gamut RGBA_F16 source keeps that config
        // unless a hardware bitmap was requested.
        options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
            Bitmap.Config.RGBA_F16
        } else {
            config
        }

        val metadata = imageSource.s()
        val context = requestOptions.a
        val size = requestOptions.d
        // In this branch only density scaling applies, from metadata.c to the screen's dpi, with
        // no sampling.
        if (metadata is g4.y_2 && size == q4.g_2.c) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.c
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else if (options.outWidth > 0 && options.outHeight > 0) {
            // For 90 and 270 degree rotations the stored width and height are swapped, so they are
            // compared with the target in upright orientation. For example, a stored 4000x3000
            // image rotated 90 counts as 3000x4000.
            val srcWidth = if (rotation != 90 && rotation != 270) options.outWidth else options.outHeight
            val srcHeight = if (rotation != 90 && rotation != 270) options.outHeight else options.outWidth
            val scale = requestOptions.e
            val dstWidth = if (size == q4.g_2.c) srcWidth else s4.e_2.d(size.a, scale)
            val dstHeight = if (size == q4.g_2.c) srcHeight else s4.e_2.d(size.b, scale)

            // Integer division followed by highestOneBit rounds each ratio down to a power of two,
            // the form inSampleSize uses. A target larger than the source gives 0, which the clamp
            // below raises to 1.
            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
            // Worked example, scaling a 4000x3000 source to a 1000x1000 target: the samples are 4
            // and 2. Ordinal 0 takes 2 and decodes 2000x1500, while ordinal 1 takes 4 and decodes
            // 1000x750.
            var sampleSize = when (scale.ordinal) {
                0 -> min(widthSample, heightSample)
                1 -> max(widthSample, heightSample)
                else -> throw NoWhenBranchMatchedException()
            }
            if (sampleSize < 1) {
                sampleSize = 1
            }
            options.inSampleSize = sampleSize

            val sample = sampleSize.toDouble()
            val widthScale = dstWidth / (srcWidth / sample)
            val heightScale = dstHeight / (srcHeight / sample)
            // Continuing the example, ordinal 0 gets scales 0.5 and 0.667 and keeps 0.667, ending
            // near 1333x1000 so the target is covered. Ordinal 1 gets 1.0 and 1.333 and keeps 1.0,
            // leaving 1000x750 inside the target.
            var multiplier = when (scale.ordinal) {
                0 -> max(widthScale, heightScale)
                1 -> min(widthScale, heightScale)
                else -> throw NoWhenBranchMatchedException()
            }
            // requestOptions.f forbids enlarging, so any upscale multiplier is capped at 1.0.
            if (requestOptions.f && multiplier > 1.0) {
                multiplier = 1.0
            }
            val unscaled = multiplier == 1.0
            options.inScaled = !unscaled
            // The remaining scale is applied through the density ratio.
            if (!unscaled) {
                // BitmapFactory scales by inTargetDensity / inDensity, and pinning one side at
                // Int.MAX_VALUE keeps the ratio as exact as an Int allows. For example, a
                // multiplier of 2/3 gives a target density of about 1,431,655,765.
                if (multiplier > 1.0) {
                    options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                    options.inTargetDensity = Int.MAX_VALUE
                } else {
                    options.inDensity = Int.MAX_VALUE
                    options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                }
            }
        } else {
            // Unknown bounds (a non-positive width or height) decode at full size with no scaling.
            options.inSampleSize = 1
            options.inScaled = false
        }

        // use closes the buffered source after the full decode, even if the decode throws.
        val decoded = bufferedSource.use {
            BitmapFactory.decodeStream(Nf.h_2(it, 1), null, options)
        }
        safeSource.a?.let { throw it }
        var bitmap: Bitmap = decoded
            ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        // Setting the bitmap's density to the display's keeps BitmapDrawable from rescaling it, so
        // it draws at the decoded pixel size.
        bitmap.density = context.resources.displayMetrics.densityDpi

        // Apply the EXIF flip and rotation.
        if (isFlipped || rotation > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (isFlipped) {
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotation > 0) {
                matrix.postRotate(rotation.toFloat(), centerX, centerY)
            }
            // Rotating about the centre can push the bounds off the origin, so the bounds are
            // mapped and then translated back. For example, 400x200 rotated 90 maps to x 100..300
            // and y -100..300, so it is shifted by (-100, 100).
            val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(rect)
            val left = rect.left
            if (left != 0.0f || rect.top != 0.0f) {
                matrix.postTranslate(-left, -rect.top)
            }
            // A quarter turn swaps the output's width and height, and a missing config falls back
            // to ARGB_8888.
            val transformed = if (rotation != 90 && rotation != 270) {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(transformed).drawBitmap(bitmap, matrix, g4.n_2.a)
            // The source bitmap is freed once it has been drawn, and only the transformed copy is
            // kept.
            bitmap.recycle()
            bitmap = transformed
        }

        val drawable = BitmapDrawable(context.resources, bitmap)
        // The flag is true when the result was downsampled or density-scaled.
        return g4.h_2(drawable, options.inSampleSize > 1 || options.inScaled)
    }

    /**
     * Maps the EXIF orientation value to a flip and a rotation. Values 2, 4, 5 and 7 flip; 3 and 4
     * turn 180, 5 and 8 turn 270, and 6 and 7 turn 90. A value of 1, or any value not listed,
     * means neither.
     */
    private fun readExifData(source: Nf.E_2): g4.k {
        val exif = Q1.g_2(g4.l_2(Nf.h_2(source.o(), 1)))
        val isFlipped = when (readOrientation(exif)) {
            2, 7, 4, 5 -> true
            else -> false
        }
        val rotationDegrees = when (readOrientation(exif)) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
        }
        return g4.k(isFlipped, rotationDegrees)
    }

    // Falls back to 1 (normal orientation) when the tag is missing or malformed.
    private fun readOrientation(exif: Q1.g_2): Int {
        val attribute = exif.c("Orientation") ?: return 1
        return try {
            attribute.e(exif.f)
        } catch (e: NumberFormatException) {
            1
        }
    }
}
