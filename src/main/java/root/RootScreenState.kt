package root

/**
 * What the home screen's root needs: whether the home data loaded and whether a red badge shows.
 */
data class RootScreenState(
    val isLoaded: Boolean,
    val hasBadge: Boolean,
)
