package app.avatar.state

/**
 * The defaults describe an inactive scenario whose presets are not hidden.
 */
data class ScenarioState(
  val activated: Boolean = false,
  val hidePresets: Boolean = false,
  val presets: cf.d_2 = df.h_2.b,
)
