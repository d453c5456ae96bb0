/*
 * Carries the user id and token produced by a sign-up.
 */
package com.prinovio.loki.domain.account.model

data class SignUpResult(val userId: String, val token: String)
