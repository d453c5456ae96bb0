package app.rewards

/**
 * The rewarded video is being loaded.
 */
data object RewardLoading : RewardResult
