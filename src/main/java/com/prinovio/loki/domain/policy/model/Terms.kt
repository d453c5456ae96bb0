/*
 * Wraps the terms text in a single-field data value.
 */
package com.prinovio.loki.domain.policy.model

data class Terms(
    val terms: String
)
