/*
 * Result carrying the earned reward item's amount and type.
 */
package app.rewards

data class RewardSuccess(
    val value: Int,val type:String): RewardResult
