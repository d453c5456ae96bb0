/*
 * Suspends while the badge use case fetches the badge information.
 */
package app.home3

suspend fun HomeViewModel.fetchJob() {
    badgeUseCase.fetchBadgeInfo()
}
