package ui.wave

import android.graphics.Shader
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<Shader?>.WaveTopShaderEffect(
  density: Density,
  compute: cf.d_2,
  width: Float,
  height: Float,
) {
  // The shader is built on Dispatchers.Default. If the producer is cancelled first, value keeps
  // its previous shader.
  value = withContext(Dispatchers.Default) {
    computeTopWaveShader(
      density = density,
      compute = compute,
      width = width,
      height = height,
    )
  }
}
