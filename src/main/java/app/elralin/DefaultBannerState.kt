/*
 * Plain banner data: title and button text, plus the id, imageUrl and scheme it overrides from
 * BannerState.
 */
package app.elralin

data class DefaultBannerState(
    override val id: String,
    val title: String,
    val buttonText: String,
    override val imageUrl: String,
    override val scheme: String,
) : BannerState()
