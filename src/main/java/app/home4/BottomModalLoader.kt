/*
 * Replaces the daily-bonus page with a marketing-consent offer page, or opens the sign-up
 * tutorials when no offer can be loaded.
 */
package app.home4

import app.signup2.ShowDailyBonus
import app.signup2.ShowMarketingConsentOffer
import com.prinovio.loki.domain.core.ServiceResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun BottomModalLoader(scope: CoroutineScope, viewModel: HomeViewModel) {
// Any non-success result, including a failure, becomes null here and so leads to the tutorials.
val result = (viewModel.bottomModalsUseCase.getMarketingConsentOffer() as? ServiceResult.Success)?.data
if (result != null) {
val previous = viewModel.currentPage ?: return
if (previous is ShowDailyBonus) {
viewModel.setCurrentPage(
screen = ShowMarketingConsentOffer(
character = previous.character,
nickname = previous.nickname,
age = previous.age,
gender = previous.gender,
visible = true,
agreed = true,
marketingConsentOffer = result
),
)
}
} else {
viewModel.showSignUpTutorials()
}
}
