package advertising

/** Gives the device's advertising id, for the analytics events that carry it ("gaid"). */
interface AdvertisingIdProvider {

    /**
     * The advertising id, or null when there is none or the user limited ad tracking. Blocks, so
     * callers run it off the main thread.
     */
    fun getAdvertisingId(): String?
}
