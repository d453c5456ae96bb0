/*
 * Sends a toast event, then resets the membership flag after 1.5 seconds.
 */
package app.home3

import app.event3.ShowToast
import kotlinx.coroutines.delay

suspend fun HomeViewModel.showToastJob() {
    sendEvent(ShowToast)
    delay(1500)
    shouldNavigateToMembership = false
}
