package gacha.state

/**
 * A phase of the gacha multi-draw (MisaTra) screen: whether it may be skipped or redrawn.
 */
interface MisaTraPhase {
    val isSkippable: Boolean
    val isRedrawable: Boolean
}
