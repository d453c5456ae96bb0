/*
 * Navigation entry holding one gem total, kept as text rather than a number.
 */
package app.notice.ui

data class GemReceivedFromDiscord(
    val totalGem: String
): NavigationEntry
