/*
 * DailyBonusEvent carrying a user id, a streak day and a watchAd flag.
 */
package id

data class DailyBonus(
    val watchAd: Boolean,
    val userId: String,
    val streakDay: Int
) : DailyBonusEvent
