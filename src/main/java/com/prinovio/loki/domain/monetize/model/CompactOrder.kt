/*
 * Minimal order reference: an id plus a pay key that may be null.
 */
package com.prinovio.loki.domain.monetize.model

data class CompactOrder(val id: String, val payKey: String?)
