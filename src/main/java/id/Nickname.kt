/*
 * ShareType wrapping one nickname string, with data class equality.
 */
package id

data class Nickname(val value: String) : ShareType
