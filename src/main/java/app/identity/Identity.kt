/*
 * User and device ids, nullable, with user properties defaulting to an empty map.
 */
package app.identity

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, String> = emptyMap(),
)
