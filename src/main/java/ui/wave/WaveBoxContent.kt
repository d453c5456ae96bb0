/*
 * Draws two wave layers in a BoxWithConstraints. Top and bottom shaders are computed
 * asynchronously with produceState, and once both exist and amplitude is positive, each one goes
 * to WaveShaderEffect, the bottom one reversed.
 */
package ui.wave

import android.graphics.Shader
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import ui.shader.WaveShaderEffect

class WaveBoxContent(
  val items: cf.d_2,
  val amplitude: Float,
) {
  @Composable
  operator fun invoke(
    boxScope: BoxWithConstraintsScope,
  ) = with(boxScope) {
    val maxWidth = b()
    val h = 300f
    val density = LocalDensity.current

    // These keys restart the work when height, width, items[3] or density change. The state stays
    // null until the first shader is ready.
    val shaderTop = produceState<Shader?>(
      initialValue = null,
      Dp(h),
      Dp(maxWidth),
      items[3],
      density
    ) {
      WaveTopShaderEffect(
        density = density,
        compute = items,
        width = maxWidth,
        height = h,
      )
    }.value

    // Works like the top shader but is keyed on items[0].
    val shaderBottom = produceState<Shader?>(
      initialValue = null,
      Dp(h),
      Dp(maxWidth),
      items[0],
      density
    ) {
      WaveBottomShaderEffect(
        density = density,
        compute = items,
        width = maxWidth,
        height = h,
      )
    }.value

    if (amplitude > 0) {
      // Nothing is drawn until both shaders exist, so the two layers appear together.
      if (shaderTop != null && shaderBottom != null) {
        WaveShaderEffect(
          verticalOffset = 0.3f,
          shader = shaderTop,
          ratio = z6.b_2.n(amplitude, 0.99f)
        )

        WaveShaderEffect(
          reverse = true,
          shader = shaderBottom,
          ratio = z6.b_2.n(amplitude, 0.99f)
        )
      }
    }
  }
}
