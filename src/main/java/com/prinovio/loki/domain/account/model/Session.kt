/*
 * Holds a session token; @JvmField exposes it as a Java field.
 */
package com.prinovio.loki.domain.account.model

data class Session(@JvmField val token: String)
