/*
 * Action asking for a pop-up of the given type to be shown.
 */
package app.character.viewmodel

import popuptype.PopUpType
import app.events.Action

data class ShowPopUp(val type: PopUpType) : Action
