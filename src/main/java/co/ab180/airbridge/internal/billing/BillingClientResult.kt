/*
 * Holds the response code of a billing call along with an optional debug message.
 */
package co.ab180.airbridge.internal.billing

internal data class BillingClientResult(
    val responseCode: Int,
    val debugMessage: String?
)
