/*
 * Navigation entry holding a total and a current gem value, both as strings.
 */
package app.notice.ui

data class GemReceivedFromInvitation(
    val totalGem: String,
    val currentGem: String
) : NavigationEntry
