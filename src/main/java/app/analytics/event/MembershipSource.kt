package app.analytics.event

/**
 * Screen from which the membership page was opened; [value] is sent as "source".
 */
enum class MembershipSource(@JvmField val value: String) {
    Alarm("alarm"),
    TransactionHistory("transaction_history"),
}
