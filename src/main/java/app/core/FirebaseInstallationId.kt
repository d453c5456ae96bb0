/*
 * Pairs a fid with an authToken, either of which may be null.
 */
package app.core

data class FirebaseInstallationId(
    @JvmField val fid: String?,
    @JvmField val authToken: String?,
)
