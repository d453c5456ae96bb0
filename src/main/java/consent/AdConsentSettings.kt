package consent

/**
 * The data processing options given to Meta Audience Network, one entry for each region with its
 * own privacy law: the options (limited data use) and the state code that they apply to.
 */
class AdConsentSettings(val ccpastate: Array<String>, val geostate: Int) {

    companion object {
        /** Limited data use, with the state chosen by Meta from the user's location (0). */
        @JvmStatic
        val set: Set<AdConsentSettings> = setOf(AdConsentSettings(arrayOf("LDU"), 0))
    }
}
