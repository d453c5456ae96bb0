/*
 * Maps an order payload to the domain Order, with the status read by Gson from a string. The
 * nested Status enum converts itself, and transform passes the other fields across unchanged.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.google.gson.annotations.SerializedName
import com.prinovio.loki.domain.monetize.model.Order

data class OrderDto(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val status: Status,
    val coin: Int?,
    val isFirst: Boolean,
    val isMembershipFirst: Boolean
) : DomainConvertible<Order> {

    enum class Status {
        @SerializedName("pending")
        Pending,

        @SerializedName("requested")
        Requested,

        @SerializedName("completed")
        Completed,

        @SerializedName("rejected")
        Rejected,

        @SerializedName("canceled")
        Canceled,

        @SerializedName("refunded")
        Refunded,

        @SerializedName("waiting")
        Waiting;

        fun toDomainModel(): Order.Status {
            // The when has no else branch, so adding a constant without a matching Order.Status
            // case fails to compile.
            return when (this) {
                Pending -> Order.Status.Pending
                Requested -> Order.Status.Requested
                Completed -> Order.Status.Completed
                Rejected -> Order.Status.Rejected
                Canceled -> Order.Status.Canceled
                Refunded -> Order.Status.Refunded
                Waiting -> Order.Status.Waiting
            }
        }
    }

    /**
     * Arguments are positional, so they must stay in the order of Order's constructor parameters.
     * coin stays nullable and is passed as it is.
     */
    override val transform: () -> Order
        get() = {
            Order(
                id,
                createdAt,
                updatedAt,
                status.toDomainModel(),
                coin,
                isFirst,
                isMembershipFirst
            )
        }
}
