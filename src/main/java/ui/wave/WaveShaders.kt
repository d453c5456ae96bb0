package ui.wave

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import app.events.ContentLayout
import kotlin.math.PI
import kotlin.math.sin
import U.colorOf

/** The box's largest width, in dp, as the wave box reads it. */
fun BoxWithConstraintsScope.b(): Float = maxWidth.value

/** The score that the wave's size follows once the wave is shown: the current one. */
val ContentLayout.value: Int
    get() = currentScore

/** The upper wave: one period of a sine wave in the colour of [compute]'s fourth entry, filled below its line. */
fun computeTopWaveShader(density: Density, compute: cf.d_2, width: Float, height: Float): Shader =
    waveShader(density, colorOf(compute.getOrNull(3)).toArgb(), width, height)

/** The lower wave: as the upper one, in the colour of [compute]'s first entry. */
fun computeBottomWaveShader(density: Density, compute: cf.d_2, width: Float, height: Float): Shader =
    waveShader(density, colorOf(compute.getOrNull(0)).toArgb(), width, height)

/**
 * A bitmap of [width] x [height] dp holding one period of a sine wave across its width, around
 * mid-height, filled below with [color]; it repeats sideways and clamps up and down.
 */
private fun waveShader(density: Density, color: Int, width: Float, height: Float): Shader {
    val w = (width * density.density).toInt().coerceAtLeast(1)
    val h = (height * density.density).toInt().coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val path = Path().apply {
        moveTo(0f, h.toFloat())
        for (x in 0..w) {
            lineTo(x.toFloat(), h * 0.5f + h * 0.1f * sin(2 * PI * x / w).toFloat())
        }
        lineTo(w.toFloat(), h.toFloat())
        close()
    }
    Canvas(bitmap).drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color })
    return BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
}
