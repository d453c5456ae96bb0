package app.rewards

/**
 * The rewarded video was loaded and is shown now.
 */
data object RewardLoaded : RewardResult
