package app.home

/**
 * The selection actions that [SelectionDispatch] hands to its handler, one for each of its ids,
 * and the tap outside the side drawer ([SelectionDispatch.DrawerOutside]).
 */
sealed interface SelectionAction

data object SelectAll : SelectionAction
data object DeselectAll : SelectionAction
data object SelectNext : SelectionAction
data object SelectPrevious : SelectionAction
data object ClearSelection : SelectionAction
data object ToggleSelection : SelectionAction
data object ShareSelection : SelectionAction
data object CancelSelection : SelectionAction
data object DrawerOutside : SelectionAction
