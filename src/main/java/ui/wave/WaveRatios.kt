package ui.wave

/**
 * Uses the same K_2 type as WaveShaderDraw's two delegates.
 */
class WaveRatios(
  val waveShiftRatio: app.animation.K_2,
  val amplitudeRatio: app.animation.K_2,
)
