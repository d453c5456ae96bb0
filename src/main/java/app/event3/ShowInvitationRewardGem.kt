/*
 * Action carrying totalGem and currentGem, both held as strings rather than numbers.
 */
package app.event3

import app.events.Action

data class ShowInvitationRewardGem(
    val totalGem: String,
    val currentGem: String,
) : Action
