/*
 * Wraps the terms text from the response, and transform copies it unchanged into the domain Terms
 * model.
 */
package com.prinovio.loki.data.core.dtos

import app.network.connectivity.DomainConvertible
import com.prinovio.loki.domain.policy.model.Terms

data class TermsDto(
    val terms: String,
): DomainConvertible<Terms> {
    override val transform: (() -> Terms)
        get() = {
            Terms(
                terms = this.terms,
            )
        }
}
