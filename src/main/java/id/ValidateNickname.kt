/*
 * ShareType wrapping one string value, with data class equality.
 */
package id

data class ValidateNickname(val value: String) : ShareType
