/*
 * Result type carrying a string error code and an optional error message.
 */
package app.rewards

data class RewardPreloadFail(
    val errorCode: String,
    val errorMessage: String?
): RewardResult
