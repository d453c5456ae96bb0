package app.elralin

/**
 * A banner at the top of the gem store; tapping it opens [scheme].
 */
sealed class BannerState {
    abstract val id: String
    abstract val imageUrl: String
    abstract val scheme: String
}
