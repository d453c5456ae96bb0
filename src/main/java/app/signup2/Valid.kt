/*
 * Tutorial state for a valid code, paired with its invitation reward coin amount.
 */
package app.signup2

data class Valid(
        val code: String,
        val invitationRewardCoin: Int,
) : TutorialState
