/*
 * Runs five loads in a fixed order, each one finishing before the next.
 */
package app.home3

suspend fun HomeViewModel.loadSequenceJob() {
    loadUpdateNotices()
    loadBottomModal()
    loadDailyReward()
    loadTerms()
    refreshHomeData()
}
