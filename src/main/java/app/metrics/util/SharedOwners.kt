package app.metrics.util

/**
 * Holder of objects registered by one screen for others to reach; see [MetricsUtils.shared].
 */
class SharedOwners {
    /** The saved posts loader that the profile home view model made last; null until one is made. */
    @Volatile
    var postsOwner: Any? = null
}
