package app.rewards

/**
 * Loading gave neither an ad nor a load error, so no rewarded video can be shown.
 */
data object RewardNotAvailable : RewardResult
