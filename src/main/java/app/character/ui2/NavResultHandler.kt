/*
 * Routes step, membership and history results either to navController.t() or onward as a new
 * ScreenState through onNavigate. The which value chooses the branch, and the result is cast to
 * that branch's type. Every which other than 0 or 1 selects the history branch.
 */
package app.character.ui2

import androidx.navigation.NavHostController
import app.analytics.event.MembershipPageSource
import app.analytics.event.ViewMembershipPageEvent
import app.analytics2.TrackingManager
import app.membership.HistoryBack
import app.membership.HistoryDeepLink
import app.membership.HistoryMembership
import app.membership.HistoryResult
import app.membership.MembershipBack
import app.membership.MembershipOpen
import app.membership.MembershipResult

class NavResultHandler(
  private val navController: NavHostController,
  private val onNavigate: (Any?) -> Unit,
  // Selects which kind of result this handler serves.
  private val which: Int,
): (Any?) -> Unit {
  override fun invoke(result: Any?) {
    when (which) {
      0 -> when (result as StepResult) {
        PasswordStep -> navController.t()
        // Fingerprint and NFC steps lead to the same VerifyIdentity destination.
        FingerprintStep -> onNavigate(VerifyIdentity)
        NfcStep -> onNavigate(VerifyIdentity)
      }
      1 -> when (result as MembershipResult) {
        MembershipBack -> navController.t()
        MembershipOpen -> onNavigate(NavigateMembership)
      }
      else -> when (val history = result as HistoryResult) {
        HistoryBack -> navController.t()
        HistoryMembership -> {
          // The membership-page event, tagged with the transaction-history source, is tracked
          // before navigating.
          TrackingManager.track(ViewMembershipPageEvent(MembershipPageSource.TransactionHistory), null)
          onNavigate(NavigateMembership)
        }
        is HistoryDeepLink -> onNavigate(NavigateDeepLink(history.uri))
      }
    }
  }
}
