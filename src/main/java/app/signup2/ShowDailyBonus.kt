/*
 * Profile state that holds the completed sign-up fields plus visibility, today's and the last
 * day's rewards and labels, the maximum reward, the current streak day and a theme.
 */
package app.signup2

import com.prinovio.loki.domain.account.model.SignUpInfo
import com.prinovio.loki.domain.contents.model.SignUpTutorialsCharacter

public data class ShowDailyBonus(
    val userId: String,
    override val character: SignUpTutorialsCharacter,
    override val nickname: String,
    override val gender: SignUpInfo.Gender,
    override val age: String,
    override val visible: Boolean,
    val todayRewards: Int,
    val todayLabel: String,
    val lastDayRewards: Int,
    val lastDayLabel: String,
    val maxReward: Int,
    val currentStreakDay: Int,
    val theme: String
) : ProfileState, SignUpFields
