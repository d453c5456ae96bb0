package app.rewards

/**
 * Whether [RewardAdManager] is busy with an ad: loading or showing it ([Loading]) or not ([Idle]).
 */
enum class RewardAdState {
    Idle,
    Loading,
}
