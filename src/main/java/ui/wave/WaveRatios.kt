/*
 * Holds a wave shift ratio and an amplitude ratio as Compose State values.
 */
package ui.wave

import androidx.compose.runtime.State

class WaveRatios(
  val waveShiftRatio: State<Float>,
  val amplitudeRatio: State<Float>,
)
