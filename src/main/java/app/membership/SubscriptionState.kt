package app.membership

/**
 * Where the user's membership subscription stands.
 */
enum class SubscriptionState {
    /** The user has no membership. */
    NotSubscribed,

    /** The user has a membership. */
    Subscribed,
}
