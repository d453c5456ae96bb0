/*
 * Holds one purchase order as the server reports it: timestamps, a status, an optional gem count
 * and two boolean flags.
 */
package com.prinovio.loki.domain.monetize.model

/**
 * A purchase order as the server tracks it.
 */
data class Order(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val status: Status,
    val coin: Int?,
    val isFirst: Boolean,
    val isMembershipFirst: Boolean,
) {
    /**
     * Lists the server's order states; nothing here checks or orders moves between them.
     */
    enum class Status {
        Pending,
        Requested,
        Completed,
        Rejected,
        Canceled,
        Refunded,
        Waiting,
    }
}
