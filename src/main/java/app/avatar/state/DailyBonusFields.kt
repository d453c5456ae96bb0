package app.avatar.state

/**
 * The two load flags of a chat room screen: the first load is running, and a refresh is running.
 */
data class DailyBonusFields(
    val loading: Boolean,
    val isRefreshing: Boolean,
)
