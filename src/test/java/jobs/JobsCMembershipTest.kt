package jobs

import android.app.Application
import app.main.billingManager
import app.main.TestAppGraph
import app.main.awaitMain
import app.membership2.MemberTypeUiModel
import app.membership2.MembershipViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 16: the membership screen's view model (SwitchingProvider 29) against the server's plans. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsCMembershipTest {
    private val graph = TestAppGraph.signedIn("jade")

    @After
    fun stop() = graph.shutdown()

    @Test
    fun thePlansOnSaleShowForAUserWhoHasNotPaid() {
        val viewModel = MembershipViewModel(graph.billingManager(), graph.meUseCase())
        graph.watch(viewModel.combinedState)
        awaitMain { viewModel.combinedState.value.membershipPlans.isNotEmpty() && viewModel.combinedState.value.memberStatus != null }
        val plan = viewModel.combinedState.value.membershipPlans.single()
        assertEquals(listOf("membership_monthly", "$9.99", "30", "false"),
            listOf(plan.productId, plan.displayPrice, plan.period.toString(), plan.isPremiumUser.toString()))
        val status = viewModel.combinedState.value.memberStatus!!
        assertEquals(MemberTypeUiModel.NonMember to "-", status.memberTypeUiModel to status.period)
    }
}
