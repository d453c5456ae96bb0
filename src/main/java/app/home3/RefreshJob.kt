/*
 * Clears the view model's state, then reloads the daily reward.
 */
package app.home3

suspend fun HomeViewModel.refreshJob() {
    clearAll()
    loadDailyReward()
}
