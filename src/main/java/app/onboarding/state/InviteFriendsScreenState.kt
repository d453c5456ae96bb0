/*
 * Immutable invite screen state: code, copy text, reward gems and rules, all strings.
 */
package app.onboarding.state

data class InviteFriendsScreenState(
    val invitationCode: String = "",
    val stringToCopy: String = "",
    val rewardGems: String = "",
    val invitationRules: String = ""
)
