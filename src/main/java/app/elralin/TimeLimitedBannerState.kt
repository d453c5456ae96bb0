/*
 * A banner that adds button text, a day count and an icon image to BannerState's id, scheme and
 * imageUrl.
 */
package app.elralin

data class TimeLimitedBannerState(
    override val id: String,
    val buttonText: String,
    val days: Int,
    override val scheme: String,
    override val imageUrl: String,
    val iconImageUrl: String,
) : BannerState()
