package app.gacha.confirm

/*
 * The draw screen's taps and playback ends, as app.gacha.ActionRunner sends them by its id
 * (Java reads each through its `instance` field). GachaRouteComposables.GachaRoute answers them.
 */

/** Leave the draw screen (ActionRunner 0). */
object CloseClicked { @JvmField val instance = this }

/** The draw video ended or was skipped: on to the result (ActionRunner 1). */
object DrawClicked { @JvmField val instance = this }

/** Draw again with the same option (ActionRunner 2). */
object RetryClicked { @JvmField val instance = this }

/** The ten-card preview ended: on to the result (ActionRunner 3). */
object DetailsClicked { @JvmField val instance = this }

/** The multi-draw effect ended: on to the result (ActionRunner 4). */
object HistoryClicked { @JvmField val instance = this }

/** Close a popup of the draw screen (ActionRunner 5). */
object PurchaseClicked { @JvmField val instance = this }

/** Agree to a popup of the draw screen (ActionRunner 6). */
object AgreeClicked { @JvmField val instance = this }

/** Dismiss a popup of the draw screen (ActionRunner 7 and any other id). */
object DismissClicked { @JvmField val instance = this }

/** Back from the draw screen (ActionRunner 8). */
object BackClicked { @JvmField val instance = this }

/** The ten-card preview has no animation to play: on to the result. */
data object DismissConfirm
