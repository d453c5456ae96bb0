/*
 * Pairs the logged-in user's id with that login's session.
 */
package com.prinovio.loki.domain.account.model

data class LoginResult(val userId: String, val session: Session)
