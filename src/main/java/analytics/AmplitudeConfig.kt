package analytics

/**
 * Where Amplitude's uploads go: a server URL that overrides everything when not empty, otherwise
 * the server zone (2 is the EU zone) and whether the batch endpoint is used.
 */
class AmplitudeConfig(
    val serverUrl: String?,
    val serverZone: Int,
    val useBatch: Boolean,
)
