/*
 * An effect carrying an external URL with its promotion type, and both fields count in equality.
 */
package effect

data class UrlClicked(val externalUrl: String, val promotionType: String) : UiEffect
