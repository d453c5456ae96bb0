/*
 * Click action carrying an optional external URL, null by default.
 */
package app.feed

data class UrlClick(
    val externalUrl: String? = null,
) : ClickAction
