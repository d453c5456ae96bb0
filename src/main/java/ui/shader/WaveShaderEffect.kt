package ui.shader

import android.graphics.Matrix
import android.graphics.Shader
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Paint
import ui.wave.WaveShaderDraw

/**
 * A wave drawn with [shader] over the whole box (ui.wave.WaveShaderDraw): it moves sideways one
 * width every two seconds, leftwards when [reverse], its height scaled by [ratio] and its middle
 * [verticalOffset] of the height from the top.
 */
@Composable
fun WaveShaderEffect(
    shader: Shader,
    ratio: Float,
    verticalOffset: Float = 0.5f,
    reverse: Boolean = false,
) {
    val shift = rememberInfiniteTransition(label = "wave").animateFloat(
        initialValue = 0f,
        targetValue = if (reverse) -1f else 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 2000, easing = LinearEasing)),
        label = "waveShift",
    )
    val amplitude = rememberUpdatedState(ratio)
    val matrix = remember { Matrix() }
    val paint = remember(shader) { Paint().apply { asFrameworkPaint().shader = shader } }
    Canvas(Modifier.fillMaxSize(), WaveShaderDraw(matrix, verticalOffset, shader, paint, amplitude, shift))
}
