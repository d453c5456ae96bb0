/*
 * ShareType wrapping one SignUpInfo.Gender value, with data class equality.
 */
package id

import com.prinovio.loki.domain.account.model.SignUpInfo

data class Gender(val value: SignUpInfo.Gender) : ShareType
