package app.state2

/**
 * A banner shown above the gem history.
 */
interface BannerState
