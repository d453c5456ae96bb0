/*
 * Turns screen results into navigation calls on a NavHostController, and the which value fixed at
 * construction picks one branch. Each branch casts the result to its own type, so a result of any
 * other type throws ClassCastException. Any which outside 0 to 5 falls to the FinishResult branch.
 */
package app.character.ui2

import androidx.navigation.NavHostController
import app.finish.FinishResult
import app.popback.PopBackResult
import l3.s
import l3.t

class NavResultCallback(
  private val navController: NavHostController,
  // Selects which kind of result this callback serves.
  private val which: Int,
): (Any?) -> Unit {
  override fun invoke(result: Any?) {
    when (which) {
      // Any other ScreenState value is ignored.
      0 -> if ((result as ScreenState) == NavigateBack) navController.t()
      1 -> when (result as SecurityResult) {
        SecurityBack -> navController.t()
        // launchSingleTop keeps a repeated request from stacking a second copy of this route on
        // top.
        OpenPasswordSetup -> navController.navigate("password_setup_route") { launchSingleTop = true }
        OpenUnlock -> navController.navigate("unlock_route") { launchSingleTop = true }
      }
      2 -> when (result as PageClosed) {
        PageClosed -> navController.t()
      }
      3 -> when (result as SetupPasswordRequest) {
        SetupPasswordRequest -> navController.navigate("password_setup_route") { launchSingleTop = true }
      }
      4 -> when (result as ScreenClosed) {
        ScreenClosed -> navController.t()
      }
      5 -> when (result as PopBackResult) {
        PopBackResult -> navController.s()
      }
      else -> when (result as FinishResult) {
        FinishResult -> navController.t()
      }
    }
  }
}
