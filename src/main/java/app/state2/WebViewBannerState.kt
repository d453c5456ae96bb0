/*
 * A BannerState with title, button text, image URL, external URL and promotion type, all required.
 */
package app.state2

data class WebViewBannerState(
    val title: String,
    val buttonText: String,
    val imageUrl: String,
    val externalUrl: String,
    val promotionType: String,
) : BannerState
