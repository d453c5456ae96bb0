/*
 * Builds the bottom wave shader on Dispatchers.Default and then assigns it as the produceState
 * value. Until it finishes, the state keeps its earlier value.
 */
package ui.wave

import android.graphics.Shader
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<Shader?>.WaveBottomShaderEffect(
  density: Density,
  compute: cf.d_2,
  width: Float,
  height: Float,
) {
  value = withContext(Dispatchers.Default) {
    computeBottomWaveShader(
      density = density,
      compute = compute,
      width = width,
      height = height,
    )
  }
}
