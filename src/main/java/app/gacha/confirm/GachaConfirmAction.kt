package app.gacha.confirm

/**
 * An answer in the gacha draw confirmation dialog.
 */
interface GachaConfirmAction
