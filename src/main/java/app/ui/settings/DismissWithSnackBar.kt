/*
 * Navigation action carrying one snack bar event, sent by ShowErrorSnackBarLambda.
 */
package app.ui.settings

import app.event2.SnackBarEvent
import app.navigation4.NavigationAction

data class DismissWithSnackBar(val event: SnackBarEvent) : NavigationAction
