/*
 * An effect carrying a gem count that may be null, with equality comparing that count.
 */
package effect

data class GemPurchased(val gems: Int?): UiEffect
