/*
 * ShareType wrapping one invitation code string, with data class equality.
 */
package id

data class InvitationCode(val value: String) : ShareType
