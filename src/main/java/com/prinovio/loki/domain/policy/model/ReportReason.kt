package com.prinovio.loki.domain.policy.model

/**
 * Equality compares both id and reason, not id alone.
 */
data class ReportReason(
    val id:String,
    val reason:String
) {
    /** The reason's text as a list of reasons shows it. */
    val title: String get() = reason
}
