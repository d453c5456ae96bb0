package analytics

/**
 * The analytics services that an event can be sent to. Callers name the ones they want; none named
 * means every tracker.
 */
enum class TrackerVendor {
    Firebase,
    Loki,
    Airbridge,
    Amplitude,
}
