package misatra

/**
 * Event of the gacha home screen, handed to the navigation host.
 */
interface MisaTraEvent

/** Go back from the gacha home screen. */
object Back : MisaTraEvent

/** Close the gacha home screen. */
object Close : MisaTraEvent

/** Draw again. */
object Retry : MisaTraEvent
