/*
 * Routes a value from a UI callback to the action listener, with kind choosing the cast. Kind 0
 * forwards a UiAction. Kind 1 treats the value as a menu key: it sends CloseMenu, then sends
 * MenuItemSelected if the key is MenuItemSelect. Any other kind forwards a CharacterProfileAction.
 */
package app.ui.content

import app.profile2.action.CharacterProfileAction
import app.profile2.action.CloseMenu
import app.profile2.action.MenuItemSelected
import app.ui.action.UiAction
import app.ui.common.ActionListener
import app.ui.menu.MenuItemKey

class ActionDispatcher(
  private val actionListener: ActionListener,
  private val kind: Int
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val action = value as UiAction
        actionListener.sendAction(action)
      }

      1 -> {
        val menuItem = value as MenuItemKey
        actionListener.sendAction(CloseMenu)
        if (menuItem == MenuItemSelect) {
          actionListener.sendAction(MenuItemSelected)
        }
      }

      else -> {
        val action = value as CharacterProfileAction
        actionListener.sendAction(action)
      }
    }
  }
}
