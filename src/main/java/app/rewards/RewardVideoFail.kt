/*
 * Result for a failed ad load or show, with the SDK's error code and message.
 */
package app.rewards

data class RewardVideoFail(
    val errorCode: Int,
    val errorMessage: String
): RewardResult
