package app.gacha.dialog

import app.dialog.Dialog

/**
 * No dialog is shown.
 */
data object Hidden : Dialog
