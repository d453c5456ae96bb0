package app.elralin

/**
 * All fields are non-null. The banner's absence is a null starterPackBanner in
 * ElraLinScreenState.
 */
data class StarterPackBannerState(
    val imageUrl: String,
    val iconImageUrl: String,
    val daysCount: Int,
    val subTitleText: String,
    val scheme: String,
)
