package app.gacha.confirm

/**
 * The user refused the draw in the gacha draw confirmation dialog.
 */
data object DrawCancel : GachaConfirmAction
