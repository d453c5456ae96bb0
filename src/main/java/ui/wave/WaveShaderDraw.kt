/*
 * This draw callback repositions the shader through one reused matrix on every call, then fills
 * the whole area with paint.
 */
package ui.wave

import android.graphics.Matrix
import android.graphics.Shader
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope

class WaveShaderDraw(
  val matrix: Matrix,
  val verticalOffset: Float,
  val shader: Shader,
  val paint: Paint,
  val amplitudeRatioDelegate: State<Float>,
  val waveShiftRatioDelegate: State<Float>,
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    val canvas = scope.drawContext.canvas
    val h = scope.size.height
    val w = scope.size.width
    // setScale resets the matrix, so translations do not pile up across frames. A ratio of 0.15
    // halves the height around mid-height.
    matrix.setScale(
      1f,
      (amplitudeRatioDelegate.value as Number).toFloat() / 0.3f,
      0F,
      h * 0.5f
    )
    // This runs after scaling. An offset of 0.3 moves the wave down 0.2·h.
    matrix.postTranslate(
      (waveShiftRatioDelegate.value as Number).toFloat() * w,
      h * (0.5f - verticalOffset)
    )
    shader.setLocalMatrix(matrix)
    canvas.drawRect(0f, 0f, w, h, paint)
  }
}
