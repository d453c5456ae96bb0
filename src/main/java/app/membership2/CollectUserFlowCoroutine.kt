/*
 * Each purchase update sets a new ResultObserver as the view model's loading state.
 */
package app.membership2

suspend fun collectUserFlow(viewModel: MembershipViewModel) {
    viewModel.billingService.purchaseUpdates.collect {
        viewModel.setLoading(ResultObserver(viewModel))
    }
}
