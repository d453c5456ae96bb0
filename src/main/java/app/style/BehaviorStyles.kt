package app.style

import snackbar.SnackBarState

/*
 * The two snackbars of the alarm preview that its merged reducers (app.home.ConfigSwitchFunction
 * kinds 7 and 10) set: one on the preview sheet's entry and dismissal, one when the chosen clip
 * changes.
 */

/** The snackbar of the preview sheet's entry and dismissal. */
data object PrimaryBehaviorStyle : SnackBarState

/** The snackbar of a changed clip. */
data object SecondaryBehaviorStyle : SnackBarState
