/*
 * A BannerState carrying title, button text, image URL and scheme strings, all required.
 */
package app.state2

data class DefaultBannerState(
    val title: String,
    val buttonText: String,
    val imageUrl: String,
    val scheme: String,
) : BannerState
