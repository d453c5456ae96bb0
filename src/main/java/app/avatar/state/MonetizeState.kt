/*
 * Holds battery and gem counts together with an electrics state.
 */
package app.avatar.state

data class MonetizeState(
  val battery: Int,
  val gems: Int,
  val electricsState: ElectricsState,
)
