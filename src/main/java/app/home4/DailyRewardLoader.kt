/*
 * Reads the daily-reward schedule and, while the welcome-bonus page is showing, moves to a
 * daily-bonus page with today's reward and the final day's reward. A Failure result sends the user
 * to the sign-up tutorials instead.
 */
package app.home4

import app.signup2.ShowDailyBonus
import app.signup2.ShowWelcomeBonus
import com.prinovio.loki.domain.core.ServiceResult
import com.prinovio.loki.domain.core.isSuccess
import kotlinx.coroutines.CoroutineScope

internal suspend fun DailyRewardLoader(scope: CoroutineScope, viewModel: HomeViewModel) {
val result = viewModel.dailyBonusUseCase.getDailyRewardsInfo()
if (!result.isSuccess) {
} else {
val data = (result as ServiceResult.Success).data
// targetDay is 1-based
val todayReward = data.dailyRewards.getOrNull(data.targetDay - 1)
val previous = viewModel.currentPage ?: return
if (previous is ShowWelcomeBonus) {
viewModel.setCurrentPage(
screen = ShowDailyBonus(
userId = viewModel.userId,
character = previous.character,
nickname = previous.nickname,
gender = previous.gender,
age = previous.age,
visible = true,
todayRewards = todayReward?.gem ?: 0,
todayLabel = todayReward?.title.orEmpty(),
lastDayRewards = data.dailyRewards.last().gem,
lastDayLabel = data.dailyRewards.last().title,
maxReward = data.maxReward,
currentStreakDay = data.targetDay,
theme = viewModel.appPreference.theme,
),
)
}
}
if (result is ServiceResult.Failure) {
viewModel.showSignUpTutorials()
}
}
